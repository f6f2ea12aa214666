package com.zalrerex.sdk.model.gson;

/**
 * Answer of live/like.php: data.times is the room's like total after this like.
 */
public class LikeResultGson {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private int times;

        public int getTimes() {
            return times;
        }
    }
}
