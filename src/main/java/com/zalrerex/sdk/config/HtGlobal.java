package com.zalrerex.sdk.config;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide state shared by the live presenters and models.
 */
public class HtGlobal {
    /**
     * Ids of the votes and broadcasts already shown, so a vote or broadcast that arrives again
     * (socket and event list) is shown once.
     */
    public static final Set<String> voteIdAndBroadcastIdSet = Collections.synchronizedSet(new HashSet<String>());
}
