package com.zalrerex.sdk.rtc.impl;

/**
 * 视频互动模式
 */
public class LiveModeEntity {

    public enum Status {
        CLOSE(0),
        OPEN(1);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * The status with this value, or null for any other value.
         */
        public static Status valueOf(int value) {
            for (Status status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return null;
        }
    }
}
