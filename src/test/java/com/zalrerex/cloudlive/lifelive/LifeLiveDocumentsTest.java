package com.zalrerex.cloudlive.lifelive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.DownloadTestCase;
import com.zalrerex.cloudlive.lifelive.activity.LifeLiveActivity;
import com.zalrerex.cloudlive.lifelive.fragment.MoreFeaturesDialogFragment;
import com.zalrerex.comon_ui.documentdownload.DocumentDownloadFragment;
import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/**
 * The class documents of a life live, listed and downloaded from the screen's "more"
 * panel after a login to the room.
 */
public class LifeLiveDocumentsTest extends DownloadTestCase {

    @Test
    public void theLivesDocumentsAreListedAndOneIsDownloaded() throws Exception {
        LifeLiveActivity live = logInTo("400302", "3002", "Kim", LifeLiveActivity.class);
        waitFor("the room", () -> live.findViewById(R.id.ivGoods).isShown());
        // the badge's frame took the place of the "more" icon
        ((ViewGroup) live.findViewById(R.id.ivMore)).getChildAt(0).performClick();
        MoreFeaturesDialogFragment more = shown(live, "morefearturesDialog", MoreFeaturesDialogFragment.class);
        RecyclerView features = more.getView().findViewById(R.id.rcv_feature);
        View documents = null;
        for (int i = 0; documents == null; i++) {
            View feature = ((ViewGroup) row(features, i).itemView).getChildAt(0);
            documents = live.getString(R.string.document_download).equals(((TextView) feature).getText().toString()) ? feature : null;
        }
        documents.performClick();

        DocumentDownloadFragment list = shown(live, "DocumentDownloadDialogFragment", DocumentDownloadFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerview);
        // row 1 first: until the answer comes the list holds its empty view alone
        assertEquals("Shopping list", text(row(rows, 1).itemView, R.id.tv_name));
        assertEquals("Knife skills", text(row(rows, 0).itemView, R.id.tv_name));
        assertEquals("3页", text(row(rows, 0).itemView, R.id.tv_page));

        row(rows, 0).itemView.findViewById(R.id.iv_download).performClick();
        waitFor("the download", () -> "已下载".equals(text(row(rows, 0).itemView, R.id.tv_status)));
        DocumentItem knifeSkills = DocumentDownloadManager.getInstance().getDownloadedDocumentList().get(0);
        assertArrayEquals(server.platform().file(server.platform().documentUrl(7302)), Files.readAllBytes(new File(knifeSkills.path).toPath()));

        // the list scrolled down a row at a time: the downloaded row's view, taken for another
        // document, shows that one's state
        View downloaded = row(rows, 0).itemView;
        waitFor("the row's view taken for another document", () -> {
            rows.scrollBy(0, downloaded.getHeight());
            return downloaded.isAttachedToWindow() && !"Knife skills".equals(text(downloaded, R.id.tv_name));
        });
        assertEquals("下载", text(downloaded, R.id.tv_status));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
