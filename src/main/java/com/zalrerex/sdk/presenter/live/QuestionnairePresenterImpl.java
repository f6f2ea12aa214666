/*
 * Forwards each IQuestionnairePresenter call unchanged to one QuestionnaireModel created along
 * with the presenter, and destroy() releases that model.
 */
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.config.Questionnaire;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.model.QuestionnaireModel;

import java.util.Map;

/**
 * 问卷
 */
public class QuestionnairePresenterImpl implements IQuestionnairePresenter {
    /**
     * One model serves the presenter's whole lifetime; destroy() releases it without recreating
     * it, so later calls go to the released model.
     */
    private final QuestionnaireModel model = new QuestionnaireModel();

    @Override
    public void getQuestionnaire(String token, Callback<Questionnaire> callback) {
        model.getQuestionnaire(token, callback);
    }

    @Override
    public void submitQuestionnaire(String token, Map<String, String> params, Callback<Void> callback) {
        model.submitQuestionnaire(token, params, callback);
    }

    @Override
    public void sendSMSVerificationCode(String phone, Callback<String> callback) {
        model.sendSMSVerificationCode(phone, callback);
    }

    @Override
    public void destroy() {
        model.release();
    }
}
