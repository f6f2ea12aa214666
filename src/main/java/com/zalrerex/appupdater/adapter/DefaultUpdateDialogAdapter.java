/*
 * Supplies a plain AlertDialog for a found update, with a fixed title, the update message or a
 * default tip, and two buttons that forward to the positive and negative listeners. Because it is
 * non-cancelable, back presses do nothing and only the buttons act. AlertDialog buttons also
 * dismiss the dialog after their handlers run.
 */
package com.zalrerex.appupdater.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zalrerex.appupdater.R;
import com.zalrerex.appupdater.UpdateInfo;
import com.zalrerex.appupdater.listener.OnUpdateDialogNegativeActionListener;
import com.zalrerex.appupdater.listener.OnUpdateDialogPositiveActionListener;

public class DefaultUpdateDialogAdapter extends UpdateDialogAdapter {

    @Override
    public Dialog onCreateDialog(final Context context, final UpdateInfo updateInfo,
                                 final OnUpdateDialogPositiveActionListener onPositiveActionListener,
                                 final OnUpdateDialogNegativeActionListener onNegativeActionListener) {
        return new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(context.getResources().getString(R.string.new_version_title))
                .setMessage(updateInfo != null && !TextUtils.isEmpty(updateInfo.getUpdateMessage())
                        ? updateInfo.getUpdateMessage()
                        : context.getResources().getString(R.string.new_version_tip))
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Either listener may be null; then the button only closes the dialog.
                        if (onPositiveActionListener != null) {
                            onPositiveActionListener.onPositiveAction(updateInfo);
                        }
                    }
                })
                .setNegativeButton(R.string.update_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (onNegativeActionListener != null) {
                            onNegativeActionListener.onNegativeAction();
                        }
                    }
                })
                .create();
    }
}
