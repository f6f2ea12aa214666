/*
 * Relays examination socket events and makes the examination HTTP calls for a live room. The
 * constructor registers this object with the shared SocketManager for the add and end events. When
 * an event arrives, call reads each JSON payload and hands it to the listener on the UI thread, as
 * push info or end info. fillExaminationAnswers and getExaminationDetail send and fetch over
 * HttpRequests, and turn the JSON response into success or failed on the given Callback. destroy
 * unregisters the socket events and drops the listener and the socket reference.
 */
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ExaminationListener;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.gson.NormalRespondGson;
import com.zalrerex.sdk.module.ExaminationDetail;
import com.zalrerex.sdk.module.ExaminationEndInfo;
import com.zalrerex.sdk.module.ExaminationPushInfo;
import com.zalrerex.sdk.presenter.IExaminationOperator;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import io.socket.emitter.Emitter;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ExaminationPresenterImpl implements IExaminationOperator, Emitter.Listener {
    /**
     * Read inside the UI-thread runnable, not when the event arrives. A listener cleared by
     * destroy before the runnable runs therefore receives nothing.
     */
    ExaminationListener listener;
    private SocketManager socketManager;

    public ExaminationPresenterImpl() {
        socketManager = SocketManager.getInstance();
        // Registration happens in the constructor, so each instance receives events from creation
        // until destroy is called.
        addListeners();
    }

    private void addListeners() {
        if (socketManager == null) {
            return;
        }

        socketManager.on("examination:add", this);
        socketManager.on("examination:end", this);
    }

    private void removeListeners() {
        if (socketManager == null) {
            return;
        }

        socketManager.off("examination:add", this);
        socketManager.off("examination:end", this);
    }

    @Override
    public void call(Object... objects) {
        if (objects == null || objects.length == 0) {
            return;
        }

        for (int i = 0; i < objects.length; i++) {
            // Each argument is cast straight to JSONObject. Items without an args object are
            // skipped, and every other item gets its own post to the UI thread.
            JSONObject json = (JSONObject) objects[i];
            final String cmd = json.optString("cmd");
            final JSONObject cmdArgs = json.optJSONObject("args");
            if (cmdArgs == null) {
                continue;
            }
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener == null) {
                        return;
                    }

                    // The cmd field inside the payload chooses the callback, not the socket event
                    // name; any other cmd value is ignored.
                    if (cmd.equals("examination:end")) {
                        listener.onExaminationEnd(ExaminationEndInfo.objectFromData(cmdArgs.toString()));
                    } else if (cmd.equals("examination:add")) {
                        listener.onExaminationPush(ExaminationPushInfo.objectFromData(cmdArgs.toString()));
                    }
                }
            });
        }
    }

    public void destroy() {
        // Unregistering comes first, while socketManager is still set, because removeListeners
        // does nothing once the reference is null.
        removeListeners();
        listener = null;
        socketManager = null;
    }

    @Override
    public void fillExaminationAnswers(String accessKey, int sdkType, int examinationId, List<String> answer, final Callback callback) {
        // The action query value is completion when sdkType is 4 and do for every other type; the
        // access key is appended as given.
        String host = "https://open.live-api.example/live/examine.php?access_key=" + accessKey + "&action=" + (sdkType == 4 ? "completion":"do");
        HttpRequests.postExamination2(host, examinationId, answer, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody value) {
                super.onNext(value);
                if (callback == null) {
                    return;
                }
                // A code of 0 gives success with a null value, and any other code passes the
                // server's msg. A failure to read or parse the body is reported through failed
                // with the exception message.
                try {
                    NormalRespondGson gson = NormalRespondGson.objectFromData(value.string());
                    if (gson.getCode() == 0) {
                        callback.success(null);
                    } else {
                        callback.failed(gson.getMsg());
                    }
                } catch (Exception e) {
                    callback.failed(e.getMessage());
                }
            }
        });
    }

    /**
     * 请求考试详情
     *
     * @param id       考试id
     */
    @Override
    public void getExaminationDetail(int id, int sdkType, final Callback<ExaminationDetail> callback) {
        // An sdkType of 4 maps to a flag of 1 for the request, and any other type maps to 0.
        HttpRequests.getExamination2(id, sdkType == 4 ? 1 : 0, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
            }
            @Override
            public void onNext(ResponseBody value) {
                try {
                    String string = value.string();
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // nowTime defaults to -1 when absent and is stored on the detail
                        // unchanged.
                        int nowTime = jsonObject.optInt("nowTime", -1);
                        // A code 0 response with no data object is passed to failed.
                        if (data != null) {
                            ExaminationDetail examinationDetail = ExaminationDetail.objectFromData(data.toString());
                            examinationDetail.setNowTime(nowTime);
                            if (callback != null) callback.success(examinationDetail);
                        } else {
                            if (callback != null) callback.failed("result=" + string);
                        }
                    } else {
                        // Both server-side failure paths return the whole raw body after the
                        // prefix result=. Read or parse errors reach the catch and use the prefix
                        // exception: instead, so the two kinds can be told apart.
                        if (callback != null) callback.failed("result=" + string);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) callback.failed("exception:" + e.getMessage());
                }
            }
        });
    }

    public void setExaminationListener(ExaminationListener listener) {
        this.listener = listener;
    }
}
