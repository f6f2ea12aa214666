/*
 * Binds a page of invitations with Gson: code, msg, the total count and the items in data, which
 * stays null when absent.
 */
package com.zalrerex.sdk.model.gson;

import com.google.gson.Gson;
import com.zalrerex.sdk.module.InvitationItem;

import java.util.List;

public class GetInviteListGson {

    public int                  code;
    public String               msg;
    public int                  total;
    public List<InvitationItem> data;

    public static GetInviteListGson objectFromData(String str) {
        return new Gson().fromJson(str, GetInviteListGson.class);
    }
}
