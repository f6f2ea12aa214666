package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.module.PopupItem;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

/**
 * Handles "popup:upt". It updates the stored beans, then removes a shown item with the same uuid
 * when the update has status 0.
 */
class PromotionalImagePresenterImpl$1 implements Emitter.Listener {
    final PromotionalImagePresenterImpl presenter;

    PromotionalImagePresenterImpl$1(PromotionalImagePresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void call(Object... args) {
        for (Object arg : args) {
            JSONObject object = (JSONObject) arg;
            JSONObject jsonObject = object.optJSONObject("args");
            // Expects every message to carry an "args" object.
            LifeConfig.PopUpBean popUp = LifeConfig.PopUpBean.objectFromData(jsonObject.toString());

            PromotionalImagePresenterImpl.access$4900(presenter, popUp);

            for (int i = 0; i < presenter.dispatchedItems.size(); i++) {
                PopupItem item = presenter.dispatchedItems.get(i);
                if (!item.uuid.equals(popUp.uuid)) {
                    continue;
                }
                // Any status other than 0 leaves a shown item as it is, even if its content
                // changed.
                if (popUp.status == 0) {
                    presenter.dispatchedItems.remove(i);
                    i--;
                    presenter.notifyPopupChanged();
                }
            }
        }
    }
}
