/*
 * A side-panel dialog that hosts DocumentDownloadFragment. newInstance stores the token in the
 * arguments and onCreate reads it back. onViewCreated embeds the list fragment when the token is
 * not empty and wires the close icon. onStart shapes the window into an undimmed panel pinned to
 * the bottom end corner, 375 dp wide and full height.
 */
package com.zalrerex.comon_ui.documentdownload;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentLandDocDownloadBinding;

public class DocDownloadLandDialogFragment extends DialogFragment {

    private static final String EXTRA_TOKEN = "extra_token";

    private String mToken;

    private CommonDialogFragmentLandDocDownloadBinding mViewBinding;

    public static DocDownloadLandDialogFragment newInstance(String token) {
        DocDownloadLandDialogFragment fragment = new DocDownloadLandDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TOKEN, token);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no frame, so the look comes from the CustomDialogFragment style and the layout.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialogFragment);
        // Expects the arguments set by newInstance.
        mToken = getArguments().getString(EXTRA_TOKEN);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = CommonDialogFragmentLandDocDownloadBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings go in onStart because the dialog and its window exist by then. getDialog
        // is null when the fragment is not shown as a dialog.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.END + Gravity.BOTTOM);
            // Clearing the decor view's padding lets the content fill the exact size set below.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout((int) DensityUtil.dip2px(requireContext(), 375), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(mToken)) {
            // The child fragment manager ties the list fragment's lifecycle to this dialog.
            // replace keeps a single list in the container, and commitNow attaches it before this
            // method returns.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            Fragment fragment = DocumentDownloadFragment.newInstance(mToken);
            ft.replace(R.id.fragment_container, fragment);
            ft.commitNowAllowingStateLoss();
        }

        mViewBinding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

}
