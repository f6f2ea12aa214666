package com.zalrerex.sdk.event;

import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.module.PopupClickNoticeBean;
import com.zalrerex.sdk.module.PopupItem;

/**
 * Promotional images (pop-ups): one was put up to be shown, one was taken down, the list of
 * shown ones changed, the pop-up switch's settings changed, and another member clicked one.
 */
public interface OnPromotionalImageListener {
    void onPromotionalImagePut(PopupItem popupItem);

    void onPromotionalImageDelete(PopupItem popupItem);

    void onPromotionalImageUpdate();

    void onPromotionalImageConfig(LifeConfig.GlobalBean.SwitchBean.PopUpBean popUpBean);

    void onPromotionalImageClickNotice(PopupClickNoticeBean bean);
}
