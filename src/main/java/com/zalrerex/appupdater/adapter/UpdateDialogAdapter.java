/*
 * Base class for dialog factories: callers use createDialog, which only forwards to the abstract
 * onCreateDialog that subclasses implement. Every argument except context may be null, so
 * implementations must check updateInfo and both listeners before use.
 */
package com.zalrerex.appupdater.adapter;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.Nullable;

import com.zalrerex.appupdater.UpdateInfo;
import com.zalrerex.appupdater.listener.OnUpdateDialogNegativeActionListener;
import com.zalrerex.appupdater.listener.OnUpdateDialogPositiveActionListener;

public abstract class UpdateDialogAdapter {

    public Dialog createDialog(Context context,
                               @Nullable UpdateInfo updateInfo,
                               @Nullable OnUpdateDialogPositiveActionListener onPositiveActionListener,
                               @Nullable OnUpdateDialogNegativeActionListener onNegativeActionListener) {
        return onCreateDialog(context, updateInfo, onPositiveActionListener, onNegativeActionListener);
    }

    /**
     * 创建对话框
     */
    public abstract Dialog onCreateDialog(Context context,
                                          @Nullable UpdateInfo updateInfo,
                                          @Nullable OnUpdateDialogPositiveActionListener onPositiveActionListener,
                                          @Nullable OnUpdateDialogNegativeActionListener onNegativeActionListener);
}
