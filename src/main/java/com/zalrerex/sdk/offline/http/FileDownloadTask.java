/*
 * Fetches one URL with a plain GET and writes the whole body into the PlaybackCache file for that
 * url and path, replacing any earlier copy. There is no Range request, progress or retry, and no
 * result is passed back; any exception is only printed.
 */
package com.zalrerex.sdk.offline.http;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.PlaybackCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载任务，下载完成直接关闭文件流
 */
class FileDownloadTask implements Runnable{
    final DownLoadManager manager;
    final String url;
    final String path;

    FileDownloadTask(DownLoadManager downLoadManager, String url, String path) {
        this.manager = downLoadManager;
        this.url = url;
        this.path = path;
    }

    @Override
    public void run() {
        File localFile;
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection conn = null;
        try {
            // path is passed as the second argument of getSaveFile, where DownloadTask passes the
            // mode id.
            localFile = PlaybackCache.getSaveFile(url, path);
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Unlike DownloadTask, the User-Agent carries no proxy suffix.
            conn.setRequestProperty("User-Agent", MtConfig.userAgent);
            conn.setConnectTimeout(OfflineConstants.TIMEOUT_MS);
            conn.setReadTimeout(OfflineConstants.TIMEOUT_MS);
            conn.setRequestMethod("GET");
            conn.connect();
            // The old file is deleted only for a 200 or 206 response. Any other response keeps the
            // existing local file.
            if (conn.getResponseCode() == 200 || conn.getResponseCode() == 206) {
                if (localFile != null && localFile.exists()) {
                    //删除已有的本地文件，重新下载
                    localFile.delete();
                }
                is = conn.getInputStream();
                // 头部信息
                StringBuilder sb = new StringBuilder();
                for (String key : conn.getHeaderFields().keySet()) {
                    String headerField = conn.getHeaderField(key);
                    sb.append(key + ":" + headerField + ",");
                }
                // The stream is opened before writeHeaderInfo runs, and it writes from the first
                // byte because the old file was deleted.
                fos = new FileOutputStream(localFile);
                // 本地缓存文件记录头部信息
                PlaybackCache.writeHeaderInfo(localFile, sb.toString());
                byte[] buffer = new byte[1024];
                int len = -1;
                // The body is copied in reads of up to 1024 bytes until end of stream; an
                // exception mid-copy leaves the bytes written so far in the file.
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The file stream is closed before the input stream, and the connection is dropped
            // last.
            if(fos != null){
                try {
                    fos.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(is != null){
                try {
                    is.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            if(conn != null){
                conn.disconnect();
            }
        }

    }
}
