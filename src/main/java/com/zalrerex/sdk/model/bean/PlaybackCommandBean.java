/*
 * Maps a playback command document onto lists of pages, chat, videos, cameras, popups and QA
 * entries with Gson. PageData pairs a page's settings with the strokes drawn on it, and its Draw
 * fields match DrawBean apart from receiveTime. Chat, QA and popup entries share one shape but
 * declare start and end as text, float and int. A value that Gson cannot convert to the declared
 * type fails the whole parse.
 */
package com.zalrerex.sdk.model.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PlaybackCommandBean {
    public String broadcast;
    /**
     * Each list stays null when its key is absent from the JSON.
     */
    public ArrayList<PageData> pages;
    public ArrayList<ChatData> msg;
    public ArrayList<VideoData> videos;
    public ArrayList<CameraData> cameras;
    public ArrayList<PopUpData> popup;
    public ArrayList<QAData> qa;

    public static class PageData {

        public String drawfile;
        public Page page;
        public ArrayList<Draw> draw;

        public static class Page {
            public String c;
            public String hd;
            public String name;
            public int n;
            public int ap;

            public int t;
            public int p;
            public double st;
            public String x;
        }

        public static class Draw {
            public int n;
            public int p;
            public double st;
            public int t;
            public String x;
            public String c;
            public List<String> d;
        }
    }


    public static class VideoData {
        public int         p;
        public double      st;
        public int         t;
        public String      x;      //额外信息
        public int         n;
        public String      c;
        public String liveid;
    }
    public static class CameraData {
        public int         p;
        public double      st;
        public int         t;
        public String      x;      //额外信息
        public int         n;
        public String      c;
    }

    public static class ChatData {
        public int        length;
        public String      start;
        public String      end;
        public String      loc;
    }

    public static class QAData {
        public int        length;
        public float      start;
        public float      end;
        public String      loc;
    }

    public static class PopUpData {
        public int        length;
        public int      start;
        public int      end;
        public String      loc;
    }

    /**
     * Unlike DrawBean, no exception is caught here: malformed JSON reaches the caller as a
     * JsonSyntaxException, and null input gives null.
     */
    public static PlaybackCommandBean objectFromData(String str) {
        return new Gson().fromJson(str, PlaybackCommandBean.class);
    }
}
