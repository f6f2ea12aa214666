/*
 * Maps a JSON document into an Activity whose only member is a LuckyBag holding two LuckyBagInfo
 * records and a participation flag. objectFromData is the entry point, and Gson fills fields by
 * key, so the expected shape is {"luckyBag":{"current":…,"last":…,"participated":…}}.
 */
package com.zalrerex.sdk.module;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

public class Activity {
    private LuckyBag luckyBag;

    public static Activity objectFromData(String str) {
        return new Gson().fromJson(str, Activity.class);
    }

    public LuckyBag getLuckyBag() {
        return luckyBag;
    }

    public void setLuckyBag(LuckyBag luckyBag) {
        this.luckyBag = luckyBag;
    }

    public class LuckyBag {
        /**
         * The keys "current" and "last" differ from the field names, so editing these annotations
         * changes which JSON keys are read.
         */
        @SerializedName("current")
        private LuckyBagInfo currentLuckyBag;
        @SerializedName("last")
        private LuckyBagInfo lastLuckyBag;
        /**
         * Boxed Boolean, so it stays null when the key is absent instead of defaulting to false.
         */
        private Boolean participated;

        public LuckyBagInfo getCurrentLuckyBag() {
            return currentLuckyBag;
        }

        public LuckyBagInfo getLastLuckyBag() {
            return lastLuckyBag;
        }

        public Boolean getParticipated() {
            return participated;
        }

        public void setCurrentLuckyBag(LuckyBagInfo currentLuckyBag) {
            this.currentLuckyBag = currentLuckyBag;
        }

        public void setLastLuckyBag(LuckyBagInfo lastLuckyBag) {
            this.lastLuckyBag = lastLuckyBag;
        }

        public void setParticipated(Boolean participated) {
            this.participated = participated;
        }
    }
}
