/*
 * Wraps three questionnaire requests: submitting answers, sending an SMS verification code and
 * loading a questionnaire. Each result goes to an event Callback as success or a failure message
 * string. Each method stores its observer in the observer field inherited from BaseModel, so a
 * later call replaces the reference held for an earlier one. A null callback still sends the
 * request but skips all result handling.
 */
package com.zalrerex.sdk.model;

import com.google.gson.Gson;
import com.zalrerex.sdk.config.Questionnaire;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.gson.NormalRespondGson;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class QuestionnaireModel extends BaseModel {

    /**
     * 提交问卷调查
     *
     * @param id
     * @param params
     * @param callback
     */
    public void submitQuestionnaire(String id, Map<String, String> params, final Callback<Void> callback) {
        // A reply with code 0 yields success(null). Any other code passes the server msg to
        // failed.
        HttpRequests.submitQuestionnaire2(id, params, observer = new BaseObserver<NormalRespondGson>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
            }

            @Override
            public void onNext(NormalRespondGson normalRespondGson) {
                super.onNext(normalRespondGson);

                if (callback == null) {
                    return;
                }

                try {
                    // A null reply object makes getCode throw, and the catch reports that as
                    // failed with the exception message.
                    if (normalRespondGson.getCode() == 0) {
                        callback.success(null);
                    } else {
                        callback.failed(normalRespondGson.getMsg());
                    }
                } catch (Exception e) {
                    callback.failed(e.getMessage());
                }
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param phoneNum
     * @param callback
     */
    public void sendSMSVerificationCode(String phoneNum, final Callback<String> callback) {
        // The phone number goes to HttpRequests.sendSmsVerificationCode unchanged, with no check
        // made here.
        HttpRequests.sendSmsVerificationCode(phoneNum, observer = new BaseObserver<NormalRespondGson>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
            }

            @Override
            public void onNext(NormalRespondGson normalRespondGson) {
                super.onNext(normalRespondGson);

                if (callback == null) {
                    return;
                }

                try {
                    if (normalRespondGson.getCode() == 0) {
                        // On success the server's msg text is what the callback receives, not a
                        // code.
                        callback.success(normalRespondGson.getMsg());
                    } else {
                        callback.failed(normalRespondGson.getMsg());
                    }
                } catch (Exception e) {
                    callback.failed(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取问卷信息
     *
     * @param id
     * @param callback
     */
    public void getQuestionnaire(String id, final Callback<Questionnaire> callback) {
        HttpRequests.getQuestionnaire2(id, observer = new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                super.onNext(responseBody);
                if (callback == null) {
                    return;
                }

                try {
                    // The body is parsed by hand so that a non-object data field can be told apart
                    // from a real failure.
                    String response = responseBody.string();
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing code reads as -1 and goes to failed with msg, which optString
                    // leaves empty when absent.
                    int code = jsonObject.optInt("code", -1);
                    String msg = jsonObject.optString("msg");
                    if (code == 0) {
                        Object object = jsonObject.opt("data");
                        // When data is missing or is not an object, the request still counts as a
                        // success, with a null questionnaire.
                        if (object instanceof JSONObject) {
                            JSONObject jsonData = (JSONObject) object;
                            Questionnaire questionnaire = null;
                            JSONObject questionnaireJson = jsonData.optJSONObject("info");
                            if (questionnaireJson != null) {
                                // Only the nested info object is mapped to Questionnaire, and a
                                // missing info gives success(null).
                                questionnaire = new Gson().fromJson(questionnaireJson.toString(), Questionnaire.class);
                            }

                            callback.success(questionnaire);
                        } else {
                            callback.success(null);
                        }
                    } else {
                        callback.failed(msg);
                    }
                } catch (Exception e) {
                    callback.failed(e.getMessage());
                }
            }
        });
    }
}
