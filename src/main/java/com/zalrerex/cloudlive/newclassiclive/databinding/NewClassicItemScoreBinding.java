/*
 * Holds typed references to the rating bar and label of the score item layout. inflate creates the
 * view and hands it to bind, which finds both children by id. If one is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.widget.ratingbar.CustomRatingBar;

public final class NewClassicItemScoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomRatingBar ratingBar;

    @NonNull
    public final TextView tvLabel;

    private NewClassicItemScoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomRatingBar ratingBar, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewClassicItemScoreBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewClassicItemScoreBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, so a true attachToParent with
        // a null parent throws.
        View root = inflater.inflate(R.layout.new_classic_item_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewClassicItemScoreBinding bind(@NonNull View rootView) {
        // Look up each child; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            // rating_bar is checked before tv_label, so if both are absent only rating_bar is
            // reported.
            id = R.id.rating_bar;
            CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The root is cast without a check; a root view that is not a ConstraintLayout throws
            // ClassCastException.
            return new NewClassicItemScoreBinding((ConstraintLayout) rootView, ratingBar, tvLabel);
        }
        // id names whichever lookup failed, and getResourceName turns it into the readable name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
