/*
 * Shows downloaded documents in a swipeable list where a row can be swiped to delete, its download
 * icon tapped to start or pause, and the row tapped to preview. initView builds the adapter, swipe
 * menu and click listeners. initData asks the view model to load the list and pushes each emitted
 * list into the adapter. Deletion runs on an IO thread through the shared DocumentDownloadManager
 * and, once it completes, reloads through the view model so the LiveData observer refreshes the
 * rows.
 */
package com.zalrerex.cloudlive.extra.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.databinding.FragmentDocumentListBinding;
import com.zalrerex.cloudlive.extra.viewmodel.DocumentListViewModel;
import com.zalrerex.cloudlive.rtclive.base.BaseDatabindingFragment;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.adapter.DocumentListAdapter;
import com.zalrerex.comon_ui.documentdownload.PreviewDocumentUtil;
import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DocumentListFragment extends BaseDatabindingFragment<FragmentDocumentListBinding, DocumentListViewModel> {

    private DocumentListAdapter documentListAdapter;

    /**
     * Runs deleteDownload on an IO thread and handles the outcome on the main thread. A true
     * result completes the stream, which reloads the list and shows the success toast. A false
     * result shows the failure toast and never completes, so the list is left as it was. A thrown
     * exception reaches onError.
     */
    private void deleteDocument(DocumentItem documentItem) {
        Observable.<String>create(emitter -> {
            if (DocumentDownloadManager.getInstance().deleteDownload(documentItem)) {
                emitter.onComplete();
            } else {
                showToast("删除失败");
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showToast("删除失败");
                    }

                    @Override
                    public void onComplete() {
                        // The reload reaches the screen only through the documentLiveData observer
                        // registered in initData, which replaces the adapter's list.
                        baseViewModel.getDocumentList();
                        showToast("删除成功");
                    }
                });
    }

    public static DocumentListFragment newInstance() {
        return new DocumentListFragment();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_document_list;
    }

    @Override
    protected void initData() {
        baseViewModel.getDocumentList();
        // Bound to the view lifecycle, so emissions stop once the view is destroyed.
        baseViewModel.documentLiveData.observe(getViewLifecycleOwner(), new Observer<List<DocumentItem>>() {
            @Override
            public void onChanged(List<DocumentItem> documentItems) {
                // Emissions that arrive while no adapter exists are dropped rather than stored.
                if (documentListAdapter == null) {
                    return;
                }
                documentListAdapter.setList(documentItems);
            }
        });

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDatabinding.recyclerview.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // Each row gets one 71dp-wide delete item on the right side. A height of -1 is the
            // match-parent layout value, so the item fills the row height.
            int width = (int) DensityUtil.dip2px(requireContext(), 71);
            SwipeMenuItem downloadMenuItem = new SwipeMenuItem(requireActivity()).setBackgroundColor(Color.parseColor("#EA4F3D"))
                    .setText("删除")
                    .setHeight((-1))
                    .setWidth(width)
                    .setTextColor(Color.WHITE);
            rightMenu.addMenuItem(downloadMenuItem);
        });
        mDatabinding.recyclerview.setOnItemMenuClickListener((menuBridge, pos) -> {
            DocumentItem documentItem = documentListAdapter.getItem(pos);
            // A null row leaves the menu open and does nothing.
            if (documentItem == null) {
                return;
            }
            menuBridge.closeMenu();
            // Only the right menu is ever populated, so only that direction leads to deletion.
            if (menuBridge.getDirection() == -1) {
                deleteDocument(documentItem);
            }
        });
        documentListAdapter = new DocumentListAdapter();
        mDatabinding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        mDatabinding.recyclerview.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#80DCE4EB")));  //分割线
        mDatabinding.recyclerview.setAdapter(documentListAdapter);

        documentListAdapter.setEmptyView(R.layout.fragment_document_list_empty);
        documentListAdapter.addChildClickViewIds(R.id.iv_download);
        documentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_download) {
                DocumentItem documentItem = documentListAdapter.getData().get(position);
                if (documentItem == null) {
                    return;
                }
                // Status 3 pauses the download. Every other status starts it.
                int status = DocumentDownloadManager.getInstance().getStatus(documentItem);
                if (status == 3) {
                    DocumentDownloadManager.getInstance().pauseDownload(documentItem);
                } else {
                    DocumentDownloadManager.getInstance().startDownload(documentItem);
                }

            }
        });


        documentListAdapter.setOnItemClickListener((adapter, view, position) -> {
            DocumentItem documentItem = documentListAdapter.getData().get(position);
            if (documentItem == null) {
                return;
            }
            PreviewDocumentUtil.previewDocument(requireContext(), documentItem);
        });

    }

    @Override
    public void onDestroyView() {
        // Removes every observer registered on the shared manager singleton, not only ones added
        // by this fragment.
        DocumentDownloadManager.getInstance().removeAllObserver();
        super.onDestroyView();
    }
}
