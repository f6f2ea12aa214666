/*
 * Shows the landscape "more" panel as a frameless, undimmed dialog docked to the bottom-right
 * corner, 375dp wide and full height. Clicks from the embedded MorePanel are passed on to a single
 * OnMorePanelClickListener, which the host sets with setOnMorePanelClickListener. The close icon
 * dismisses the dialog. The binding is created in onCreateView and used in onViewCreated. Window
 * setup waits for onStart, when the dialog's window exists.
 */
package com.zalrerex.cloudlive.newclassiclive.live.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicDialogFragmentLandMoreBinding;
import com.zalrerex.cloudlive.newclassiclive.widget.input.MorePanel;
import com.zalrerex.widget.util.DensityUtil;

public class LandMoreDialogFragment extends DialogFragment {

    private NewClassicDialogFragmentLandMoreBinding mViewBinding;
    /**
     * Optional host callback. Each relay checks it for null, so clicks do nothing while no
     * listener is set.
     */
    private OnMorePanelClickListener onMorePanelClickListener;

    public LandMoreDialogFragment() {

    }

    public static LandMoreDialogFragment newInstance() {
        return new LandMoreDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NO_FRAME, R.style.CustomDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = NewClassicDialogFragmentLandMoreBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, so the window setup
        // is skipped in that case.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            // Clearing FLAG_DIM_BEHIND keeps the content behind the panel undimmed while the panel
            // is open.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.END | Gravity.BOTTOM);
            // Removing the decor padding lets the panel reach the screen edge. setLayout then
            // fixes the width at 375dp converted to pixels and the height at the full window.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.pop_enter_exit_anim);
            window.setLayout((int) DensityUtil.dip2px(requireContext(), 375), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewBinding.morePanel.setOnMorePanelClickListener(new MorePanel.OnMorePanelClickListener() {
            @Override
            public void onAlbumClick() {
                if (onMorePanelClickListener != null) {
                    onMorePanelClickListener.onAlbumClick();
                }
            }

            @Override
            public void onDocDownloadClick() {
                if (onMorePanelClickListener != null) {
                    onMorePanelClickListener.onDocDownloadClick();
                }
            }

            @Override
            public void onNetClick() {
                if (onMorePanelClickListener != null) {
                    onMorePanelClickListener.onNetClick();
                }
            }

            @Override
            public void onNoticeClick() {
                // Unlike the other items, a notice click also closes the dialog, and it does so
                // only when a listener is set.
                if (onMorePanelClickListener != null) {
                    onMorePanelClickListener.onNoticeClick();
                    dismiss();
                }
            }

            @Override
            public void onQuestionClick() {
                if (onMorePanelClickListener != null) {
                    onMorePanelClickListener.onQuestionClick();
                }
            }

            @Override
            public void onReportClick() {
                if (onMorePanelClickListener != null) {
                    onMorePanelClickListener.onReportClick();
                }
            }
        });
        mViewBinding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setOnMorePanelClickListener(OnMorePanelClickListener onMorePanelClickListener) {
        this.onMorePanelClickListener = onMorePanelClickListener;
    }

    public interface OnMorePanelClickListener {
        void onAlbumClick();

        void onDocDownloadClick();

        void onNetClick();

        void onNoticeClick();

        void onQuestionClick();

        void onReportClick();
    }

}
