/*
 * Holds one integer code, 1033, for award events.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class AwardEventType {
    public static final int AWARD = 1033;
}
