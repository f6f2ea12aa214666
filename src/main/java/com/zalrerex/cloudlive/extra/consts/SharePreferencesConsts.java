package com.zalrerex.cloudlive.extra.consts;

/**
 * SharePreferences 常量类
 */
public class SharePreferencesConsts {
    /**
     * 文件相关
     * 公用名字：SP_NAME
     */
    public static String SP_NAME = "SP_NAME";
    /**
     * ---------------------------------------------------------------------------------------------
     * 账号相关
     */
    //ID
    public static final String SP_LOGIN_ID = "new_login_id";
    //上次登录结果
    public static final String SP_LOGIN_ID_CHECK = "new_login_check";
    //用户名
    public static final String SP_LOGIN_NICKNAME = "new_login_nickname";
    /**
     * 多账户用户选择，id及上次登录结果
     */
    //账户ID 列表
    public static String SP_LOGIN_ID_LIST = "sp_login_id_list";
    //ID上次登录结果
    public static String SP_LOGIN_ID_LIST_CHECK = "sp_login_id_list_check";
    //上次登录账号图标地址
    public static String SP_LOGIN_LOGO_URL = "logo_url";
    /**
     * ---------------------------------------------------------------------------------------------
     * 直播相关
     */
    /**
     * 小班课
     * 小班课常用ID列表：id及名称
     */
    //小班课ID 列表
    public static String SP_LIVEROOM_IDLIST = "sp_liveRoom_idList";
    //小班课最近一次选择
    public static String SP_LIVEROOM_CHECK = "sp_liveRoom_check";
    //小班课名字列表
    public static String SP_LIVEROOM_NAMELIST = "sp_liveRoom_nameList";
    /**
     * ---------------------------------------------------------------------------------------------
     * 录播课相关
     */
    //录播课常用ID列表：id及名称
    //录播课ID 列表
    public static String SP_LIVECOURSE_IDLIST = "sp_liveCourse_idList";
    //录播课最近一次选择
    public static String SP_LIVECOURSE_CHECK = "sp_liveCourse_check";
    //录播课名字列表
    public static String SP_LIVECOURSE_NAMELIST = "sp_liveCourse_nameList";
    /**
     * ---------------------------------------------------------------------------------------------
     * 回放课相关【回放课将用“回放”一词代替】
     */
    //回放课常用ID列表：id及名称
    //回放课ID 列表
    public static String SP_PLAYBACKROOM_IDLIST = "sp_playbackRoom_idList";
    //回放课最近一次选择
    public static String SP_PLAYBACKROOM_CHECK = "sp_playbackRoom_check";
    /**
     * ---------------------------------------------------------------------------------------------
     * 点播相关【点播课将用“课程”一词代替】
     */
    //课程常用ID列表：id及名称
    //课程ID 列表
    public static String SP_PLAYBACKCOURSE_IDLIST = "sp_playbackCourse_idList";
    //课程最近一次选择
    public static String SP_PLAYBACKCOURSE_CHECK = "sp_playbackCourse_check";
}
