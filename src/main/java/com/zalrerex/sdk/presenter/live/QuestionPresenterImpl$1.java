package com.zalrerex.sdk.presenter.live;

import org.json.JSONObject;

/**
 * Runs on the UI thread and branches on the command. "question:list" is registered but has no case
 * here, so list pushes have no effect.
 */
class QuestionPresenterImpl$1 implements Runnable {
    final QuestionPresenterImpl presenter;
    final String cmd;
    final JSONObject args;
    final int gid;

    QuestionPresenterImpl$1(QuestionPresenterImpl presenter, String cmd, JSONObject args, int gid) {
        super();
        this.presenter = presenter;
        this.cmd = cmd;
        this.args = args;
        this.gid = gid;
    }

    @Override
    public void run() {
        switch (cmd) {
            case "question:ask":
            case "question:audit":
                QuestionPresenterImpl.access$4600(presenter, args);
                break;
            case "question:reply":
                // A reply carries its question under "question". The question is delivered first,
                // and the id check drops it if already seen. Then the reply itself is delivered.
                JSONObject questionObj = args.optJSONObject("question");
                int questionGid = questionObj != null ? questionObj.optInt("gid", 0) : 0;
                if (questionObj != null) {
                    // A group mismatch returns, so the reply is dropped along with its question.
                    if (questionGid != 0 && gid != 0 && gid != questionGid) {
                        return;
                    }
                    QuestionPresenterImpl.access$4600(presenter, questionObj);
                }
                QuestionPresenterImpl.access$4600(presenter, args);
                break;
        }
    }
}
