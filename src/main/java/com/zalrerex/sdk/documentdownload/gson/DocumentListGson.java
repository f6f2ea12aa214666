package com.zalrerex.sdk.documentdownload.gson;

/**
 * Answer of the live document list (live/document.php?act=liveList). No caller reads its fields.
 */
public class DocumentListGson {
}
