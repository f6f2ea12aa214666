/*
 * Maps resource URLs to files under a cache root and finds cached copies by trying three path
 * schemes, then the same three with the URL's http or https scheme swapped. When a non-mp4 lookup
 * ends on a missing file, checkLocalFile can raise an error event and asks DownLoadManager to
 * fetch the resource again. It also converts extensions to MIME types and back, deletes cached
 * files and trees, keeps per-file header text in a sibling file, reports free external storage and
 * tests URL hosts against a fixed allow list. All members are static, so both fields are shared by
 * every caller.
 */
package com.zalrerex.sdk.offline;

import android.content.Context;
import android.net.Uri;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.ErrorEvent;
import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.offline.http.DownLoadManager;
import com.zalrerex.utils.MD5Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlaybackCache {
    /**
     * Matches an '_=' query parameter together with any ampersands before it. For
     * 'a.php?id=7&_=123' the match is '&_=123', leaving 'a.php?id=7', which keeps a changing
     * parameter out of the cache key.
     */
    private static Pattern cacheBustPattern = Pattern.compile("&*_=\\w+");

    private static PlaybackListener playbackListener;
    /**
     * Written by checkLocalFile for each missing file: false when the URL is one whose absence is
     * reported, true otherwise. Being static, it is shared by all callers.
     */
    private static boolean localFileMissing;

    /**
     * 查找本地缓存文件
     *
     * @param cacheMd5 资源地址
     * @return
     */
    public static File getCachedFile(Context context, String cacheMd5, String folder) {
        // cacheMd5 is handled as a URL here. It goes to findLocalFile unchanged, so the full
        // lookup order and the re-download of a missing file both apply.
        return findLocalFile(context, cacheMd5, folder);
    }

    private static File findLocalFile(Context context, String uri, String folder) {

        // Empty URLs and statistics endpoints give null; any other URL gives a File that may not
        // exist. Each probe creates its directory tree as a side effect, so a lookup can leave
        // empty directories behind.
        if (TextUtils.isEmpty(uri) || uri.contains("q_stat.php")
                || uri.contains("heartbeat.php") || uri.contains("stats/play.html") || uri.contains("stats.html")) {
            return null;
        } else {
            File file = getSaveFile(uri, folder);
            //新的缓存
            if (file == null || !file.exists()) {
                file = getAltSaveFile(uri, folder);//老的无token的
            }
            if (file == null || !file.exists()) {
                file = getOldSaveFile(uri, folder);
            }
            // When none of the three schemes finds a file, the same three are tried on the URL
            // with its scheme swapped. If that also fails, the old-scheme candidate for the
            // swapped URL is returned.
            if (file == null || !file.exists()) {
                String altUri = uri;
                if (uri.contains("https://")) {
                    // String.replace swaps every occurrence, including any inside the query
                    // string. A URL with neither scheme is probed a second time unchanged.
                    altUri = uri.replace("https://", "http://");
                } else if (uri.contains("http://")) {
                    altUri = uri.replace("http://", "https://");
                }
                //切换 http/https 后再查找
                file = getSaveFile(altUri, folder);
                if (file == null || !file.exists()) {
                    file = getAltSaveFile(altUri, folder);//老的无token的
                }
                if (file == null || !file.exists()) {
                    file = getOldSaveFile(altUri, folder);
                }
            }
            // Runs even when a file was found, because checkLocalFile itself acts only on a null
            // or missing file. MP4 URLs never trigger a re-download from here.
            if (!uri.contains(".mp4")) { //流文件暂不做检测
                checkLocalFile(context, folder, file, uri);
            }
            return file;
        }
    }

    /**
     * 老的无token的本地目录
     *
     * @param outerUri
     * @return
     */
    public static File getAltSaveFile(String outerUri, String folder) {
        if (TextUtils.isEmpty(outerUri)) {
            return null;
        }
        if (outerUri.contains("q_stat.php")
                || outerUri.contains("heartbeat.php") || outerUri.contains("stats/play.html") || outerUri.contains("stats.html")) {
            return null;
        }
        int findStart = outerUri.lastIndexOf("/") + 1;
        int findEnd = outerUri.lastIndexOf("?");

        String saveFileName = MD5Utils.getMd5String(findEnd > findStart ? outerUri.substring(findStart, findEnd) : outerUri.substring(findStart, outerUri.length()));

        // The path is taken after the host. Without a scheme the whole URL up to the last slash
        // is used.
        int comIndex = outerUri.contains("://") ? outerUri.indexOf('/', outerUri.indexOf("://") + 3) : -1;
        int findIndex = outerUri.lastIndexOf("/");
        int startIndex = comIndex > -1 ? comIndex : 0;
        int endIndex = findIndex == -1 ? outerUri.length() : findIndex;
        String partSavePath = outerUri.substring(startIndex, endIndex);

        // The directory starts with the OfflineConstants base, then the folder, then the URL path,
        // for example base/folder/a.
        String savePath = OfflineConstants.EMPTY_VALUE_ONE + "/" + folder + partSavePath;

        String cacheKey = "";
        if (outerUri.contains(".php") || outerUri.contains("playback.html")) {
            String md5Str = outerUri;
            if (md5Str.contains("&sdkVersion")) {
                md5Str = md5Str.substring(0, md5Str.indexOf("&sdkVersion"));
            }
            Matcher matcher = cacheBustPattern.matcher(md5Str);
            while (matcher.find()) {
                // replace removes every occurrence of the matched text anywhere in the string, not
                // only the occurrence at the match position.
                md5Str = md5Str.replace(matcher.group(), "");
            }
            cacheKey = md5Str;
        } else {
            // Other URLs are keyed on everything before the '?', or on the whole URL when there is
            // none.
            cacheKey = findEnd > 0 ? outerUri.substring(0, findEnd) : outerUri;
        }
        // comIndex was measured on outerUri and fits cacheKey because the key is a prefix of it.
        // Dropping the host lets copies of one video on different hosts share a directory.
        if (cacheKey.contains(".mp4")) {
            int startIndex1 = comIndex > -1 ? comIndex + 4 : 0;
            cacheKey = cacheKey.substring(startIndex1, cacheKey.length());
        }
        // The final layout is base/folder/path/MD5(key)/MD5(name). The directories are created
        // even when the call is only a lookup.
        savePath += ("/" + MD5Utils.getMd5String(cacheKey));
        File result = null;
        File temp = new File(savePath);
        if (!temp.exists()) {
            temp.mkdirs();
        }
        result = new File(temp, saveFileName);
        return result;
    }

    /**
     * 存新版本cache使用多级目录
     *
     * @param outerUri
     * @return
     */
    public static File getSaveFile(String outerUri, String folder) {
        if (TextUtils.isEmpty(outerUri)) {
            return null;
        }
        if (outerUri.contains("q_stat.php") || outerUri.contains("heartbeat.php") || outerUri.contains("stats/play.html") || outerUri.contains("stats.html")) {
            return null;
        }

        int findStart = outerUri.lastIndexOf("/") + 1;
        int findEnd = outerUri.lastIndexOf("?");

        // Naming matches getAltSaveFile, but only PHP and playback.html URLs get a key directory.
        // Other URLs sit directly in base/folder/path, so their query string does not affect the
        // location.
        String saveFileName = MD5Utils.getMd5String(findEnd > findStart ? outerUri.substring(findStart, findEnd) : outerUri.substring(findStart, outerUri.length()));
        int comIndex = outerUri.contains("://") ? outerUri.indexOf('/', outerUri.indexOf("://") + 3) : -1;
        int findIndex = outerUri.lastIndexOf("/");
        int startIndex = comIndex > -1 ? comIndex : 0;
        int endIndex = findIndex == -1 ? outerUri.length() : findIndex;
        String partSavePath = outerUri.substring(startIndex, endIndex);

        String savePath = OfflineConstants.EMPTY_VALUE_ONE + "/" + folder + partSavePath;

        String cacheKey = "";
        if (outerUri.contains(".php") || outerUri.contains("playback.html")) {
            String md5Str = outerUri;
            if (md5Str.contains("&sdkVersion")) {
                md5Str = md5Str.substring(0, md5Str.indexOf("&sdkVersion"));
            }
            Matcher matcher = cacheBustPattern.matcher(md5Str);
            while (matcher.find()) {
                md5Str = md5Str.replace(matcher.group(), "");
            }
            cacheKey = md5Str;
        }

        savePath += TextUtils.isEmpty(cacheKey) ? "" : ("/" + MD5Utils.getMd5String(cacheKey));
        Log.e("File", savePath);
        File result = null;
        File temp = new File(savePath);
        if (!temp.exists()) {
            temp.mkdirs();
        }
        result = new File(temp, saveFileName);
        Log.e("playbackoffline", "getSaveFile getLocalFile uri=" + outerUri + ",savePath=" + savePath + ",saveFileName=" + saveFileName + ",exists=" + result.exists());
        return result;
    }

    public static boolean deleteResourceFiles(String outerUri, String folder) {
        String name = "";
        // Returns false without touching the disk unless the URL contains one of three
        // OfflineConstants markers, checked in this order.
        if (outerUri.contains(OfflineConstants.DOMAIN)) {
            name = OfflineConstants.DOMAIN;
        } else if (outerUri.contains(OfflineConstants.LOCAL_ADDRESS)) {
            name = OfflineConstants.LOCAL_ADDRESS;
        } else if (outerUri.contains(OfflineConstants.ZALREREX_DIR)) {
            name = OfflineConstants.ZALREREX_DIR;
        } else {
            return false;
        }
        return deleteCachedFile(outerUri, name, folder);
    }

    public static boolean deleteCachedFile(String outerUri, String domain, String folder) {
        boolean result = false;
        // Only the getSaveFile copy is removed; copies under the alt and old schemes stay. The
        // result reports that the file existed, not what delete() returned.
        File saveFile = getSaveFile(outerUri, folder);

        if (saveFile != null && saveFile.exists()) {
            saveFile.delete();
            result = true;
        }
        return result;
    }

    private static File getLocalFileWithDefaultType(Context context, String uri) {
        // getLocalFile searches the folder given by OfflineConstants.EMPTY_VALUE_TWO.
        return findLocalFile(context, uri, OfflineConstants.EMPTY_VALUE_TWO);
    }

    public static File getLocalFile(Context context, String uri) {
        return getLocalFileWithDefaultType(context, uri);
    }

    public static File getOldSaveFile(String outerUri, String folder) {
        if (TextUtils.isEmpty(outerUri)) {
            return null;
        }
        if (outerUri.contains("q_stat.php")
                || outerUri.contains("heartbeat.php") || outerUri.contains("stats/play.html") || outerUri.contains("stats.html")) {
            return null;
        }
        int findStart = outerUri.lastIndexOf("/") + 1;
        int findEnd = outerUri.lastIndexOf("?");
        // Unlike the other two schemes, the file name here is the raw last path segment, not its
        // MD5.
        String saveFileName = findEnd > findStart ? outerUri.substring(findStart, findEnd) : outerUri.substring(findStart, outerUri.length());
        int comIndex = outerUri.contains("://") ? outerUri.indexOf('/', outerUri.indexOf("://") + 3) : -1;
        int findIndex = outerUri.lastIndexOf("/");
        int startIndex = comIndex > -1 ? comIndex : 0;
        int endIndex = findIndex == -1 ? outerUri.length() : findIndex;
        String partSavePath = outerUri.substring(startIndex, endIndex),
                savePath = OfflineConstants.EMPTY_VALUE_ONE + "/" + folder + partSavePath,
                cacheKey = "";


        // The key is the text from after 'access_token=' up to the last '&'. So
        // '?access_token=abc&x=1' gives 'abc', but '?access_token=abc&x=1&y=2' gives 'abc&x=1'.
        // Without that parameter, no key directory is added.
        if (outerUri.contains("access_token=")) {
            int findAccessTokenStart = outerUri.indexOf("access_token=") + 13;
            int findAccessTokenEnd = outerUri.lastIndexOf("&");
            cacheKey = findAccessTokenStart > findAccessTokenEnd ? outerUri.substring(findAccessTokenStart, outerUri.length()) : outerUri.substring(findAccessTokenStart, findAccessTokenEnd);
            savePath += ("/" + MD5Utils.getMd5String(cacheKey));
        }
        File result = null;
        File temp = new File(savePath);
        if (!temp.exists()) {
            temp.mkdirs();
        }
        result = new File(temp, saveFileName);
        Log.e("playbackoffline", "getOldSaveFile getLocalFile uri=" + outerUri + ",savePath=" + savePath + ",saveFileName=" + saveFileName + ",exists=" + result.exists());
        return result;
    }

    public static boolean deleteRecursively(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);

        if (!file.exists()) {
            return false;
        }

        // Renaming to the path plus the current time first frees the original path at once, so a
        // new entry can be made there while the old tree is removed.
        File to = new File(filePath + System.currentTimeMillis());
        file.renameTo(to);

        if (to.isDirectory()) {
            for (File child : to.listFiles()) {
                if (child.isDirectory()) {
                    // Subdirectories go through this method again, so each is renamed before it is
                    // emptied.
                    deleteRecursively(child.getAbsolutePath());
                } else {
                    child.delete();
                }
            }
        }
        // Returns true whenever the path existed, whatever the rename and deletes did.
        to.delete();
        return true;
    }

    /**
     * 获取资源类型
     *
     * @param cacheMd5
     * @return
     */
    public static String getResourceType(String cacheMd5) {
        // Uses a plain substring test on the whole string, and the first match in the listed order
        // wins. A string containing several extensions maps to the earliest one, and null comes
        // back when none match.
        if (cacheMd5.contains(OfflineConstants.JS_EXT)) {
            return OfflineConstants.JS_MIME;
        } else if (cacheMd5.contains(OfflineConstants.HTML_EXT)) {
            return OfflineConstants.HTML_MIME;
        } else if (cacheMd5.contains(OfflineConstants.PNG_EXT)) {
            return OfflineConstants.PNG_MIME;
        } else if (cacheMd5.contains(OfflineConstants.PHP_EXT)) {
            return OfflineConstants.PHP_MIME;
        } else if (cacheMd5.contains(OfflineConstants.CSS_EXT)) {
            return OfflineConstants.CSS_MIME;
        } else if (cacheMd5.contains(OfflineConstants.JSON_EXT)) {
            return OfflineConstants.JSON_TEXT_MIME;
        } else if (cacheMd5.contains(OfflineConstants.XML_EXT)) {
            return OfflineConstants.XML_MIME;
        } else if (cacheMd5.contains(OfflineConstants.MP4_EXT)) {
            return OfflineConstants.MP4_MIME;
        } else if (cacheMd5.contains(OfflineConstants.JPG_EXT)) {
            return OfflineConstants.JPEG_MIME;
        }
        return null;
    }

    public static String getAlternateType(String cacheMd5) {
        // Reverse of getResourceType: both JS_MIME and JSON_MIME map to JS_EXT, while
        // JSON_TEXT_MIME maps to JSON_EXT. These are also substring tests where the first match
        // wins, with null when none match.
        if (cacheMd5.contains(OfflineConstants.JS_MIME) || cacheMd5.contains(OfflineConstants.JSON_MIME)) {
            return OfflineConstants.JS_EXT;
        } else if (cacheMd5.contains(OfflineConstants.MP4_MIME)) {
            return OfflineConstants.MP4_EXT;
        } else if (cacheMd5.contains(OfflineConstants.HTML_MIME)) {
            return OfflineConstants.HTML_EXT;
        } else if (cacheMd5.contains(OfflineConstants.PNG_MIME)) {
            return OfflineConstants.PNG_EXT;
        } else if (cacheMd5.contains(OfflineConstants.PHP_MIME)) {
            return OfflineConstants.PHP_EXT;
        } else if (cacheMd5.contains(OfflineConstants.JPEG_MIME)) {
            return OfflineConstants.JPG_EXT;
        } else if (cacheMd5.contains(OfflineConstants.CSS_MIME)) {
            return OfflineConstants.CSS_EXT;
        } else if (cacheMd5.contains(OfflineConstants.JSON_TEXT_MIME)) {
            return OfflineConstants.JSON_EXT;
        } else if (cacheMd5.contains(OfflineConstants.XML_MIME)) {
            return OfflineConstants.XML_EXT;
        }
        return null;
    }

    /**
     * 回放可用存储空间计算 ,单位byte
     *
     * @param context
     * @return
     */
    public static long getAvailableStorage(Context context) {
        File tempFile = context.getExternalFilesDir(null);
        if (tempFile != null) {
            StatFs stat = new StatFs(tempFile.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            // Free bytes on the volume of the app's external files directory: 4096-byte blocks
            // with 1,000,000 available give 4,096,000,000. Returns 0 when that directory is
            // unavailable.
            return blockSize * availableBlocks;
        }
        return 0;
    }

    /**
     * 检查本地文件是否异常
     *
     * @param localFile
     */
    public static void checkLocalFile(Context context, String folder, File localFile, String outerUrl) {
        if (TextUtils.isEmpty(outerUrl)) {
            return;
        }

        // Does nothing for an existing file; the rest runs only when the lookup found nothing.
        if (localFile == null || !localFile.exists()) {
            localFileMissing = true;
            String new_oUrl;
            if (outerUrl.contains("?")) {
                // The query is stripped only for the filters below; the error text and the
                // download request still use the full URL.
                new_oUrl = outerUrl.substring(0, outerUrl.lastIndexOf("?"));
            } else {
                new_oUrl = outerUrl;
            }

            if (TextUtils.isEmpty(new_oUrl)) {
                return;
            }

            if (new_oUrl.contains("q_stat.php") || new_oUrl.contains("heartbeat.php")
                    || new_oUrl.contains("stats/play.html") || new_oUrl.contains("cnzz.com")
                    || new_oUrl.contains("stats.html")) {
                return;
            }
            // Playback pages, MP4 and JS files, and PHP endpoints other than chat.php clear the
            // flag. These are the URLs whose absence is reported through error 10001 when
            // MtConfig.isCallbackLocalFileNotFound is set.
            if (new_oUrl.contains("playback.html") || new_oUrl.contains(".mp4") || new_oUrl.contains(".js")
                    || ((new_oUrl.contains(".php")) && (!new_oUrl.contains("chat.php")))) {
                localFileMissing = false; // 检测可能异常的文件
            }

            if (!localFileMissing) {
                if (MtConfig.isCallbackLocalFileNotFound) {
                    // 本地文件异常，回调至开发者
                    ErrorEvent.sendError(10001, outerUrl + "映射本地文件失败，本地文件可能不存在");
                }
            }
            // Every missing URL except chat.php is downloaded again into the same folder, whether
            // or not an error was sent.
            if (!new_oUrl.contains("chat.php")) {
                // 重新下载最新本地文件
                DownLoadManager.getInstance(context).reloadPlaybackRes(outerUrl, folder);
            }
        }
    }

    public static void setPlaybackListener(PlaybackListener listener) {
        playbackListener = listener;
    }

    public static void clearListener() {
        playbackListener = null;
    }

    /**
     * 将文件头信息写到文件中
     *
     * @param file 要写的文件
     * @param body 写入内容
     */
    public static void writeHeaderInfo(File file, String body) {
        RandomAccessFile headerAccessfile = null;
        try {
            File headerInfoFile = getHeaderInfoFile(file);

            if (headerInfoFile.exists()) {
                // The old header file is deleted first, so length is 0 and the body replaces
                // earlier content rather than being appended.
                headerInfoFile.delete();
            }
            headerAccessfile = new RandomAccessFile(headerInfoFile, "rw");
            long length = headerInfoFile.length();
            headerAccessfile.seek(length);//将文件读指针移动到参数指定的偏移量处，类似于c的fseek函数。
            // writeBytes stores only the low byte of each char, so the body is kept exactly only
            // when it is single-byte text.
            headerAccessfile.writeBytes(body);
            headerAccessfile.close();
            headerAccessfile = null;
        } catch (IOException e) {
            // Write errors are printed and swallowed; the finally block closes the file when the
            // normal close was not reached.
            e.printStackTrace();
        } finally {
            try {
                if (headerAccessfile != null) {
                    headerAccessfile.close();
                    headerAccessfile = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public static File getHeaderInfoFile(File file) {
        String filePath = file.getAbsolutePath();
        // The header file name is the file name up to its first '.', plus '_headerInfo.txt', in
        // the same directory: '/d/abc.js' gives '/d/abc_headerInfo.txt'. Files that share that
        // prefix share one header file.
        String prefix = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        if (prefix.contains(".")) {
            prefix = prefix.substring(0, prefix.indexOf('.'));
        }
        String parentPath = filePath.substring(0, filePath.lastIndexOf("/"));
        File father = new File(parentPath);
        if (!father.exists()) {
            father.mkdirs();
        }
        return new File(father, prefix + "_headerInfo.txt");
    }

    /**
     * 读取文件头信息
     */
    public static String readHeaderInfo(File file) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        try {
            File headerInfoFile = getHeaderInfoFile(file);
            // getHeaderInfoFile never returns null, so only a missing file reaches this branch. It
            // sends error 10002 and returns an empty string.
            if (headerInfoFile == null || !headerInfoFile.exists()) {
                ErrorEvent.sendError(10002, "解析文件失败，文件头信息可能不存在");
                return "";
            }
            reader = new BufferedReader(new FileReader(headerInfoFile));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, so line breaks in the stored header are
                // lost.
                stringBuilder.append(line);
            }
            reader.close();
        } catch (Exception e) {
            // Read errors are printed, and the text read so far is still returned.
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                    reader = null;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    public static boolean isWhitelistedUrl(int type, String url) {
        String host = Uri.parse(url).getHost();
        // Opaque URLs such as data: URLs have no host, so getHost gives null. The empty string
        // keeps the endsWith and equals tests from throwing.
        if (host == null) {
            host = "";
        }
        // Returns true for two fixed domain suffixes, data: URLs, a private-network address prefix
        // and the IPv4 loopback host, whatever the type. Only type 1 also accepts two fixed
        // addresses.
        if (host.endsWith(".vendor-live.example") || host.endsWith(".cnzz.com") || url.startsWith("data:") || host.startsWith("192.168.") || host.equals("127.0.0.1")) {
            return true;
        } else if (type == 1 && (host.equals("203.0.113.10") || host.equals("203.0.113.20"))) {
            return true;
        }
        return false;
    }
}
