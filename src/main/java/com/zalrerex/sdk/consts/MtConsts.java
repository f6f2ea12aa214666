package com.zalrerex.sdk.consts;

/**
 * Channel the statistics reports are tagged with; a room reset puts it back to DEFAULT.
 */
public class MtConsts {
    public static final String DEFAULT = "default";

    public static String CHANNEL = DEFAULT;
}
