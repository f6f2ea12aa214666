/*
 * A single callback for the dialog's confirm action; it gets the UpdateInfo shown, which may be
 * null.
 */
package com.zalrerex.appupdater.listener;

import androidx.annotation.Nullable;

import com.zalrerex.appupdater.UpdateInfo;

public interface OnUpdateDialogPositiveActionListener {
    void onPositiveAction(@Nullable UpdateInfo updateInfo);
}
