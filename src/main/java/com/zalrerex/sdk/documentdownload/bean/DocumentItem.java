/*
 * Holds one downloadable document's metadata, filled from JSON by objectFromData through Gson or
 * by the setters, and turned by toContentValues into a row keyed by the column-name constants.
 */
package com.zalrerex.sdk.documentdownload.bean;

import android.content.ContentValues;

import com.google.gson.Gson;

public class DocumentItem {

    //已完成
    public static final byte COMPLETED = -3;
    //已暂停
    public static final byte PAUSED = -2;
    //失败
    public static final byte ERROR = -1;
    //等待下载
    public static final byte PENDING = 1;
    //下载中
    public static final byte PROGRESS = 3;

    /**
     * Column keys for toContentValues; they are not the JSON names, which Gson takes from the
     * field names, e.g. downURL rather than downUrl.
     */
    public static final  String MD5 = "md5",NAME = "name",PATH = "path",DOWN_URL = "downUrl",EXT = "ext",IMAGE_URL = "imageUrl",SIZE = "size",PAGE = "page",ID="_id";

    /**
     * Set only through setTaskId or a JSON taskId key, and written as the _id column.
     */
    private int taskId;
    public String md5;
    public String name;
    public String path;
    public String downURL;
    public String ext;
    public String url;
    public String thumbnail;
    public String size;
    public int pages;

    public static DocumentItem objectFromData(String str) {

        // Gson matches JSON keys to field names, private taskId included, and throws
        // JsonSyntaxException on malformed JSON.
        return new Gson().fromJson(str, DocumentItem.class);
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDownURL() {
        return downURL;
    }

    public void setDownURL(String downURL) {
        this.downURL = downURL;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ID,taskId);
        values.put(MD5, md5);
        values.put(NAME, name);
        values.put(PATH, path);
        values.put(DOWN_URL, downURL);
        values.put(EXT, ext);
        // The thumbnail field goes under the imageUrl key; url has no column and is not written.
        values.put(IMAGE_URL, thumbnail);
        values.put(SIZE, size);
        values.put(PAGE, pages);
        return values;
    }

    /**
     * Gson can build instances through this no-arg constructor.
     */
    public DocumentItem() {
    }
}
