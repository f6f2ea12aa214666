/*
 * Gives typed access to the close icon and the cancel and confirm buttons of the exit-live popup
 * layout. inflate builds the view and passes it to bind, which finds the three children by id.
 * bind builds the holder only when all three exist; otherwise it throws with the name of the first
 * absent id. The holder sets no listeners or text itself.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.zalrerex.cloudlive.newclassiclive.R;

public final class NewClassicLayoutExitLivePopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final BLTextView tvCancel;

    @NonNull
    public final BLTextView tvConfirm;

    private NewClassicLayoutExitLivePopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull BLTextView tvCancel,
            @NonNull BLTextView tvConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewClassicLayoutExitLivePopupBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's layout_ attributes and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewClassicLayoutExitLivePopupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; addView does, and it throws if attachToParent is
        // true and parent is null.
        View root = inflater.inflate(R.layout.new_classic_layout_exit_live_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewClassicLayoutExitLivePopupBinding bind(@NonNull View rootView) {
        // Look up each child; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            // The order sets which id is reported when several are absent: iv_close, then
            // tv_cancel, then tv_confirm.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root cast is unchecked; a root of another type throws ClassCastException.
            return new NewClassicLayoutExitLivePopupBinding((ConstraintLayout) rootView, ivClose,
                    tvCancel, tvConfirm);
        }
        // getResourceName turns the failed id into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
