/*
 * Shows a small, centred, non-cancelable dialog that dismisses itself 3 s after its view is
 * created. onCreateView calls init, which posts one close runnable on a handler, and onDestroyView
 * removes that same runnable so it cannot fire after the view is gone. onStart sizes the window to
 * 150 by 150 dp with a transparent background.
 */
package com.zalrerex.comon_ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentQuickAnswerSheetSuccessBinding;
import com.zalrerex.widget.dialogfragment.BaseDialogFragment;

public class QuickAnswerSheetSuccessDialogFragment extends BaseDialogFragment {
    private CommonDialogFragmentQuickAnswerSheetSuccessBinding mViewBinding;
    private final Handler mHandler = new Handler();
    /**
     * Kept as a single instance so onDestroyView can remove exactly the callback that delayDismiss
     * posted.
     */
    private final Runnable mCloseRunnable = () -> close();

    private void close() {
        // dismissAllowingStateLoss still works if the delayed callback runs after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }

    private void delayDismiss() {
        mHandler.postDelayed(mCloseRunnable, 3 * 1000);
    }

    private void init() {
        delayDismiss();
    }

    public static QuickAnswerSheetSuccessDialogFragment newInstance() {
        return new QuickAnswerSheetSuccessDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogFullScreenStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = CommonDialogFragmentQuickAnswerSheetSuccessBinding.inflate(inflater);
        init();
        return mViewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // 实现弹窗背景透明
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) DensityUtil.dip2px(requireContext(), 150), (int) DensityUtil.dip2px(requireContext(), 150));
    }

    @Override
    public void onDestroyView() {
        // Removed before super so a pending close cannot dismiss the dialog once its view is torn
        // down.
        mHandler.removeCallbacks(mCloseRunnable);
        super.onDestroyView();
    }

}
