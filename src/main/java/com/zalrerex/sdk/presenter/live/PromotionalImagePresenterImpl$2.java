package com.zalrerex.sdk.presenter.live;

import android.text.TextUtils;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles "popup:del". A missing "uuid" throws JSONException, which is logged before the next
 * argument is handled. An empty uuid is ignored.
 */
class PromotionalImagePresenterImpl$2 implements Emitter.Listener {
    final PromotionalImagePresenterImpl presenter;

    PromotionalImagePresenterImpl$2(PromotionalImagePresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void call(Object... args) {
        for (Object arg : args) {
            JSONObject object = (JSONObject) arg;
            JSONObject jsonObject = object.optJSONObject("args");
            try {
                String uuid = jsonObject.getString("uuid");
                if (!TextUtils.isEmpty(uuid)) {
                    PromotionalImagePresenterImpl.access$6200(presenter, uuid);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
