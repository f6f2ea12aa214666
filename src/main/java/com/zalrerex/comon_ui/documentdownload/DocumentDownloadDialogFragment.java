/*
 * Shows a bottom sheet with a title and, below it, a DocumentDownloadFragment built for one token.
 * newInstance puts the token in the arguments, onCreate reads it back, and onViewCreated places
 * the child fragment into the sheet's container only when the token is not empty. onStart then
 * sets the sheet's height.
 */
package com.zalrerex.comon_ui.documentdownload;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentDocumentDownloadBinding;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;
import com.zalrerex.widget.util.DensityUtil;

/**
 * Bottom sheet that hosts DocumentDownloadFragment for the token passed in newInstance: the
 * portrait counterpart of DocDownloadLandDialogFragment.
 */
public class DocumentDownloadDialogFragment extends BaseBottomSheetDialogFragment {

    private static final String EXTRA_TOKEN = "extra_token";

    /**
     * Read in onCreate; when it is null or empty, the container stays empty.
     */
    private String mToken;

    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    private CommonDialogFragmentDocumentDownloadBinding mViewBinding;

    public static DocumentDownloadDialogFragment newInstance(String token) {
        DocumentDownloadDialogFragment fragment = new DocumentDownloadDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TOKEN, token);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToken = requireArguments().getString(EXTRA_TOKEN);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = CommonDialogFragmentDocumentDownloadBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewBinding.tvTitle.setText(R.string.common_document_download_title);
        if (!TextUtils.isEmpty(mToken)) {
            // The child goes through the child fragment manager so it lives and dies with this
            // sheet; replace keeps a single child in the container if the view is created again.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, DocumentDownloadFragment.newInstance(mToken));
            // Committing now attaches the child before this method returns, and allowing state
            // loss keeps the commit from being rejected once state has been saved.
            ft.commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The height is set in onStart, after the view exists, by changing its layout params.
        View view = getView();
        if (view != null) {
            // The sheet is 462 dp high, like the other class-activity sheets.
            view.getLayoutParams().height = DensityUtil.dip2px(requireContext(), 462);
        }
    }
}
