package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.QuestionEntity;

/**
 * Questions and answers of the live room.
 */
public interface HtDispatchQuestionListener {
    void receiveQuestion(QuestionEntity questionEntity);
}
