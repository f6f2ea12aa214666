/*
 * Answers a local proxy request by serving a cached playback file from disk with status OK, a MIME
 * type chosen from its name, and the response headers stored when it was cached. It returns null
 * when params is unset, when the file cannot be resolved or is a directory, or when any step
 * throws. Stored headers are read from a side file first and otherwise from preferences keyed by
 * the file's absolute path, which are then written back to the side file.
 */
package com.zalrerex.sdk.offline.handler;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.PlaybackCache;
import com.zalrerex.sdk.offline.mode.RequestParams;
import com.zalrerex.sdk.offline.mode.ResponseData;
import com.zalrerex.utils.SharedPreferencesUtil;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public class CommandFileHandler extends BaseHandler {
    private final String logTag = "SimpleRequestCommands";
    private Context context;


    public CommandFileHandler(Context context) {
        this.context = context;
    }

    @Override
    public ResponseData handle(RequestParams params) {
        return super.handle(params);
    }

    /**
     * 返回本地文件
     * @return 本地文件响应体
     */
    @Override
    ResponseData respond() {
		if(params==null)return null;
        ResponseData responseData = new ResponseData();

        try {
            String uri =  params.getUri();
            File file = PlaybackCache.getLocalFile(context, uri);
            if (file == null || file.isDirectory() || !file.exists()) return null;

            // The open stream becomes the response body and is not closed here; responsibility for
            // it passes on with responseData.
            FileInputStream is = new FileInputStream(file);
            String resourceName = file.getName();
            String type = PlaybackCache.getResourceType(resourceName);
            // Substring matches on the file name override the type chosen by extension, so any
            // file named like these is served as application/json.
            if(resourceName.contains("playback") || resourceName.contains("questions")
            || resourceName.contains("heartbeat") || resourceName.contains("commands")){
                type = OfflineConstants.JSON_MIME;
            }
            NanoHTTPD.Response.Status status = NanoHTTPD.Response.Status.OK;
            String mimeType = type;

            responseData.setStatus(status);
            responseData.setMimeType(mimeType);
            responseData.setData(is);

            String readHeaderInfo= PlaybackCache.readHeaderInfo(file);
            if(TextUtils.isEmpty(readHeaderInfo)){
                readHeaderInfo = SharedPreferencesUtil.getString(context,"ResponseHeader",file.getAbsolutePath());
                if(!TextUtils.isEmpty(readHeaderInfo)){
                    PlaybackCache.writeHeaderInfo(file,readHeaderInfo);
                }
            }
            
            Map<String, String> header = new HashMap<>();
            if(!TextUtils.isEmpty(readHeaderInfo)) {
                // The split happens only at a comma followed by a name token and a colon.
                // "Cache-Control:max-age=60, public,ETag:abc" gives "Cache-Control:max-age=60,
                // public" and "ETag:abc", because the space after the first comma is not a word
                // character.
                String[] split = readHeaderInfo.split(",(?=[\\w-]+:)");
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        String[] split1 = split[i].split(":", 2);
                        // A comma or colon inside a value, as in a date, stays in it.
                        // Entries without ':' are skipped, and Transfer-Encoding and X-Android*
                        // headers are dropped. Headers recovered from preferences are applied on
                        // this same request.
                        if(split1.length == 1||split1[0].contains("Transfer-Encoding")||split1[0].contains("X-Android"))continue;
                        header.put(split1[0], split1[1]);
                    }
                }
            }
            responseData.setHeaders(header);
            return responseData;
        } catch (Exception e) {
            // Any failure, such as an unreadable file, is logged at debug level and turned into a
            // null result.
            Log.d(logTag, "return local file exception : " + e.getMessage());
        }
        return null;
    }
}
