/*
 * Holds one lottery draw result parsed by Gson, with the prize name, a publish flag and the list
 * of drawn entries. It answers three questions: whether a prize exists, whether the result is
 * published, and whether the user whose xid is held in MtConfig is among the entries.
 */
package com.zalrerex.sdk.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrerex.sdk.config.MtConfig;

import java.io.Serializable;
import java.util.List;

public class LotteryResult implements Serializable {
    private static final long serialVersionUID = 4217569545799734415L;
    private String prize_name;
    private String pub;

    private int gid;
    private List<ResultItem> result;
    /**
     * Gson maps JSON keys straight onto the field names, so prize_name, pub, gid and result must
     * match the payload keys as written.
     */
    public static LotteryResult objectFromData(String str) {
        return new Gson().fromJson(str, LotteryResult.class);
    }

    public String getPrizeName() {
        return prize_name;
    }

    public List<ResultItem> getResult() {
        return result;
    }

    public static class ResultItem implements Serializable {
        private static final long serialVersionUID = 7064177325606262806L;

        public String course_id;
        public String launch_nickname;
        public String launch_xid;
        public String liveid;
        public String nickname;
        public String roomid;
        public String time;
        public String uid;
        public String xid;

        public boolean isCurrentUser() {
            // TextUtils.equals treats two nulls as equal, so an entry without an xid matches when
            // MtConfig.xid is also null.
            return TextUtils.equals(MtConfig.xid, xid);
        }
    }

    public boolean isHavePrize() {
        return !TextUtils.isEmpty(prize_name);
    }

    /**
     * 是否包含自己
     */
    public boolean isIncludeCurrentUser() {
        // A null or empty result list gives false.
        if (result != null && !result.isEmpty()) {
            for (ResultItem item : result) {
                if (TextUtils.equals(MtConfig.xid, item.xid)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isPub() {
        // Only the exact string "1" counts as published; null, "0" or any other text gives false.
        return TextUtils.equals("1", pub);
    }
}
