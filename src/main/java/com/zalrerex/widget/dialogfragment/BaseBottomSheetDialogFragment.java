package com.zalrerex.widget.dialogfragment;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet dialog fragment that opens fully expanded on a transparent sheet container, so
 * the content's own background shows. Subclasses can change the sheet's behaviour in
 * setupBottomSheetBehavior. It can be shown after the host's state was saved, and tells whether
 * its dialog is on screen.
 */
public class BaseBottomSheetDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
                if (lp != null) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
            setupBottomSheetBehavior(((BottomSheetDialog) dialog).getBehavior());
        }
    }

    /**
     * Called on every start with the sheet's behaviour; by default the sheet opens expanded and
     * skips the collapsed state when dragged down.
     */
    protected void setupBottomSheetBehavior(BottomSheetBehavior behavior) {
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }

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
}
