package com.zalrerex.utils;

import java.util.ArrayDeque;

/**
 * Allows at most maxActions actions within any window of windowMillis milliseconds.
 */
public class Limiter {
    private final long windowMillis;
    private final int maxActions;
    private final ArrayDeque<Long> actionTimes = new ArrayDeque<>();

    public Limiter(int windowMillis, int maxActions) {
        this.windowMillis = windowMillis;
        this.maxActions = maxActions;
    }

    /**
     * True, and the action is counted, when fewer than maxActions were counted in the last
     * window; false otherwise.
     */
    public synchronized boolean canAction() {
        long now = System.currentTimeMillis();
        while (!actionTimes.isEmpty() && now - actionTimes.peekFirst() >= windowMillis) {
            actionTimes.pollFirst();
        }
        if (actionTimes.size() >= maxActions) {
            return false;
        }
        actionTimes.addLast(now);
        return true;
    }
}
