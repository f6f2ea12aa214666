/*
 * Downloads one file synchronously into a local folder tree that mirrors the URL path after
 * ".com", under OfflineConstants.EMPTY_VALUE_ONE joined with EMPTY_VALUE_TWO. The static
 * downloadFile works out the file name and remote folder, refuses any target whose canonical path
 * leaves the base directory, reads the whole body into memory and writes it from offset 0.
 * Failures are logged and swallowed, so callers get no signal of success.
 */
package com.zalrerex.sdk.offline.http;

import android.util.Log;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 小文件下载工具类
 *
 */
public class SmallFileDownloader {
    private boolean running = false;
    private DownloadCallback listener;
    private static SmallFileDownloader instance;

    private SmallFileDownloader() {
    }

    /**
     * Lazily creates the single shared instance, using a second null check under the class lock so
     * that racing callers keep one object.
     */
    public static SmallFileDownloader getInstance() {
        if (instance == null) {
            synchronized (SmallFileDownloader.class) {
                if (instance == null) {
                    instance = new SmallFileDownloader();
                }
            }
        }
        return instance;
    }


    public static void downloadFile(String uri) {
        HttpURLConnection conn = null;
        try {
            Log.e("downloadFile下载简单文件", uri + "");
            int end = uri.lastIndexOf("?");
            int start = uri.lastIndexOf("/") + 1;
            //获取文件名
            if (end <= start) {
                // With no "?" at all, lastIndexOf returns -1, which is at or below start, so the
                // name runs to the end of the string.
                end = uri.length();
            }
            String name = uri.substring(start, end);
            //获取文件路径
            String remoteDir = uri.substring(uri.indexOf(".com") + 4, uri.lastIndexOf("/"));
            String dowLoadPath = OfflineConstants.EMPTY_VALUE_ONE + "/" + OfflineConstants.EMPTY_VALUE_TWO + remoteDir;
            File file = new File(dowLoadPath);
            // Canonical paths resolve ".." and symlinks, so a name or folder that would land
            // outside the base directory throws here and nothing is written.
            if (!isInsideDirectory(new File(OfflineConstants.EMPTY_VALUE_ONE + "/"), new File(file + "/" + name))) {
                throw new IOException("Invalid download path: " + uri);
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            URL url = new URL(uri);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", MtConfig.userAgent);
            conn.connect();
            // Holds the Content-Length header, not a status code; it is -1 when the length is
            // unknown.
            int code = conn.getContentLength();
            InputStream inputStream = conn.getInputStream();
            RandomAccessFile randomAccessFile = new RandomAccessFile(file + "/" + name, "rw");
            try {
                randomAccessFile.seek(0);
                // A ".png" with an unknown or zero length is skipped, but the "rw" open above has
                // already created the file, which stays empty.
                if (!(name.contains(".png") && code <= 0)) {
                    randomAccessFile.write(readStream(inputStream));
                    inputStream.close();
                    Log.e("下载成功", "uri：" + uri);
                }
            } finally {
                randomAccessFile.close();
            }
        } catch (MalformedURLException e) {
            Log.e("SmallFileDownloadHelp", "performPlayError:" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("下载失败", "uri：" + uri + e.getMessage());
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator stops a sibling such as "/base2" from passing as inside "/base".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return targetPath.startsWith(basePath);
    }

    /**
     * 读取流
     *
     * @param inputStream 输入流
     * @return 字节数组
     */
    private static byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer;
        buffer = new byte[1024];
        int len = -1;
        while ((len = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        inputStream.close();
        return bos.toByteArray();
    }

    public interface DownloadCallback {
        void onDownloaded(DownloadInfoMode mode);
    }

    public void setListener(DownloadCallback listener) {
        this.listener = listener;
    }


}
