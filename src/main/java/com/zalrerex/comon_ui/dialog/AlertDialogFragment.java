/*
 * Shows a two-button alert whose title, message and button labels travel in the fragment's
 * arguments, so they come back when the fragment is recreated. newInstance stores them;
 * onCreateDialog reads them back and builds an AlertDialog, falling back to the common cancel and
 * confirm strings when a label is null or empty. Only the confirm button reports back, through the
 * listener set with setAlertDialogListener.
 */
package com.zalrerex.comon_ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalrerex.comon_ui.R;

/**
 * 提示弹窗：标题、内容，取消与确定两个按钮；确定回调 AlertDialogListener
 */
public class AlertDialogFragment extends BaseDialogFragment {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_CANCEL = "cancel";
    private static final String EXTRA_CONFIRM = "confirm";

    /**
     * Kept only in this field and not in the arguments, so a recreated fragment starts with it
     * null and confirm then does nothing until it is set again.
     */
    private AlertDialogListener alertDialogListener;

    public static DialogFragment newInstance(String title, String content) {
        // The null labels select the default button texts in onCreateDialog.
        return newInstance(title, content, null, null);
    }

    public static DialogFragment newInstance(String title, String content, String cancelString, String confirmString) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_CONTENT, content);
        args.putString(EXTRA_CANCEL, cancelString);
        args.putString(EXTRA_CONFIRM, confirmString);
        fragment.setArguments(args);
        return fragment;
    }

    public void setAlertDialogListener(AlertDialogListener alertDialogListener) {
        this.alertDialogListener = alertDialogListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String cancel = args.getString(EXTRA_CANCEL);
        String confirm = args.getString(EXTRA_CONFIRM);
        // The cancel button gets no listener, so clicking it only dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(EXTRA_TITLE))
                .setMessage(args.getString(EXTRA_CONTENT))
                .setNegativeButton(TextUtils.isEmpty(cancel) ? getString(R.string.common_cancel) : cancel, null)
                .setPositiveButton(TextUtils.isEmpty(confirm) ? getString(R.string.common_confirm) : confirm, (dialog, which) -> {
                    if (alertDialogListener != null) {
                        alertDialogListener.onConfirm();
                    }
                })
                .create();
    }

    public interface AlertDialogListener {
        void onConfirm();
    }
}
