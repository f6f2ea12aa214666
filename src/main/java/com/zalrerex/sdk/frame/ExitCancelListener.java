/*
 * Dialog button listener that only dismisses the leave dialog, so the fragment's activity keeps
 * running.
 */
package com.zalrerex.sdk.frame;

import android.content.DialogInterface;

/**
 * "Leave?" cancelled: the class goes on.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {
    final MtFragment fragment;

    ExitCancelListener(MtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
