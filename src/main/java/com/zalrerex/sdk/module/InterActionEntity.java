package com.zalrerex.sdk.module;

/**
 * One "interaction" event of the live init data (timer, dial, responder, inserted media ...),
 * kept as the JSON text of its args for the interaction dispatcher.
 */
public class InterActionEntity {
    private String data;

    public static InterActionEntity objectFromData(String str) {
        InterActionEntity entity = new InterActionEntity();
        entity.data = str;
        return entity;
    }

    public String getData() {
        return data;
    }
}
