/*
 * Holds a chat-wide mute state that objectFromData parses from JSON with Gson. status starts as
 * ENABLE, and isDisable is true only when status equals DISABLE, so any other value counts as not
 * muted.
 */
package com.zalrerex.comon_ui.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class ChatDisableAllStatusEntity implements Serializable {
    private static final long serialVersionUID = 6012683945645931892L;
    //正常
    public static final int ENABLE = 0;
    //禁言
    public static final int DISABLE = 1;
    private int status = ENABLE;//默认正常

    public static ChatDisableAllStatusEntity objectFromData(String str) {
        return new Gson().fromJson(str, ChatDisableAllStatusEntity.class);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDisable(){
        return status == DISABLE;
    }
}
