package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.VoteDelEntity;

/**
 * Vote listener that also hears when a vote is deleted.
 */
public interface HtVoteExtListener extends HtVoteListener {
    void voteDel(VoteDelEntity voteDelEntity);
}
