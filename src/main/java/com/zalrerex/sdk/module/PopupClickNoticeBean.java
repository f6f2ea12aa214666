package com.zalrerex.sdk.module;

import com.google.gson.Gson;

/**
 * A member's click on a pop-up (popup:click), shown as a notice to the room: who clicked, the
 * pop-up's title, link and button text, and how many have joined.
 */
public class PopupClickNoticeBean {
    private String uuid;
    private String title;
    private String url;
    private String button;
    private String joined;
    private User user;

    public static PopupClickNoticeBean objectFromData(String str) {
        return new Gson().fromJson(str, PopupClickNoticeBean.class);
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getButton() {
        return button;
    }

    public String getJoined() {
        return joined;
    }

    public User getUser() {
        return user;
    }
}
