package com.zalrerex.sdk.presenter.live;

import org.json.JSONObject;

class QuestionPresenterImpl$2$1 implements Runnable {
    final QuestionPresenterImpl$2 owner;
    final Object[] args;

    QuestionPresenterImpl$2$1(QuestionPresenterImpl$2 owner, Object[] args) {
        super();
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void run() {
        // Only the first ack argument is used, and it must be a JSONObject. Otherwise the callback
        // is never called.
        if (args.length == 0 || (args[0] instanceof org.json.JSONObject == false)) {
            return;
        }
        JSONObject jsonObject = (JSONObject) args[0];
        // A missing code counts as success. On failure the message falls back to "emit failed".
        int code = jsonObject.optInt("code");
        if (code != 0) {
            String msg = jsonObject.optString("msg", "emit failed");
            owner.callback.failed(msg);
            return;
        }
        // success() runs before "data" goes through the id check, so the listener gets the sent
        // question after the callback.
        owner.callback.success(args[0]);
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null) {
            QuestionPresenterImpl.access$4600(owner.presenter, data);
        }
    }
}
