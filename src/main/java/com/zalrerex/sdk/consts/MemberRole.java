package com.zalrerex.sdk.consts;

/**
 * 成员角色
 */
public class MemberRole {
    /**
     * 主播（老师）
     */
    public static final String MEMBER_ROLE_SPADMIN = "spadmin";
    /**
     * 管理员（助教）
     */
    public static final String MEMBER_ROLE_ADMIN = "admin";
    /**
     * 普通用户（学生）
     */
    public static final String MEMBER_ROLE_USER = "user";
}
