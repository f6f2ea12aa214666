/*
 * NanoHTTPD server that sends every request to a file handler. URIs containing
 * OfflineConstants.MP4_EXT go to RangeFileHandler; all others go to CommandFileHandler. A new
 * handler is built per request with the stored Context. The query string survives only when it
 * carries access_token=, and the host text open.0.com is rewritten before dispatch. A null handler
 * result becomes an empty 200 text/plain reply.
 */
package com.zalrerex.sdk.offline.server;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.handler.CommandFileHandler;
import com.zalrerex.sdk.offline.handler.RangeFileHandler;
import com.zalrerex.sdk.offline.mode.RequestParams;
import com.zalrerex.sdk.offline.mode.ResponseData;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc 本地自定义HttpServer
 */
public class LocalWebServer extends NanoHTTPD {
    private final String TAG = "LocalWebServer";

    private Context context;

    public LocalWebServer(String hostname, int port, Context context) throws IOException {
        super(hostname, port);

        this.context = context;
    }

    private NanoHTTPD.Response handleGet(IHTTPSession session, Map<String, String> params) {
        return null;
    }

    private NanoHTTPD.Response handlePost(IHTTPSession session) throws IOException, ResponseException {
        session.parseBody(new HashMap<>());
        return null;
    }

    /**
     * Returns "" for GET and POST and throws NotFoundException for any other method.
     */
    private String analyzing(IHTTPSession session, String uri, Method method, Map<String, String> params) throws Resources.NotFoundException {
        if (Method.GET.equals(method)) {
            return "";
        } else if (Method.POST.equals(method)) {
            return "";
        }

        throw new Resources.NotFoundException();
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();

        String query = session.getQueryParameterString();

        RequestParams requestParams = new RequestParams();
        // Example: uri "/a/b.json" with query "access_token=x&t=1" becomes
        // "/a/b.json?access_token=x&t=1"; queries without that token are dropped, so the handler
        // sees the bare path.
        if(!TextUtils.isEmpty(query) && query.contains("access_token=")){
            uri += ("?" + query);
        }

        // replace rewrites every occurrence, not just the first.
        if (uri.contains("open.0.com")){
            uri = uri.replace("open.0.com", "open.classroom.example");
        }
        requestParams.setHeaders(session.getHeaders());
        requestParams.setUri(uri);
        // mp4 资源走分段读取，其余走普通文件处理
        ResponseData responseData = (uri.contains(OfflineConstants.MP4_EXT)
                ? new RangeFileHandler(context)
                : new CommandFileHandler(context)).handle(requestParams);
        if (responseData != null) {
            // Chunked because the handler supplies a stream with no known length; the handler's
            // status, including partial content for ranges, is passed through unchanged.
            final Response response = NanoHTTPD.newChunkedResponse(responseData.getStatus(), responseData.getMimeType(), responseData.getData());
            Map<String, String> headers = responseData.getHeaders();
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    response.addHeader(entry.getKey(), entry.getValue());
                }
            }
            return response;
        }
        // Requests no handler answered still get 200 with an empty plain-text body rather than an
        // error status.
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, NanoHTTPD.MIME_PLAINTEXT, "");
    }

}
