package com.zalrerex.sdk.event;

import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.module.PopupItem;
import java.util.List;

/**
 * Promotional images (popups): an item was put, replaced or removed (item is null when only the
 * list changed), and a popup was clicked. The list is every item shown now.
 */
public interface OnPromotionalImageListener {
    void onPromotionalImageListener(String uuid, int type, PopupItem item, List<PopupItem> items);

    void OnPromotionalImageClicked(String uuid, int type, LifeConfig.PopUpBean popUp, List<PopupItem> items);
}
