package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.utils.HandlerUtil;

import io.socket.client.Ack;

/**
 * Ack for "question:ask". Without a callback the ack is ignored, and the returned question is not
 * delivered either.
 */
class QuestionPresenterImpl$2 implements Ack {
    final QuestionPresenterImpl presenter;
    final Callback callback;

    QuestionPresenterImpl$2(QuestionPresenterImpl presenter, Callback callback) {
        super();
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void call(final Object... args) {
        if (callback == null) {
            return;
        }
        // The ack is always handed to the UI thread, where its arguments are checked.
        if (args != null && args.length >= 0) {
            HandlerUtil.runOnUiThread(new QuestionPresenterImpl$2$1(this, args));
        }
    }
}
