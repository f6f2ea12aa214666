/*
 * Holds the document list LiveData and a page counter, created on first use, that the list views
 * share. getDocumentList asks DocumentDownloadManager for one page and posts the result when it
 * succeeds. A failure is only logged, so observers get nothing.
 */
package com.zalrerex.comon_ui.documentdownload;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.zalrerex.comon_ui.common.SingleLiveEvent;
import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;
import com.zalrerex.sdk.event.Callback;

import java.util.List;

public class DocumentDownloadViewModel extends ViewModel {

    /**
     * Used only by the list view to spot the last page; it is not sent with the request.
     */
    public static final int PAGE_SIZE = 10;

    public SingleLiveEvent<List<DocumentItem>> documentLiveData = new SingleLiveEvent<>();

    private PageInfo pageInfo;


    public void getDocumentList(String viewToken, int page) {
        DocumentDownloadManager.getInstance().getDocumentList(viewToken, page, new Callback<List<DocumentItem>>() {
            @Override
            public void failed(String msg) {
                Log.d("qmz", "failed: " + msg);
            }

            @Override
            public void success(List<DocumentItem> documentItems) {
                // postValue lets the callback arrive on any thread; observers receive the value on
                // the main thread.
                documentLiveData.postValue(documentItems);
            }
        });
    }

    public PageInfo getPageInfo() {
        if (pageInfo == null) {
            pageInfo = new PageInfo();
        }
        return pageInfo;
    }

    public class PageInfo {

        public int page = 1;

        public boolean isFirstPage() {
            return page == 1;
        }

        public void nextPage() {
            page++;
        }

        public void reset() {
            page = 1;
        }
    }
}
