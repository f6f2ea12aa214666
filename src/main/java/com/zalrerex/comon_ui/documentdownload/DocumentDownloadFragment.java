/*
 * A paged list of downloadable documents for one token. Its ViewModel is scoped to the activity,
 * so the page counter and the last posted list outlive this view. init records that leftover list
 * and requests the current page; the observer fills the adapter and advances the page; the
 * load-more callback asks for the next one. A tap on the download icon toggles the download in
 * DocumentDownloadManager, and a tap on a row opens a preview. onDestroyView resets the counter
 * and removes the manager's observers, so a new view starts again at page 1.
 */
package com.zalrerex.comon_ui.documentdownload;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.adapter.DocumentListAdapter;
import com.zalrerex.comon_ui.databinding.CommonFragmentDocumentDowmloadBinding;
import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

public class DocumentDownloadFragment extends Fragment {

    private CommonFragmentDocumentDowmloadBinding mBinding;

    private static final String EXTRA_TOKEN = "extra_token";

    private String mToken;

    private DocumentDownloadViewModel mViewModel;

    private DocumentListAdapter documentListAdapter;

    // Value the activity-scoped LiveData already held before this view asked for page 1.
    private Object mStaleDocuments;

    public static DocumentDownloadFragment newInstance(String token) {
        DocumentDownloadFragment fragment = new DocumentDownloadFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TOKEN, token);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mToken = arguments.getString(EXTRA_TOKEN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.common_fragment_document_dowmload, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Needed because the activity-scoped ViewModel keeps the counter after this view is gone.
        mViewModel.getPageInfo().reset();
        //取消当前所有观察者
        DocumentDownloadManager.getInstance().removeAllObserver();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run first, because it sets mViewModel and records the stale value.
        // initViewModel needs both the ViewModel and the adapter.
        init();
        initAdapter();
        initViewModel();
    }

    private void init() {
        mViewModel = ViewModelProviders.of(requireActivity()).get(DocumentDownloadViewModel.class);
        // This is read before the request goes out, so it can only be the earlier view's list,
        // never this view's reply.
        mStaleDocuments = mViewModel.documentLiveData.getValue();
        if (!TextUtils.isEmpty(mToken)) {
            // After a reset this is page 1.
            mViewModel.getDocumentList(mToken, mViewModel.getPageInfo().page);
        }
    }

    private void initAdapter() {
        documentListAdapter = new DocumentListAdapter();
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mBinding.recyclerview.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#80DCE4EB")));
        mBinding.recyclerview.setAdapter(documentListAdapter);

        documentListAdapter.setEmptyView(R.layout.common_document_list_empty_layout);

        // Only views registered here reach the child click listener below.
        documentListAdapter.addChildClickViewIds(R.id.iv_download);

        documentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_download) {
                DocumentItem documentItem = (DocumentItem) documentListAdapter.getData().get(position);
                if (documentItem == null) {
                    return;
                }
                // The live status is asked of the manager, so the same icon switches between pause
                // and start.
                int status = DocumentDownloadManager.getInstance().getStatus(documentItem);
                // 3: downloading, so a click pauses it
                if (status == 3) {
                    DocumentDownloadManager.getInstance().pauseDownload(documentItem);
                } else {
                    DocumentDownloadManager.getInstance().startDownload(documentItem);
                }
            }
        });


        documentListAdapter.setOnItemClickListener((adapter, view, position) -> {
            DocumentItem documentItem = (DocumentItem) documentListAdapter.getData().get(position);
            if (documentItem == null) {
                return;
            }
            PreviewDocumentUtil.previewDocument(requireContext(), documentItem);
        });


        // The observer has already advanced the counter, so this asks for the page after the last
        // one received.
        documentListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (!TextUtils.isEmpty(mToken)) {
                mViewModel.getDocumentList(mToken, mViewModel.getPageInfo().page);
            }
        });

    }


    private void initViewModel() {
        mViewModel.documentLiveData.observe(this, documentItems -> {
            if (documentListAdapter == null) {
                return;
            }
            // The list left from an earlier view is not a reply to this view's request.
            Object stale = mStaleDocuments;
            // Cleared on the first delivery, so only that delivery can be skipped.
            mStaleDocuments = null;
            // This compares references: only the exact leftover list object is dropped, and an
            // equal but distinct list is still shown.
            if (stale != null && documentItems == stale) {
                return;
            }
            documentListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // This check runs before nextPage below. The first reply arrives with page 1 and
            // replaces the list; the counter then moves to 2, and later replies are appended.
            if (mViewModel.getPageInfo().isFirstPage()) {
                documentListAdapter.setList(documentItems);
            } else {
                documentListAdapter.addData(documentItems);
            }

            // With PAGE_SIZE 10, a reply of 7 items, or a null or empty one, ends load-more. A
            // full reply of 10 marks this load as done, so another page may be requested.
            if (documentItems == null || documentItems.size() == 0 || documentItems.size() < DocumentDownloadViewModel.PAGE_SIZE) {
                documentListAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                documentListAdapter.getLoadMoreModule().loadMoreComplete();
            }
            // A failed request posts nothing, so the counter moves only after a reply has been
            // delivered.
            mViewModel.getPageInfo().nextPage();
        });
    }
}
