/*
 * Holds a questionnaire block as Gson parses it from the configuration's questionnaire key: an
 * enable flag, a title, an icon and a list of items.
 */
package com.zalrerex.sdk.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Questionnaire {
    public int enable;
    public TitleInfo title;
    public IconBean icon;
    public List<QuestionnaireItem> items;

    /**
     * Plain static int codes from 0 to 4, not an enum, so Gson reads QuestionnaireItem.type as a
     * raw number.
     */
    public static class QuestionnaireItemType {
        public static int TEXT = 0;
        public static int NAME = 1;
        public static int PHONE = 2;
        public static int NUMBER = 3;
        public static int MESSAGE = 4;
    }

    public static class QuestionnaireItem {
        public int type;
        public String title;
        public String description;
        public boolean checked;

        public String value;
        /**
         * The JSON key is check, and verification is only the Java name; a missing key reads as
         * false.
         */
        @SerializedName("check")
        public boolean verification;
    }

    public static class TitleInfo {
        public String theme;
        public String content;
    }

    public static class IconBean {
        public String img;
        public String title;
    }

}
