/*
 * Holds one integer code, 1032, for score events.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class ScoreEventType {
    public static final int SCORE = 1032;
}
