/*
 * Serves a cached playback file with HTTP byte-range support for the local proxy, putting the
 * status, body stream and headers into a ResponseData. prepare copies the request headers and
 * resolves the local file into fields, and respond builds the response only when that file exists,
 * so both fields hold per-request state on this handler. A range request yields 206 with
 * Content-Range, a start past the end yields 416, a matching If-None-Match yields 304, and
 * otherwise the whole file is sent with 200. Stored response headers are merged in afterwards.
 */
package com.zalrerex.sdk.offline.handler;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.offline.PlaybackCache;
import com.zalrerex.sdk.offline.mode.RequestParams;
import com.zalrerex.sdk.offline.mode.ResponseData;
import com.zalrerex.utils.SharedPreferencesUtil;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class RangeFileHandler extends BaseHandler{
    /**
     * Request headers from the current params, looked up by lower-case names such as "range" and
     * "if-none-match", as NanoHTTPD stores them.
     */
    private Map<String, String> headers = null;
    private File             file    = null;
    Context context;


    public RangeFileHandler(Context context) {
        this.context = context;
    }

    /**
     * Builds a NanoHTTPD response directly with range and cross-origin headers, unlike
     * buildFileResponse, which returns a ResponseData.
     */
    private NanoHTTPD.Response chunkedResponse(NanoHTTPD.Response.Status status, String mimeType, InputStream inputStream) {
        NanoHTTPD.Response response = NanoHTTPD.newChunkedResponse(status, mimeType, inputStream);
        response.addHeader("Accept-Ranges", "bytes");
        response.addHeader("Access-Control-Allow-Origin", "*");
        response.addHeader("Access-Control-Allow-Credentials", "true");
        response.addHeader("Access-Control-Allow-Methods", "*");
        return response;
    }

    private NanoHTTPD.Response fixedResponse(NanoHTTPD.Response.Status status, String mimeType, String message) {
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(status, mimeType, message);
        response.addHeader("Accept-Ranges", "bytes");
        response.addHeader("Access-Control-Allow-Origin", "*");
        response.addHeader("Access-Control-Allow-Credentials", "true");
        response.addHeader("Access-Control-Allow-Methods", "*");
        return response;
    }

    private NanoHTTPD.Response textResponse(String text) {
        return fixedResponse(NanoHTTPD.Response.Status.OK, "text/plain", text);
    }

    private ResponseData buildFileResponse() {
        if (file == null) return null;
        ResponseData responseData = new ResponseData();
        // The local map holds response headers and shadows the field of the same name, which holds
        // request headers.
        Map<String, String> headers = new HashMap<>();
        responseData.setMimeType(PlaybackCache.getResourceType(file.getName()));

        try {
            // Calculate etag
            String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + "" + file.length()).hashCode());
            long startFrom = 0;
            long endAt = -1;
            String range = this.headers != null ? this.headers.get("range") : null;
            if (range != null) {
                // A Range header in another unit is not parsed but still counts as present below,
                // so it is answered as 206 for the whole file; for example, "items=0-9" on a
                // 1000-byte file gives bytes 0-999/1000.
                if (range.startsWith("bytes=")) {
                    range = range.substring("bytes=".length());

                    int minus = range.indexOf('-');
                    try {
                        // Only "start-end" is fully parsed. "bytes=100-" sets startFrom 100, then
                        // end parsing fails, leaving endAt -1 (to end of file). "bytes=-500" has
                        // minus 0 and selects the last 500 bytes of the file.
                        if (minus > 0) {
                            startFrom = Long.parseLong(range.substring(0, minus));
                            endAt = Long.parseLong(range.substring(minus + 1));
                        } else if (minus == 0) {
                            // For a 1000-byte file, "bytes=-300" sets startFrom to 700, and
                            // "bytes=-5000" is clamped to 0.
                            startFrom = Math.max(0, file.length() - Long.parseLong(range.substring(1)));
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
            // Change return code and add Content-Range header when skipping is requested
            long fileLen = file.length();
            if (range != null && startFrom >= 0) {
                // For a 1000-byte file, "bytes=1000-" or "bytes=2000-2100" lands here and is
                // answered with 416 and an empty text body.
                if (startFrom >= fileLen) {
                    headers.put("Accept-Ranges", "bytes");
                    headers.put("Content-Range", "bytes 0-0/" + fileLen);
                    responseData.setStatus(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE);
                    responseData.setMimeType("text/plain");
                    responseData.setData(new ByteArrayInputStream("".getBytes("UTF-8")));
                } else {
                    // For a 1000-byte file, "bytes=100-199" gives endAt 199, length 100 and
                    // Content-Range "bytes 100-199/1000"; "bytes=900-5000" clamps endAt to 999,
                    // giving length 100.
                    if (endAt < 0 || endAt >= fileLen) {
                        endAt = fileLen - 1;
                    }
                    long newLen = endAt - startFrom + 1;
                    // An end before the start, as in "bytes=500-100", gives a negative length that
                    // is clamped to 0, while Content-Range still shows 500-100.
                    if (newLen < 0) {
                        newLen = 0;
                    }

                    final long dataLen = newLen;
                    // The stream receives the handler, the file and the byte count, and is
                    // advanced by startFrom before it becomes the body.
                    FileInputStream fis = new RangeFileInputStream(this, file, newLen);
                    fis.skip(startFrom);

                    headers.put("Accept-Ranges", "bytes");
                    headers.put("Content-Length", "" + dataLen);
                    headers.put("Content-Range", "bytes " + startFrom + "-" +
                        endAt + "/" + fileLen);
                    responseData.setStatus(NanoHTTPD.Response.Status.PARTIAL_CONTENT);
                    responseData.setData(fis);
                }
            } else {
                // With no Range header, a matching If-None-Match is answered with 304, an empty
                // body and no Content-Length.
                if (etag.equals(this.headers.get("if-none-match"))) {
                    headers.put("Accept-Ranges", "bytes");
                    responseData.setStatus(NanoHTTPD.Response.Status.NOT_MODIFIED);
                    responseData.setData(new ByteArrayInputStream("".getBytes("UTF-8")));
                } else {
                    responseData.setStatus(NanoHTTPD.Response.Status.OK);
                    responseData.setData(new FileInputStream(file));
                    headers.put("Accept-Ranges", "bytes");
                    headers.put("Content-Length", "" + fileLen);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stored response headers come from a file next to the cache, falling back to preferences
        // keyed by absolute path. A preference value is copied to the file here and applied to
        // this response.
        String readHeaderInfo= PlaybackCache.readHeaderInfo(file);
        if(TextUtils.isEmpty(readHeaderInfo)){
            readHeaderInfo = SharedPreferencesUtil.getString(context,"ResponseHeader",file.getAbsolutePath());
            if(!TextUtils.isEmpty(readHeaderInfo)){
                PlaybackCache.writeHeaderInfo(file,readHeaderInfo);
            }
        }
        if(!TextUtils.isEmpty(readHeaderInfo)){
            String[] split = readHeaderInfo.split(",(?=[\\w-]+:)");
            for (int i = 0; i < split.length; i++){
                if(!TextUtils.isEmpty(split[i])){
                    String[] split1 = split[i].split(":", 2);
                    // Entries are "Name:value" separated by commas (a comma or colon inside a
                    // value, as in a date, stays in it); entries without ':' are skipped. Stored
                    // Accept-Ranges and Content-Length never override the values computed above.
                    if(split1.length == 1||split1[0].equals("Accept-Ranges")||split1[0].equals("Content-Length"))continue;
                    headers.put(split1[0],split1[1]);
                }
            }
        }

        responseData.setHeaders(headers);
        return responseData;
    }

    @Override
    public ResponseData handle(RequestParams params) {
        return super.handle(params);
    }

    @Override
    void prepare() {
        // Without params nothing is reset, so headers and file keep their values from the previous
        // request.
        if(params==null)return;
        headers = params.getHeaders();
        String uri = params.getUri();
        file = PlaybackCache.getLocalFile(context,uri);
    }

    @Override
    ResponseData respond() {
        // A missing file gives null, and no response is built.
        if (file != null && file.exists()) {
            return buildFileResponse();
        }
        return null;
    }
}
