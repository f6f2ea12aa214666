/*
 * Wraps an OkHttp response body so that reading its bytes reports cumulative download progress for
 * imageUrl to the listener. Length and media type come from the wrapped body. source() builds one
 * buffered source over a counting wrapper and keeps it, so every read goes through the same
 * running total.
 */
package com.zalrerex.cloudlive.imageload;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private BufferedSource bufferedSource;
    private ResponseBody responseBody;
    private String imageUrl;
    private OnProgressListener progressListener;

    public ProgressResponseBody(String imageUrl, ResponseBody body, OnProgressListener listener) {
        this.imageUrl = imageUrl;
        this.responseBody = body;
        this.progressListener = listener;

    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);

                // End of stream returns -1, which must not be added. Reads of 8192, then 100, then
                // -1 report totals of 8192, 8292 and 8292, with isDone true only on the last.
                totalBytesRead += bytesRead == -1 ? 0 : bytesRead;

                if (progressListener != null) {
                    //每次读取后回调进度，读到末尾时 isDone 为 true
                    progressListener.onProgress(imageUrl, totalBytesRead, contentLength(), bytesRead == -1, null);
                }
                return bytesRead;
            }
        };
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Built lazily and cached, because a second wrapper would restart the count at zero.
        if (null == bufferedSource) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }
}
