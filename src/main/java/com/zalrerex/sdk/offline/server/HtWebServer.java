/*
 * Local HTTP server that starts listening as soon as it is constructed and can fetch remote files
 * into a local cache. downloadFile appends the query and, if the device reports wifi or mobile
 * network info, runs download on an AsyncTask. download saves the body under the base directory
 * OfflineConstants.EMPTY_VALUE_ONE, in a subfolder taken from the URL path, after checking the
 * target stays inside that base. It swaps the file extension to match the Content-Type and records
 * saved path → source URL in hostMap. returnLocalFile serves a cached file with a mime type chosen
 * from its name and permissive CORS headers.
 */
package com.zalrerex.sdk.offline.server;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.PlaybackCache;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Server
 */
public class HtWebServer extends LocalWebServer {
    private final String TAG = "HtWebServer";
    /**
     * Keyed by the relative saved path (filePath + "/" + fileName), valued by the URL it was
     * fetched from; written only by download.
     */
    private Map<String, String> hostMap = new HashMap<>();
    private Context mContext;
    /**
     * Set by pause and release, cleared by resume.
     */
    private boolean isPause = false;

    private List<String> eventList = new ArrayList<>();

    public HtWebServer(String hostname, int port, Context context) throws IOException {
        super(hostname, port, context);
        this.mContext = context;
        // Called after mContext is assigned, so request threads started by NanoHTTPD already see
        // it.
        start();
    }

    class DownloadAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Only the first argument is downloaded; onPostExecute ignores the returned path.
            return download(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

    private String download(String urlInput) {

        if (TextUtils.isEmpty(urlInput)) {
            return null;
        }

        int domainStartIndex = 0;
        String domain = null;
        if (urlInput.contains("http://")) {
            domainStartIndex = urlInput.indexOf("http://") + "http://".length();
            domain = urlInput.substring(domainStartIndex, urlInput.indexOf(OfflineConstants.DOMAIN) + OfflineConstants.DOMAIN.length());
        } else if (urlInput.contains("https://")) {
            domainStartIndex = urlInput.indexOf("https://") + "https://".length();
            domain = urlInput.substring(domainStartIndex, urlInput.indexOf(OfflineConstants.DOMAIN) + OfflineConstants.DOMAIN.length());
        }

        HttpURLConnection conn = null;
        try {
            Log.d("LocalWebServer", "webview should intercept url  :" + urlInput);
            //获取文件名
            String fileName = urlInput.substring(urlInput.lastIndexOf('/') + 1, urlInput.length());
            String dir = urlInput.substring(urlInput.indexOf(".com") + 4, urlInput.lastIndexOf('/'));
            String filePath = OfflineConstants.EMPTY_VALUE_ONE + dir;

            //服务器连接
            Proxy proxy = Proxy.NO_PROXY;
            URL url = new URL(urlInput);
            // NO_PROXY makes the request bypass any system proxy.
            conn = (HttpURLConnection)url.openConnection(proxy);
            //设置User-Agent
            conn.setRequestProperty("User-Agent", MtConfig.userAgent);
            conn.connect();

            //获取文件长度
            int length = conn.getContentLength();

            Map<String, List<String>> headerMap = conn.getHeaderFields();
            // Uses the first Content-Type value; if the header is absent, get returns null and the
            // exception is caught below, so the method returns null.
            String contentType = headerMap.get(OfflineConstants.CONTENT_TYPE_HEADER).get(0);

            //输入流
            InputStream is = conn.getInputStream();
            //判断文件目录是否存在
            File baseDir = new File(OfflineConstants.EMPTY_VALUE_ONE);
            File fileDir = new File(filePath);
            // Canonical paths resolve "..", so a URL path such as "/../x/" that climbs out of the
            // base directory is rejected here, with the stream closed first.
            if (!isInsideDir(baseDir, fileDir)) {
                is.close();
                return null;
            }
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            String alternateType = PlaybackCache.getAlternateType(contentType);
            // Replaces everything from the last '.' with PlaybackCache.getAlternateType's result;
            // a name without '.' makes substring throw and the download returns null.
            fileName = fileName.substring(0, fileName.lastIndexOf('.')) + alternateType;
            //文件
            File file = new File(fileDir, fileName);
            // Checked again on the final file because its name also comes from the URL.
            if (!isInsideDir(baseDir, file)) {
                is.close();
                return null;
            }
            // Any previous copy is removed first, so the write below starts from an empty file.
            if(file.exists()){
                file.delete();
            }
            // png文件长度为0时跳过
            if(fileName.contains(".png") && length <= 0){
                return null;
            }

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // The whole body is buffered in memory by readInputStream before it is written in
                // one call.
                fileOutputStream.write(readInputStream(is));
                is.close();
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            // The returned value and hostMap key use the relative filePath form, not the File's
            // absolute path.
            fileName = filePath + "/" + fileName;
            hostMap.put(fileName,urlInput);
            return fileName;
        } catch (Exception e) {
            // Any failure (bad URL, I/O, missing header, bad name) ends here and yields null; the
            // connection is still disconnected in finally.
            Log.i("UpdateManger", "performPlayError:" + e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
        }


    }


    /**
     * Returns true when target equals baseDir or lies beneath it. The separator is appended so
     * "/data/base2" does not count as inside "/data/base". Throws IOException if canonicalization
     * fails.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (targetPath.equals(basePath)) {
            return true;
        }
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    /**
     * Copies in 1 KB chunks until read returns -1, then closes the stream itself.
     */
    private byte[] readInputStream(InputStream is) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            output.write(buffer, 0, len);
        }
        is.close();
        return output.toByteArray();
    }

    void downloadFile(final String url, final String query, final Method method) {
        String fullPath = url;
        if (!TextUtils.isEmpty(query)) {
            fullPath += ("?" + query);
            Log.d("HtWebServer", "no local file ,connect url : "+fullPath);
        }
        final String finalFullPath = fullPath;
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for a network type the device does not support, so this
        // tests for wifi or mobile info rather than for a live connection.
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
            new DownloadAsyncTask().execute(finalFullPath);
        }
    }

    /**
     * 标记为暂停
     */
    public void pause() {
        isPause = true;
    }

    public void release() {
        isPause = true;
    }

    public void resume() {
        isPause = false;
    }

    /**
     * Returns a 200 chunked response streaming the file, or null on any error such as a missing
     * file or unknown mime. The stream is closed before the mime error is thrown, then caught
     * below.
     */
    NanoHTTPD.Response returnLocalFile(File file) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            String fileName = file.getName();
            String mime = PlaybackCache.getResourceType(fileName);
            // Names containing playback, questions or heartbeat are always served as JSON,
            // whatever their extension maps to.
            if (fileName.contains("playback") || fileName.contains("questions") || fileName.contains("heartbeat")) {
                mime = OfflineConstants.JSON_MIME;
            }
            if (mime == null) {
                fileInputStream.close();
                throw new NullPointerException("mime is null." + "file name is :" + file.getName());
            }
            Log.d("LocalWebServer", String.format("server  file name :%s , mime :%s", file.getName(), mime));
            Response response = NanoHTTPD.newChunkedResponse(Response.Status.OK, mime, fileInputStream);
            response.addHeader("Access-Control-Allow-Origin", "*");
            response.addHeader("Access-Control-Allow-Credentials", "true");
            response.addHeader("Access-Control-Allow-Methods", "*");
            return response;
        } catch (Exception error) {
            Log.d(TAG, "return local file exception : " + error.getMessage());
        }
        return null;
    }
}
