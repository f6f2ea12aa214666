package com.zalrerex.sdk.documentdownload.gson;

import com.zalrerex.sdk.documentdownload.bean.DocumentItem;

import java.util.List;

/**
 * Answer of the live document list (live/document.php?act=liveList): code 0 and one page of
 * documents, or another code and a message.
 */
public class DocumentListGson {
    public int code;
    public String msg;
    public List<DocumentItem> data;
}
