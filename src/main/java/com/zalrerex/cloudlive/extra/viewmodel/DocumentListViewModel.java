/*
 * Loads the list of already downloaded documents from DocumentDownloadManager and publishes it
 * through documentLiveData for observers.
 */
package com.zalrerex.cloudlive.extra.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalrerex.cloudlive.rtclive.base.BaseViewModel;
import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;

import java.util.List;

public class DocumentListViewModel extends BaseViewModel {
    public MutableLiveData<List<DocumentItem>> documentLiveData = new MutableLiveData<>();

    public DocumentListViewModel(@NonNull Application application) {
        super(application);
    }

    public void getDocumentList() {
        List<DocumentItem> documentList = DocumentDownloadManager.getInstance().getDownloadedDocumentList();
        // postValue can be called from any thread and delivers on the main thread. If it is posted
        // twice before delivery, only the newer list is seen.
        documentLiveData.postValue(documentList);
    }
}
