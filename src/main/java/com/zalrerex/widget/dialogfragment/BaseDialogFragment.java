package com.zalrerex.widget.dialogfragment;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A DialogFragment that can be shown after the host's state was saved (the transaction is
 * committed allowing state loss) and that tells whether its dialog is on screen.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded()) {
            return;
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * True while the fragment is added and its dialog is showing.
     */
    public boolean isShow() {
        Dialog dialog = getDialog();
        return isAdded() && dialog != null && dialog.isShowing();
    }

    @Override
    public void dismiss() {
        // Dismissing a fragment that is not added would throw.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
