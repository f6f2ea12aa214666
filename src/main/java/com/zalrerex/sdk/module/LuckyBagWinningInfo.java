package com.zalrerex.sdk.module;

import b1.c_2;

import com.google.gson.f_2;

import java.io.Serializable;
import java.util.List;

public class LuckyBagWinningInfo implements Serializable {

    private int id;
    @c_2("luckyBag")
    private LuckyBagInfo luckyBagInfo;
    private String prize;
    /**
     * This is an int here, while LuckyBagInfo.winnerNum is a String.
     */
    private int winnerNum;
    private List<LuckyBagWinnerInfo> winners;

    /**
     * Unlike LuckyBagInfo.objectFromData, this does not check for empty input before building.
     */
    public static LuckyBagWinningInfo objectFromData(String str) {

        return new f_2().k(str, LuckyBagWinningInfo.class);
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
