/*
 * Shows alert dialogs while keeping the most recently shown one in a static weak reference, so the
 * factory never keeps a fragment alive on its own. Each show call first dismisses the tracked
 * dialog, then builds an AlertDialogFragment. It wraps the caller's listener so that a confirm
 * dismisses the dialog before the listener is told.
 */
package com.zalrerex.comon_ui.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public class AlertDialogFactory {
    private static WeakReference<DialogFragment> wrDialogFragment;

    /**
     * Dismisses with state loss allowed, so this also works after the host has saved its state.
     * The reference is cleared even when the fragment is already gone, so a repeat call does
     * nothing.
     */
    public static void dismiss() {
        if (wrDialogFragment != null) {
            DialogFragment alertDialogFragment = wrDialogFragment.get();
            if (alertDialogFragment != null) {
                alertDialogFragment.dismissAllowingStateLoss();
            }
            wrDialogFragment = null;
        }
    }

    public static void showAlertDialog(FragmentManager fragmentManager, String title, String content, final AlertDialogFragment.AlertDialogListener listener) {
        dismiss();
        final DialogFragment dialogFragment = AlertDialogFragment.newInstance(title, content);
        ((AlertDialogFragment) dialogFragment).setAlertDialogListener(new AlertDialogFragment.AlertDialogListener() {
            @Override
            public void onConfirm() {
                // The dismiss must come before the listener runs. If the listener opens another
                // alert through this factory, that new dialog becomes the tracked one, and a later
                // dismiss would close it instead.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        wrDialogFragment = new WeakReference(dialogFragment);
        dialogFragment.show(fragmentManager, "alert");
    }

    /**
     * Same flow as above, but the cancel and confirm buttons get the labels passed in.
     */
    public static void showAlertDialog(FragmentManager fragmentManager, String title, String content, String cancelString, String confirmString, final AlertDialogFragment.AlertDialogListener listener) {
        dismiss();
        final DialogFragment dialogFragment = AlertDialogFragment.newInstance(title, content, cancelString, confirmString);
        ((AlertDialogFragment) dialogFragment).setAlertDialogListener(new AlertDialogFragment.AlertDialogListener() {
            @Override
            public void onConfirm() {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        wrDialogFragment = new WeakReference(dialogFragment);
        dialogFragment.show(fragmentManager, "alert");

    }
}
