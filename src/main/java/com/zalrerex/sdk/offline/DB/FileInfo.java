/*
 * Holds one download row as read from the database: playback id, progress counters kept as
 * strings, download addresses, token, state, title and thumbnail address. Instances come from the
 * nested Builder, whose chained setters fill fields that create copies into a new object. A
 * deprecated constructor takes all eight values directly.
 */
package com.zalrerex.sdk.offline.DB;

public class FileInfo {
    /**
     * Copies all eight builder fields, so changing or reusing the builder afterwards does not
     * affect this object.
     */
    private FileInfo(Builder builder) {
        this.id = builder.id;
        this.finishNum = builder.finishNum;
        this.responseList = builder.responseList;
        this.token = builder.token;
        this.state = builder.state;
        this.title = builder.title;
        this.finishSize = builder.finishSize;
        this.thumbnailImageUrl = builder.thumbnailImageUrl;
    }

    @Deprecated
    public FileInfo(String id, String finishNum, String responseList, String token, int state, String title, String finishSize, String thumbnailImageUrl) {
        this.id = id;
        this.finishNum = finishNum;
        this.responseList = responseList;
        this.token = token;
        this.state = state;
        this.title = title;
        this.finishSize = finishSize;
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    /**
     * All fields are public and mutable, so any holder can change a FileInfo after it is built.
     */
    public String id;
    public String finishNum;
    public String responseList;
    public String token;
    /**
     * Read with Cursor.getInt from the state column, which addDownLoadInfo leaves unset when
     * inserting.
     */
    public int state;
    public String title;
    public String finishSize;
    public String thumbnailImageUrl;


    /**
     * Builder fields that are never set stay null, and state stays 0, in the built object.
     */
    public static class Builder {
        public String id;
        public String finishNum;
        public String responseList;
        public String token;
        public int state;
        public String title;
        public String finishSize;
        public String thumbnailImageUrl;

        public Builder() {

        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder finishNum(String finishNum) {
            this.finishNum = finishNum;
            return this;
        }

        public Builder responseList(String responseList) {
            this.responseList = responseList;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder state(int state) {
            this.state = state;
            return this;

        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder finishSize(String finishSize) {
            this.finishSize = finishSize;
            return this;
        }

        public Builder thumbnailImageUrl(String thumbnailImageUrl) {
            this.thumbnailImageUrl = thumbnailImageUrl;
            return this;
        }

        public FileInfo create() {
            return new FileInfo(this);
        }
    }
}
