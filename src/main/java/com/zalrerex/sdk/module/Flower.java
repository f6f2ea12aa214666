package com.zalrerex.sdk.module;

/**
 * Flower state of the current user from the live init data: how many flowers the user holds, the
 * seconds between two new flowers, and the seconds left and passed of the current wait.
 */
public class Flower {
    public int amount;
    public int timeInterval;
    public long leftTime;
    public int passTime;
}
