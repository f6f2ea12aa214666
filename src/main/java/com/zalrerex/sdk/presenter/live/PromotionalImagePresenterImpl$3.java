package com.zalrerex.sdk.presenter.live;

import android.text.TextUtils;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles "popup:cancel" exactly like delete. It removes the stored bean and the shown item with
 * that uuid, and notifies only for the item.
 */
class PromotionalImagePresenterImpl$3 implements Emitter.Listener {
    final PromotionalImagePresenterImpl presenter;

    PromotionalImagePresenterImpl$3(PromotionalImagePresenterImpl presenter) {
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
