// Host stand-in (Robolectric shadow) for Android's DownloadManager (the system download service).
// Robolectric's own shadow only records requests; this one does the service's work: each enqueued
// request is fetched over HTTP(S) from wherever its URL points (on this machine, the server
// replacement) into the request's destination file (a free name beside it if that file exists),
// with status pending -> running -> successful/failed, bytes so far and total size (-1 while
// unknown) kept up to date; query() answers from that state with the system columns (status,
// reason, sizes, local URI...), remove() stops a download and deletes its file, changes are
// announced on content://downloads/my_downloads like the download provider does, and at the end
// ACTION_DOWNLOAD_COMPLETE with EXTRA_DOWNLOAD_ID goes to the app's package.
// Enabled in robolectric.properties (shadows=host.ShadowFetchingDownloadManager).
package host;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Implements(DownloadManager.class)
public class ShadowFetchingDownloadManager {

    private static final Uri MY_DOWNLOADS = Uri.parse("content://downloads/my_downloads");
    private static final Uri ALL_DOWNLOADS = Uri.parse("content://downloads/all_downloads");
    private static final String[] COLUMNS = {
            DownloadManager.COLUMN_ID,
            DownloadManager.COLUMN_TITLE,
            DownloadManager.COLUMN_DESCRIPTION,
            DownloadManager.COLUMN_URI,
            DownloadManager.COLUMN_MEDIA_TYPE,
            DownloadManager.COLUMN_TOTAL_SIZE_BYTES,
            DownloadManager.COLUMN_LOCAL_URI,
            DownloadManager.COLUMN_STATUS,
            DownloadManager.COLUMN_REASON,
            DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR,
            DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP,
            DownloadManager.COLUMN_LOCAL_FILENAME,
            DownloadManager.COLUMN_MEDIAPROVIDER_URI,
    };
    private static final long PROGRESS_NOTIFY_INTERVAL_MS = 100L;

    private static final Object LOCK = new Object();
    private static final Map<Long, Download> DOWNLOADS = new TreeMap<>();
    private static long nextId = 1;

    @Resetter
    public static void reset() {
        synchronized (LOCK) {
            for (Download download : DOWNLOADS.values()) {
                download.cancelled = true;
            }
            DOWNLOADS.clear();
            nextId = 1;
        }
    }

