package com.zalrerex.sdk.model;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.HttpRequests;

/**
 * Reports a click on a promotional image (popup log): which popup, its id and type, the title and
 * the url clicked. The callback gets "success" on code 0, otherwise the server's message.
 */
public class PromotionalImageModel extends BaseModel {

    public void setPromotionalImageClick(String popUuid, int popupId, int topicId, String platform, String clickTarget, Callback<String> callback) {
        HttpRequests.setPromotionalImageClick2(popUuid, popupId, topicId, platform, clickTarget, observer = new PromotionalImageModel$1(this, callback));
    }
}
