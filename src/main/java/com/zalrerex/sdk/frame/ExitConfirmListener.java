/*
 * Dialog button listener that dismisses the leave dialog and then finishes the activity holding
 * the fragment.
 */
package com.zalrerex.sdk.frame;

import android.content.DialogInterface;

/**
 * "Leave?" confirmed: the screen that holds the class closes.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MtFragment fragment;

    ExitConfirmListener(MtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // getActivity() returns null once the fragment is detached, and finishing is then skipped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
