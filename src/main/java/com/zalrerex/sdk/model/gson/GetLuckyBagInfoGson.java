/*
 * Binds the lucky bag info response with Gson into code, msg and data. objectFromData does not
 * catch parse errors.
 */
package com.zalrerex.sdk.model.gson;

import com.google.gson.Gson;
import com.zalrerex.sdk.module.LuckyBagInfo;

/**
 * 获取广播抽奖大礼包信息
 *
 */
public class GetLuckyBagInfoGson {
    public int            code;
    public String         msg;
    public LuckyBagInfo data;

    public static GetLuckyBagInfoGson objectFromData(String str) {
        return new Gson().fromJson(str, GetLuckyBagInfoGson.class);
    }
}
