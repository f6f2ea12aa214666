/*
 * Lists downloadable documents page by page for the token given to newInstance. Each row lets the
 * user start or pause a download, and tapping a row previews the document. The view model is
 * scoped to the activity, so its page info and document LiveData outlive this fragment's view.
 * onViewCreated sets up the view model in init before the adapter and the observer, which both use
 * it. Each accepted emission of the document LiveData replaces the list on the first page or
 * appends on later pages, then advances the page counter that the next load-more request reads.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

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

import com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter.RtcDocumentListAdapter;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonFragmentDocumentDowmloadBinding;
import com.zalrerex.comon_ui.documentdownload.DocumentDownloadViewModel;
import com.zalrerex.comon_ui.documentdownload.PreviewDocumentUtil;
import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

/**
 * 文档下载界面
 */
public class RtcDocumentDownloadFragment extends Fragment {
    /**
     * Key for the token in the fragment arguments.
     */
    private static final String EXTRA_TOKEN = "extra_token";

    private CommonFragmentDocumentDowmloadBinding mBinding;
    private DocumentDownloadViewModel mViewModel;
    private RtcDocumentListAdapter documentListAdapter;
    private String mToken;
    /**
     * Holds the LiveData value present when observing starts. LiveData hands its current value to
     * a new observer, and that value may be left from an earlier view, so the first matching
     * delivery is skipped rather than shown again.
     */
    private Object mStaleDocuments;

    private void init() {
        // Scoped to the activity, so the same instance and its page info are shared with any other
        // user of this view model class in that activity and survive this fragment's recreation.
        mViewModel = ViewModelProviders.of(requireActivity()).get(DocumentDownloadViewModel.class);
        // Without a token nothing is requested, and the list shows its empty layout.
        if (!TextUtils.isEmpty(mToken)) {
            mViewModel.getDocumentList(mToken, mViewModel.getPageInfo().page);
        }
    }

    private void initAdapter() {
        documentListAdapter = new RtcDocumentListAdapter();
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerview.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#292C30")));
        mBinding.recyclerview.setAdapter(documentListAdapter);
        documentListAdapter.setEmptyView(R.layout.common_document_list_empty_layout);
        documentListAdapter.addChildClickViewIds(R.id.iv_download);
        // Only the download icon is registered for child clicks. When the manager reports status 3
        // for the item the tap pauses it; any other status starts the download.
        documentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.iv_download) {
                DocumentItem data = documentListAdapter.getData().get(position);
                if (data == null) {
                    return;
                }
                if (DocumentDownloadManager.getInstance().getStatus(data) == 3) {
                    DocumentDownloadManager.getInstance().pauseDownload(data);
                } else {
                    DocumentDownloadManager.getInstance().startDownload(data);
                }

            }
        });
        // A row tap opens a preview of that document through the shared preview helper.
        documentListAdapter.setOnItemClickListener((adapter, view, position) -> {
            DocumentItem documentItem = documentListAdapter.getData().get(position);
            if (documentItem == null) {
                return;
            }
            PreviewDocumentUtil.previewDocument(requireContext(), documentItem);
        });
        //设置加载更多监听
        documentListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (!TextUtils.isEmpty(mToken)) {
                mViewModel.getDocumentList(mToken, mViewModel.getPageInfo().page);
            }
        });
    }

    private void initViewModel() {
        mStaleDocuments = mViewModel.documentLiveData.getValue();
        mViewModel.documentLiveData.observe(getViewLifecycleOwner(), documents -> {
            if (documentListAdapter == null) {
                return;
            }
            // Compares by identity, so only the exact object seen at observe time is skipped, and
            // only once. mStaleDocuments is cleared either way so that later emissions pass.
            if (mStaleDocuments != null && documents == mStaleDocuments) {
                mStaleDocuments = null;
                return;
            }
            mStaleDocuments = null;
            documentListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // The first page replaces the rows and later pages append. After a reset, the first
            // emission replaces, nextPage moves on, and the next emission appends.
            if (mViewModel.getPageInfo().isFirstPage()) {
                documentListAdapter.setList(documents);
            } else {
                documentListAdapter.addData(documents);
            }
            // A page of 10 or more items marks loading complete so that more can be requested. A
            // null, empty or shorter page ends loading; for example, 7 items shows the end state.
            if (documents != null && documents.size() != 0 && documents.size() >= 10) {
                documentListAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                documentListAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Advanced after every accepted emission, so the next getDocumentList call asks for
            // the following page.
            mViewModel.getPageInfo().nextPage();
        });
    }

    public static RtcDocumentDownloadFragment newInstance(String token) {
        RtcDocumentDownloadFragment fragment = new RtcDocumentDownloadFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so onCreate can read it back, including after the system recreates
        // the fragment.
        bundle.putString(EXTRA_TOKEN, token);
        fragment.setArguments(bundle);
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
        // Reset so the next view asks for the first page again; otherwise the activity-scoped view
        // model would keep the advanced page.
        mViewModel.getPageInfo().reset();
        // Tells the download manager to drop its observers when this list goes away.
        DocumentDownloadManager.getInstance().removeAllObserver();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initAdapter();
        initViewModel();
    }

}
