/*
 * Fetches preload metadata for one access token on a worker thread, checks free storage against
 * the size the server reports, records a download entry through DBManager, and reports the outcome
 * to preLoader.handler. The listener is never called here; it rides along as Message.obj so the
 * handler can call it on its own thread. Result codes in Message.what are 1 for a recorded entry,
 * 2 for not enough space, and 3 for any failure, with the text under the "exception" key of the
 * bundle. preLoader.appendDisabled is set on entry and cleared in finally, so the shared flag
 * stays true for the whole run on every path, including the early return.
 */
package com.zalrerex.sdk.offline.http;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.offline.DB.DBManager;
import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.PlaybackCache;
import com.zalrerex.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 追加下载任务
 */

class PreLoadTask implements Runnable {
    /**
     * Used both to build the request URL and as part of the stored download record.
     */
    String accessToken;
    String fileName, title, fileType;
    PreDownLoad.OnappendDownloadListener listener;
    PreDownLoad preLoader;

    PreLoadTask(PreDownLoad preLoader, String accessToken, PreDownLoad.OnappendDownloadListener listener, String fileName, String title, String fileType) {
        this.preLoader = preLoader;
        this.accessToken = accessToken;
        this.listener = listener;
        this.fileName = fileName;
        this.title = title;
        this.fileType = fileType;
    }

    @Override
    public void run() {
        // Set before any network work so the flag already covers the request; the finally block is
        // the only place it is cleared.
        preLoader.appendDisabled = true;
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        HttpURLConnection conn = null;
        try {
            String preLoadURL = String.format("https://open.sdk-vendor.example/live/preLoad.php?access_token=%s", accessToken);
            URL downURL = new URL(preLoadURL);
            LogUtil.e("下载url", downURL + "");
            conn = (HttpURLConnection) downURL.openConnection();
            conn.setRequestProperty("User-Agent", MtConfig.userAgent + " vendor-android-proxy");
            conn.setConnectTimeout(OfflineConstants.TIMEOUT_MS);
            conn.setReadTimeout(OfflineConstants.TIMEOUT_MS);
            conn.setRequestMethod("GET");
            // Any status other than 200 skips parsing and takes the what=3 branch with fixed text.
            if (conn.getResponseCode() == 200) {
                inputStream = conn.getInputStream();
                outputStream = new ByteArrayOutputStream();
                byte[] bytes = new byte[1024];
                int len = -1;
                while ((len = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, len);
                }
                outputStream.flush();
                // Decoded with the platform default charset; the whole body is held in memory
                // before parsing.
                String res = outputStream.toString();
                JSONObject jsonObject = new JSONObject(res);
                // optInt gives 0 when "code" is missing, so a response without it counts as
                // success.
                if (jsonObject.optInt("code") != 0) {
                    String message = jsonObject.optString("msg");
                    Message msg2 = preLoader.handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    msg2.obj = listener;
                    bundle.putString("exception", message);
                    msg2.what = 3;
                    msg2.setData(bundle);
                    preLoader.handler.sendMessage(msg2);
                    return;
                }
                // optJSONObject returns null when "info" is absent, and the null then fails on the
                // next line inside the try, ending in what=3.
                JSONObject info = jsonObject.optJSONObject("info");
                // filesize arrives as a string; an empty or non-numeric value makes Long.parseLong
                // throw, which the catch turns into what=3.
                String fileSize = info.optString("filesize");
                long freeSize = 0;
                freeSize = PlaybackCache.getAvailableStorage(preLoader.context);
                // The check is strict: with 500 bytes free and a filesize of "500", the else
                // branch sends what=2.
                if (freeSize > Long.parseLong(fileSize)) {
                    //空间足够 执行下载
                    File file = new File(OfflineConstants.EMPTY_VALUE_ONE + "/" + fileName);
                    // A file that is on disk but has no DB record is deleted before the new record
                    // is written; a file that already has a record is kept.
                    if (file.exists()) {
                        if (DBManager.getInstance(preLoader.context).getDownInfos(fileName) == null) {
                            PlaybackCache.deleteRecursively(
                                    OfflineConstants.EMPTY_VALUE_ONE + "/" +
                                            fileName);
                        }
                    }
                    if (!TextUtils.isEmpty(res)) {
                        //添加一个追加下载的数据
                        DBManager.getInstance(preLoader.context).
                                addDownLoadInfo(fileName, accessToken, res, title, fileType);
                        Message msg1 = preLoader.handler.obtainMessage();
                        msg1.obj = listener;
                        msg1.what = 1;
                        preLoader.handler.sendMessage(msg1);
                    }
                } else {
                    //空间不足 回调
                    Message msg2 = preLoader.handler.obtainMessage();
                    msg2.obj = listener;
                    msg2.what = 2;
                    preLoader.handler.sendMessage(msg2);
                }
            } else {
                Message msg2 = preLoader.handler.obtainMessage();
                Bundle bundle = new Bundle();
                msg2.obj = listener;
                bundle.putString("exception", "获取数据失败");
                msg2.what = 3;
                msg2.setData(bundle);
                preLoader.handler.sendMessage(msg2);
            }
        } catch (Exception e) {
            // Catches network, JSON, number-format and null errors alike; a null message becomes
            // "" so the bundle always carries the key.
            Message msg2 = preLoader.handler.obtainMessage();
            Bundle bundle = new Bundle();
            msg2.obj = listener;
            msg2.what = 3;
            bundle.putString("exception", e.getMessage() != null ? e.getMessage() : "");
            msg2.setData(bundle);
            preLoader.handler.sendMessage(msg2);
            e.printStackTrace();
        } finally {
            // Each stream closes in its own try, so one failing close does not skip the others or
            // the flag reset.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
            preLoader.appendDisabled = false;
        }
    }
}
