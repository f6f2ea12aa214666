/*
 * Holder that LocalWebServer.serve fills with the request headers and the rewritten uri before
 * handing it to a file handler; serve never sets query.
 */
package com.zalrerex.sdk.offline.mode;

import java.util.Map;

public class RequestParams {
    private Map<String, String> headers;
    private String uri;
    private String query;

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getUri() {
        return uri;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
