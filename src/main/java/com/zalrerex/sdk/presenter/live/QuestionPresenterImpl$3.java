package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.http.BaseObserver;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Handles the HTTP question list. Only code 0 with a "data" object is used. Failures and parse
 * errors are only logged, and nothing is reported.
 */
class QuestionPresenterImpl$3 extends BaseObserver<ResponseBody> {
    final QuestionPresenterImpl presenter;

    QuestionPresenterImpl$3(QuestionPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            String response = responseBody.string();
            JSONObject object = new JSONObject(response);
            if (object.optInt("code") == 0) {
                JSONObject data = object.optJSONObject("data");
                if (data != null) {
                    presenter.receiveQuestionList(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
