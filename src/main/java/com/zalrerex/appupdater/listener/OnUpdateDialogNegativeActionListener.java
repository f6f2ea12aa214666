/*
 * A single no-argument callback for the dialog's dismissing action.
 */
package com.zalrerex.appupdater.listener;

public interface OnUpdateDialogNegativeActionListener {
    void onNegativeAction();
}
