package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;

/**
 * Votes: a new vote, and a vote stopped with its published result.
 */
public interface HtVoteListener {
    void voteStart(VoteEntity voteEntity);

    void voteStop(VotePubEntity votePubEntity);
}
