package com.zalrerex.comon_ui.consts;

/**
 * 公共常量
 */
public class Consts {
    /**
     * SharedPreferences 文件名
     */
    public static final String TF_SP_NAME = "tf_sp";
}
