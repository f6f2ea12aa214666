/*
 * Holds the outcome of a lucky bag draw parsed by Gson: an id, the prize, the winner count, the
 * list of winners and the full draw details. The draw details are a LuckyBagInfo read from the
 * JSON key luckyBag. Here winnerNum is an int, while LuckyBagInfo keeps its own winnerNum as a
 * String.
 */
package com.zalrerex.sdk.module;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class LuckyBagWinningInfo implements Serializable {

    private int id;
    @SerializedName("luckyBag")
    private LuckyBagInfo luckyBagInfo;
    private String prize;
    private int winnerNum;
    private List<LuckyBagWinnerInfo> winners;

    public static LuckyBagWinningInfo objectFromData(String str) {

        // Unlike LuckyBagInfo.objectFromData, there is no empty-string check; the input goes
        // straight to Gson.
        return new Gson().fromJson(str, LuckyBagWinningInfo.class);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LuckyBagInfo getLuckyBagInfo() {
        return luckyBagInfo;
    }

    public void setLuckyBagInfo(LuckyBagInfo luckyBagInfo) {
        this.luckyBagInfo = luckyBagInfo;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public int getWinnerNum() {
        return winnerNum;
    }

    public void setWinnerNum(int winnerNum) {
        this.winnerNum = winnerNum;
    }

    public List<LuckyBagWinnerInfo> getWinners() {
        return winners;
    }

    public void setWinners(List<LuckyBagWinnerInfo> winners) {
        this.winners = winners;
    }
}
