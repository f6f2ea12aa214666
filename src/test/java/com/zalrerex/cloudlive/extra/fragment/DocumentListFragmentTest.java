/*
 * Covers the document tab of the course list (tab 3) against the test server. The tests log into a
 * class, fetch its documents through the `DocumentDownloadManager` singleton and download them as
 * the class panel does, then check what the tab lists. The manager is the state shared by the
 * helpers and the tab. After a download made outside the tab, the tests show tab 0 and then tab 3
 * again before expecting it listed. Rows are found by name through the adapter's data, then
 * scrolled to and waited for, because a row's view holder exists only once it has been bound.
 */
package com.zalrerex.cloudlive.extra.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zalrerex.cloudlive.DownloadTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.extra.activity.CourseListActivity;
import com.zalrerex.comon_ui.adapter.DocumentListAdapter;
import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;
import com.zalrerex.sdk.event.Callback;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Class documents downloaded in a class: listed in the tab "课件下载", previewed, deleted with a
 * swipe, downloaded again.
 */
public class DocumentListFragmentTest extends DownloadTestCase {
    /**
     * Exact document names in the class's list; `find` matches on them.
     */
    private static final String SLIDES = "Lesson 3 slides";
    private static final String WORKSHEET = "Lesson 3 worksheet";

    @Test
    public void theDocumentsDownloadedInClassAreListedPreviewedDeletedAndDownloadedAgain() throws Exception {
        CourseListActivity list = startApp("1001");
        // The class login yields the access token that the document list request needs.
        String token = logIn(list, "Algebra live: lesson 3", "0000", "Kim").getAccess_token();
        List<DocumentItem> documents = classDocuments(token);
        download(find(documents, SLIDES));
        download(find(documents, WORKSHEET));

        showTab(list, 3);
        // Newest download first: the worksheet, downloaded last, sits above the slides.
        waitFor("the documents", () -> names(list).equals(Arrays.asList(WORKSHEET, SLIDES)));
        View slides = row(list, SLIDES);
        assertEquals("12页", text(slides, R.id.tv_page));
        assertEquals("pdf", text(slides, R.id.tv_ext));
        assertEquals("已下载", text(slides, R.id.tv_status));
        // A downloaded row hides its download icon.
        assertFalse(slides.findViewById(R.id.iv_download).isShown());

        // Tapping the row opens the stored file in a viewer through the app's FileProvider, so the
        // stream read below comes from the stored copy.
        slides.findViewById(R.id.constraintLayout).performClick();
        Intent preview = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals("application/pdf", preview.getType());
        assertTrue((preview.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = preview.getData();
        assertEquals("com.zalrerex.cloudlive.fileProvider", uri.getAuthority());
        try (InputStream in = app().getContentResolver().openInputStream(uri)) {
            // The preview must match, byte for byte, what the server serves for document 7001.
            assertArrayEquals(server.platform().file(server.platform().documentUrl(7001)), in.readAllBytes());
        }

        // The stored path is captured before the delete, while the item is still in the manager's
        // stored list.
        File stored = new File(find(stored(), SLIDES).path);
        SwipeRecyclerView rows = tab(list, DocumentListFragment.class).getView().findViewById(R.id.recyclerview);
        // The swipe menu is opened in code at the row's adapter position instead of by a drag
        // gesture.
        rows.smoothOpenRightMenu(names(list).indexOf(SLIDES));
        SwipeMenuLayout swiped = (SwipeMenuLayout) row(list, SLIDES);
        // Robolectric draws no frames: the scroll a frame would compute is computed here
        waitFor("the swipe menu", () -> {
            swiped.computeScroll();
            return swiped.isRightCompleteOpen();
        });
        TextView delete = findText(swiped, "删除");
        ((View) delete.getParent()).performClick();
        waitFor("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the row gone", () -> names(list).equals(Collections.singletonList(WORKSHEET)));
        // Deleting the row also removes the stored file.
        assertFalse(stored.exists());

        // The slides are fetched from the class list again and downloaded; showing tab 0 and then
        // tab 3 brings the tab up to date.
        download(find(classDocuments(token), SLIDES));
        showTab(list, 0);
        showTab(list, 3);
        // The slides now come first as the newest download.
        waitFor("the document listed again", () -> names(list).equals(Arrays.asList(SLIDES, WORKSHEET)));
    }

    @Test
    public void aFailedOrPausedDocumentIsNotListedAndStartedAgainCompletesWithTheServersFile() throws Exception {
        CourseListActivity list = startApp("1001");
        String token = logIn(list, "Algebra live: lesson 3", "0000", "Kim").getAccess_token();
        List<DocumentItem> documents = classDocuments(token);
        DocumentItem slides = find(documents, SLIDES);
        DocumentItem quadratic = find(documents, "Quadratic equations");
        DocumentDownloadManager manager = DocumentDownloadManager.getInstance();
        // The server fails document 7003 with status 500; the quadratic download must end in ERROR
        // and leave no file behind.
        server.platform().failDocument(7003, 500);
        manager.startDownload(quadratic);
        waitFor("the failure", () -> manager.getStatus(quadratic) == DocumentItem.ERROR);
        assertFalse(new File(quadratic.path).exists());

        // With the rate set to half the slides' size, the download is slow enough to be paused
        // after more than a quarter; for example, a 40000-byte file is paused after more than
        // 10000 bytes.
        int size = server.platform().file(slides.downURL).length;
        server.platform().fileRate(size / 2);
        manager.startDownload(slides);
        waitFor("a part of the slides", () -> manager.getProgress(slides) > size / 4);
        manager.pauseDownload(slides);
        waitFor("the pause", () -> manager.getStatus(slides) == DocumentItem.PAUSED);
        long kept = manager.getProgress(slides);
        // The progress kept on pause is below the full size.
        assertTrue(kept < size);
        showTab(list, 3);
        // Neither the failed nor the paused document shows in the tab.
        assertTrue(names(list).isEmpty());

        // Passing 0 lifts the failure and the rate limit, after which both downloads complete.
        server.platform().failDocument(7003, 0);
        server.platform().fileRate(0);
        List<String> resumed = new ArrayList<>();
        // The observer records the arguments of the connected callback to show whether the restart
        // continues from the kept bytes.
        manager.addObserver(slides, new Observer() {
            @Override
            public void connected(DocumentItem item, String etag, boolean isContinue, int soFar, int total) {
                resumed.add(isContinue + " " + soFar + " " + total);
            }
        });
        download(slides);
        // Exactly one connection, continuing from the paused byte count up to the full size; for
        // example, 12000 kept of 40000 gives "true 12000 40000".
        assertEquals(Collections.singletonList("true " + kept + " " + size), resumed);
        download(quadratic);
        // Both stored files have the server's MD5, so the resumed part was written at the right
        // offset.
        assertEquals(server.platform().fileMd5(slides.downURL), md5(new File(slides.path)));
        assertEquals(server.platform().fileMd5(quadratic.downURL), md5(new File(quadratic.path)));
        showTab(list, 0);
        showTab(list, 3);
        // The quadratic document, completed last, is listed first.
        waitFor("the documents listed", () -> names(list).equals(Arrays.asList("Quadratic equations", SLIDES)));
    }

    /** The class's documents (first page) as the class's document panel asks for them. */
    private static List<DocumentItem> classDocuments(String token) {
        // The callback may come from another thread, so its result is handed over in a list that
        // the wait polls; only page 1 is requested.
        List<List<DocumentItem>> answer = new ArrayList<>();
        DocumentDownloadManager.getInstance().getDocumentList(token, 1, new Callback<List<DocumentItem>>() {
            @Override
            public void success(List<DocumentItem> result) {
                answer.add(result);
            }

            @Override
            public void failed(String msg) {
                // A failed request throws with the server's message.
                throw new AssertionError(msg);
            }
        });
        waitFor("the documents of the class", () -> !answer.isEmpty());
        return answer.get(0);
    }

    /** Downloads the document as the class's document panel does and waits till it is done. */
    private static void download(DocumentItem document) {
        DocumentDownloadManager.getInstance().startDownload(document);
        // Waits for both the COMPLETED status and the document's presence in the stored list,
        // because the tab and later steps read that list.
        waitFor(document.name + " downloaded", () -> DocumentDownloadManager.getInstance().getStatus(document) == DocumentItem.COMPLETED
                && stored().stream().anyMatch(item -> item.name.equals(document.name)));
    }

    /**
     * Exact name match; a missing name fails the test instead of returning null.
     */
    private static DocumentItem find(List<DocumentItem> documents, String name) {
        for (DocumentItem document : documents) {
            if (name.equals(document.name)) {
                return document;
            }
        }
        throw new AssertionError("no document " + name);
    }

    private static String md5(File file) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** A row of the class's document panel hears of its document's download. */
    private static class Observer implements DocumentDownloadManager.DocumentDownLoadObserver {
        @Override
        public void pending(DocumentItem item, int soFar, int total) {
        }

        @Override
        public void connected(DocumentItem item, String etag, boolean isContinue, int soFar, int total) {
        }

        @Override
        public void progress(DocumentItem item, int soFar, int total) {
        }

        @Override
        public void paused(DocumentItem item, int soFar, int total) {
        }

        @Override
        public void completed(DocumentItem item) {
        }

        @Override
        public void error(DocumentItem item, Throwable e) {
        }
    }

    /**
     * The manager's list of downloaded documents; each item's `path` is where its file was stored.
     */
    private static List<DocumentItem> stored() {
        return DocumentDownloadManager.getInstance().getDownloadedDocumentList();
    }

    /**
     * Names in the adapter's data order, read through the swipe list's `getOriginAdapter` rather
     * than `getAdapter`.
     */
    private static List<String> names(CourseListActivity list) {
        RecyclerView rows = tab(list, DocumentListFragment.class).getView().findViewById(R.id.recyclerview);
        List<String> names = new ArrayList<>();
        ((DocumentListAdapter) ((SwipeRecyclerView) rows).getOriginAdapter()).getData()
                .forEach(document -> names.add(document.name));
        return names;
    }

    /**
     * Scrolls to the row and waits until its view holder is bound, since
     * `findViewHolderForAdapterPosition` gives null for rows that are not laid out.
     */
    private static View row(CourseListActivity list, String name) {
        RecyclerView rows = tab(list, DocumentListFragment.class).getView().findViewById(R.id.recyclerview);
        int position = names(list).indexOf(name);
        rows.scrollToPosition(position);
        waitFor("the row of " + name, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose text is exactly `text`; returns null if none is
     * found.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
