/*
 * Base for data-bound dialog fragments, where subclasses supply the layout id, an init hook and
 * window setup. onCreate fixes a frameless style. onCreateView inflates the binding, enables
 * cancel on outside touch and calls init before returning the root, so init can already use
 * mBinding. setWindowAttribute runs in onStart each time the dialog starts. A listener given to
 * setOnDismissListener is called on dismiss and then cleared.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.zalrerex.cloudlive.rtclive.R;

public abstract class BaseDialogFragment<DB extends ViewDataBinding> extends DialogFragment {
    protected DB mBinding;
    protected DialogInterface.OnDismissListener OnDismissListener;

    protected abstract int getLayoutId();

    protected abstract void init();

    protected abstract void setWindowAttribute();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.OTMVoteDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The fragment must be shown as a dialog, since getDialog() is only set in that mode.
        getDialog().setCanceledOnTouchOutside(true);

        init();

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (OnDismissListener != null) {
            OnDismissListener.onDismiss(dialog);
        }

        // Cleared after the call, so a listener runs at most once and must be set again before a
        // later show.
        OnDismissListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called after super.onStart(), which shows the dialog, so the window it changes already
        // exists.
        setWindowAttribute();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.OnDismissListener = onDismissListener;
    }
}
