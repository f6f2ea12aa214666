/*
 * Questionnaire operations, each answered through a Callback: fetch one by token, submit string
 * form fields by token, and send an SMS code to a phone.
 */
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.config.Questionnaire;
import com.zalrerex.sdk.event.Callback;

import java.util.Map;

/**
 * 问卷：获取、提交与短信验证码
 */
public interface IQuestionnairePresenter extends IPresenter {
    void getQuestionnaire(String token, Callback<Questionnaire> callback);

    void submitQuestionnaire(String token, Map<String, String> params, Callback<Void> callback);

    void sendSMSVerificationCode(String phone, Callback<String> callback);
}
