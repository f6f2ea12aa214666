package com.zalrerex.http.exception;

import java.io.IOException;

/**
 * A failed request. code is the server's code when the answer carries a non-zero one, the HTTP
 * status when the server answered with a non-2xx status, or one of the codes below. getMessage()
 * is the server's msg or the cause's message; callers show it to the user.
 */
public class ApiException extends Exception {
    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误: the answer is not the expected JSON or carries no data
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误: no network, connection failed or timed out
     */
    public static final int NETWORK_ERROR = 1002;

    private final int code;

    public ApiException(Throwable throwable, int code) {
        super(throwable.getMessage(), throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The message followed by the code, for example "密码错误(code:1004)".
     */
    public String getDisplayMessage() {
        return getMessage() + "(code:" + code + ")";
    }

    /**
     * Any failure as an ApiException: an ApiException stays as it is, an IOException counts as a
     * network error, anything else as unknown.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR);
        }
        return new ApiException(e, UNKNOWN);
    }
}
