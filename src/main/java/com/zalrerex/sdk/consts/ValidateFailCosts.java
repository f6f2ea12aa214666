/*
 * Fixed Chinese messages given to the validation-failure listener, one for each reason a play URL
 * fails.
 */
package com.zalrerex.sdk.consts;

/**
 * 播放地址验证失败时给ValidateFailListener的说明
 */
public class ValidateFailCosts {
    public static final String FAIL = "播放地址验证失败";
    public static final String IO_EXCEPTION = "验证服务器无法访问";
    public static final String DATASOURCE_VALUE_IS_NULL = "播放地址为空";
    public static final String NETWORK_NOT_AVAIlABLE = "网络不可用";
}
