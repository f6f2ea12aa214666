/*
 * Binds the winner list response with Gson: code and msg, the bag details read from the luckyBag
 * key through SerializedName, and the winners in data. objectFromData passes parse errors to the
 * caller.
 */
package com.zalrerex.sdk.model.gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.sdk.module.LuckyBagWinnerInfo;

import java.util.List;

/**
 * 广播抽取中间中奖结果助和用的接口获取中奖名单
 *
 */
public class GetLuckyBagWinnerListGson {
    public int                          code;
    public String                       msg;

    @SerializedName("luckyBag")
    public LuckyBagInfo luckyBagInfo;
    public List<LuckyBagWinnerInfo> data;

    public static GetLuckyBagWinnerListGson objectFromData(String str) {
        return new Gson().fromJson(str, GetLuckyBagWinnerListGson.class);
    }
}