    /**
     * Allowed network types, metered or roaming limits and notification visibility are not read
     * from the request, so each download starts at once and shows no notification, unlike the
     * system service.
     */
    @Implementation
    protected long enqueue(DownloadManager.Request request) {
        final Download download = new Download();
        download.uri = ReflectionHelpers.getField(request, "mUri");
        download.destination = ReflectionHelpers.getField(request, "mDestinationUri");
        CharSequence title = ReflectionHelpers.getField(request, "mTitle");
        CharSequence description = ReflectionHelpers.getField(request, "mDescription");
        download.title = title == null ? "" : title.toString();
        download.description = description == null ? "" : description.toString();
        download.mimeType = ReflectionHelpers.getField(request, "mMimeType");
        List<Pair<String, String>> headers = ReflectionHelpers.getField(request, "mRequestHeaders");
        download.headers = headers == null ? new ArrayList<Pair<String, String>>() : new ArrayList<>(headers);
        synchronized (LOCK) {
            download.id = nextId++;
            download.status = DownloadManager.STATUS_PENDING;
            download.lastModified = System.currentTimeMillis();
            DOWNLOADS.put(download.id, download);
        }
        notifyChange(null);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(download);
            }
        }, "DownloadManager-" + download.id);
        worker.setDaemon(true);
        worker.start();
        return download.id;
    }

    @Implementation
    protected int remove(long... ids) {
        int removed = 0;
        for (long id : ids) {
            Download download;
            synchronized (LOCK) {
                download = DOWNLOADS.remove(id);
                if (download != null) {
                    download.cancelled = true;
                }
            }
            if (download != null) {
                removed++;
                if (download.file != null) {
                    download.file.delete();
                }
                notifyChange(download.id);
            }
        }
        return removed;
    }

    @Implementation
    protected Cursor query(DownloadManager.Query query) {
        long[] ids = ReflectionHelpers.getField(query, "mIds");
        Integer statusFlags = ReflectionHelpers.getField(query, "mStatusFlags");
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        synchronized (LOCK) {
            List<Download> rows = new ArrayList<>(DOWNLOADS.values());
            // Rows come out highest id first and any orderBy on the query is ignored; the system
            // sorts by last-modified time, newest first, unless asked otherwise.
            for (int i = rows.size() - 1; i >= 0; i--) {
                Download d = rows.get(i);
                if (ids != null && !contains(ids, d.id)) {
                    continue;
                }
                if (statusFlags != null && (statusFlags & d.status) == 0) {
                    continue;
                }
                // The media provider URI column stays null, since nothing here scans finished
                // files into MediaStore as the system can.
                cursor.addRow(new Object[]{
                        d.id,
                        d.title,
                        d.description,
                        d.uri == null ? null : d.uri.toString(),
                        d.mimeType,
                        d.totalBytes,
                        d.file == null ? null : Uri.fromFile(d.file).toString(),
                        d.status,
                        d.reason,
                        d.bytesSoFar,
                        d.lastModified,
                        d.file == null ? null : d.file.getAbsolutePath(),
                        null,
                });
            }
        }
        return cursor;
    }

    private static boolean contains(long[] ids, long id) {
        for (long each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }

    private static void fetch(Download download) {
        HttpURLConnection connection = null;
        File target = null;
        try {
            connection = (HttpURLConnection) new URL(download.uri.toString()).openConnection();
            // HttpURLConnection does not follow a redirect that switches between http and https,
            // so such a response fails here with ERROR_UNHANDLED_HTTP_CODE, while the system
            // download manager follows it.
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            for (Pair<String, String> header : download.headers) {
                connection.addRequestProperty(header.first, header.second);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                finish(download, DownloadManager.STATUS_FAILED,
                        code >= 400 && code < 600 ? code : DownloadManager.ERROR_UNHANDLED_HTTP_CODE);
                return;
            }
            long length = connection.getContentLengthLong();
            try {
                target = targetFile(download);
            } catch (IOException e) {
                finish(download, DownloadManager.STATUS_FAILED, DownloadManager.ERROR_FILE_ERROR);
                return;
            }
            if (download.mimeType == null) {
                download.mimeType = connection.getContentType();
            }
            synchronized (LOCK) {
                download.file = target;
                download.totalBytes = length >= 0 ? length : -1;
                download.status = DownloadManager.STATUS_RUNNING;
                download.lastModified = System.currentTimeMillis();
            }
            notifyChange(download.id);
            long lastNotify = System.currentTimeMillis();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (download.cancelled) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    synchronized (LOCK) {
                        download.bytesSoFar += read;
                        download.lastModified = System.currentTimeMillis();
                    }
                    if (System.currentTimeMillis() - lastNotify >= PROGRESS_NOTIFY_INTERVAL_MS) {
                        lastNotify = System.currentTimeMillis();
                        notifyChange(download.id);
                    }
                }
            }
            if (download.cancelled) {
                target.delete();
                return;
            }
            if (length >= 0 && download.bytesSoFar != length) {
                target.delete();
                finish(download, DownloadManager.STATUS_FAILED, DownloadManager.ERROR_HTTP_DATA_ERROR);
                return;
            }
            synchronized (LOCK) {
                download.totalBytes = download.bytesSoFar;
            }
            finish(download, DownloadManager.STATUS_SUCCESSFUL, 0);
        } catch (IOException | RuntimeException e) {
            if (target != null) {
                target.delete();
            }
            finish(download, DownloadManager.STATUS_FAILED, DownloadManager.ERROR_HTTP_DATA_ERROR);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The destination file; when it already exists, a free name beside it ("name-1.ext", ...). */
    private static File targetFile(Download download) throws IOException {
        File file;
        if (download.destination != null && "file".equals(download.destination.getScheme())) {
            file = new File(download.destination.getPath());
        } else {
            // Without a file destination the system writes into its own download cache; here the
            // file goes under the app's cache folder, named from the URL's last path segment.
            String name = download.uri.getLastPathSegment();
            file = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads"),
                    name == null || name.isEmpty() ? "downloadfile" : name);
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        synchronized (LOCK) {
            if (file.exists()) {
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                String prefix = dot > 0 ? name.substring(0, dot) : name;
                String suffix = dot > 0 ? name.substring(dot) : "";
                int n = 1;
                do {
                    file = new File(parent, prefix + "-" + n++ + suffix);
                } while (file.exists());
            }
            if (!file.createNewFile()) {
                throw new IOException("Cannot create " + file);
            }
        }
        return file;
    }

    private static void finish(final Download download, int status, int reason) {
        synchronized (LOCK) {
            if (download.cancelled) {
                return;
            }
            download.status = status;
            download.reason = reason;
            download.lastModified = System.currentTimeMillis();
        }
        notifyChange(download.id);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Application app = RuntimeEnvironment.getApplication();
                Intent intent = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                intent.setPackage(app.getPackageName());
                intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download.id);
                app.sendBroadcast(intent);
            }
        });
    }

    /** As the download provider: the list URIs when a row is added, the row's URIs on a change. */
    private static void notifyChange(final Long id) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Application app = RuntimeEnvironment.getApplication();
                for (Uri base : new Uri[]{MY_DOWNLOADS, ALL_DOWNLOADS}) {
                    Uri uri = id == null ? base : Uri.withAppendedPath(base, String.valueOf(id));
                    app.getContentResolver().notifyChange(uri, null);
                }
            }
        });
    }

    private static final class Download {
        long id;
        Uri uri;
        Uri destination;
        String title;
        String description;
        String mimeType;
        List<Pair<String, String>> headers;
        volatile boolean cancelled;
        File file;
        int status;
        int reason;
        long totalBytes = -1;
        long bytesSoFar;
        long lastModified;
    }
}
