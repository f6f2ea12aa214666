/*
 * Centered confirmation popup for leaving the live room. Its close icon and cancel button only
 * dismiss it. The confirm button dismisses it and then notifies a listener that the caller
 * registers through the setter.
 */
package com.zalrerex.cloudlive.newclassiclive.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicLayoutExitLivePopupBinding;

/**
 * 退出确认弹窗：关闭、取消只关闭弹窗，确认关闭弹窗后回调
 */
public class ExitLivePopup extends CenterPopupView {
    /**
     * Optional, and read at click time, so it can be set before or after the popup is shown; when
     * it is null, confirm only closes the popup.
     */
    private OnExitLivePopupClickListener onExitLivePopupClickListener;

    public ExitLivePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.new_classic_layout_exit_live_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the popup's inflated content, which is the layout returned by getImplLayoutId.
        NewClassicLayoutExitLivePopupBinding binding = NewClassicLayoutExitLivePopupBinding.bind(getPopupImplView());
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            // Dismisses first, so the popup is already closing when the confirm handler runs, for
            // example when that handler finishes the activity.
            dismiss();
            if (onExitLivePopupClickListener != null) {
                onExitLivePopupClickListener.onConfirm();
            }
        });
    }

    public void setOnExitLivePopupClickListener(OnExitLivePopupClickListener onExitLivePopupClickListener) {
        this.onExitLivePopupClickListener = onExitLivePopupClickListener;
    }

    public interface OnExitLivePopupClickListener {
        void onConfirm();
    }
}
