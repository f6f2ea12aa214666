/*
 * Result a file handler gives back to LocalWebServer.serve, which builds a chunked NanoHTTPD
 * response from status, mime type and the data stream. It then copies each header entry onto that
 * response. A null or empty headers map simply adds nothing.
 */
package com.zalrerex.sdk.offline.mode;

import fi.iki.elonen.NanoHTTPD;

import java.io.InputStream;
import java.util.Map;

public class ResponseData {
    private NanoHTTPD.Response.Status status;
    private String mimeType;
    private InputStream data;
    private Map<String,String> headers;

    public String getMimeType() {
        return mimeType;
    }

    public void setStatus(NanoHTTPD.Response.Status status) {
        this.status = status;
    }

    public void setData(InputStream data) {
        this.data = data;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setHeaders(Map<String,String> headers){
        this.headers = headers;
    }

    public NanoHTTPD.Response.Status getStatus() {
        return status;
    }

    public InputStream getData() {
        return data;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
