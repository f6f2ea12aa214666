/*
 * Binds the invitation card response (code, msg and the card in data) with Gson. Malformed JSON
 * throws from objectFromData.
 */
package com.zalrerex.sdk.model.gson;

import com.google.gson.Gson;
import com.zalrerex.sdk.module.InvitationCardInfo;

/**
 * 获取邀请名片信息返回
 *
 */
public class GetInvitationCardInfoGson {
    public int                  code;
    public String               msg;
    public InvitationCardInfo   data;

    public static GetInvitationCardInfoGson objectFromData(String str) {
        return new Gson().fromJson(str, GetInvitationCardInfoGson.class);
    }
}
