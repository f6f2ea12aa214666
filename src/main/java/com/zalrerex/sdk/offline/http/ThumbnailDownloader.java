/*
 * Runnable that fetches one playback's thumbnail with a plain HTTP GET and writes it to the cache
 * file that PlaybackCache picks for the URL and playback id.
 * DownLoadManager.downloadThumbnailImage queues it on the default pool; it reports nothing back
 * and only prints failures.
 */
package com.zalrerex.sdk.offline.http;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.PlaybackCache;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载缩略图
 */
class ThumbnailDownloader implements Runnable {
    final DownLoadManager manager;
    final String imageUrl;
    final DownloadInfoMode mode;

    ThumbnailDownloader(DownLoadManager manager, String imageUrl, DownloadInfoMode mode) {
        this.manager = manager;
        this.imageUrl = imageUrl;
        this.mode = mode;
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The target file is resolved before connecting. The user agent and both timeouts come
            // from the shared MtConfig and OfflineConstants values.
            File saveFile = PlaybackCache.getSaveFile(imageUrl, mode.id);
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setRequestProperty("User-Agent", MtConfig.userAgent);
            connection.setConnectTimeout(OfflineConstants.TIMEOUT_MS);
            connection.setReadTimeout(OfflineConstants.TIMEOUT_MS);
            connection.setRequestMethod("GET");
            // Only a 200 response opens the file, so any other code leaves nothing written.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                fileOutputStream = new FileOutputStream(saveFile);
                // Copies in 1 KB chunks until read returns -1.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                fileOutputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
