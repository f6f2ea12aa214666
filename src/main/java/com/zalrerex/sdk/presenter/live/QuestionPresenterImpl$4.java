package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.module.QuestionEntity;

import java.util.Comparator;

/**
 * Natural string order of ids, so "10" sorts before "9". A null id throws.
 */
class QuestionPresenterImpl$4 implements Comparator<QuestionEntity> {
    final QuestionPresenterImpl presenter;

    QuestionPresenterImpl$4(QuestionPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public int compare(QuestionEntity lhs, QuestionEntity rhs) {
        return lhs.getId().compareTo(rhs.getId());
    }
}
