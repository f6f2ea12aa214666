/*
 * Binds a vote option row that has a ConstraintLayout root holding a RoundHorizontalProgressBar
 * and two text views, one for the option text and one for its percentage. bind looks up each child
 * by id in a fixed order and returns a binding only if all three are found. Otherwise it throws a
 * NullPointerException naming the first id that is missing.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;
import com.zalrerex.widget.RoundHorizontalProgressBar;

public final class CommonItemVotePubOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundHorizontalProgressBar progressBar;

    @NonNull
    public final TextView tvOption;

    @NonNull
    public final TextView tvOptionPrecent;

    private CommonItemVotePubOptionBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull RoundHorizontalProgressBar progressBar, @NonNull TextView tvOption,
                                           @NonNull TextView tvOptionPrecent) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvOption = tvOption;
        this.tvOptionPrecent = tvOptionPrecent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonItemVotePubOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonItemVotePubOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. When attachToParent is true, parent must be non-null, or addView
        // throws.
        View root = inflater.inflate(R.layout.common_item_vote_pub_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonItemVotePubOptionBinding bind(@NonNull View rootView) {
        // on a missing view, id holds the id that was not found
        int id;
        // Each failed lookup breaks out of the labeled block with id still holding the id that was
        // just tried. Success returns from inside, so the code after the block runs only on
        // failure. Example: if progressBar and tvOption are found but tvOptionPrecent is not, id
        // is R.id.tvOptionPrecent and the message names it.
        missingId: {
            id = R.id.progressBar;
            RoundHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvOption;
            TextView tvOption = ViewBindings.findChildViewById(rootView, id);
            if (tvOption == null) {
                break missingId;
            }

            id = R.id.tvOptionPrecent;
            TextView tvOptionPrecent = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionPrecent == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout; a root of another type throws
            // ClassCastException here.
            return new CommonItemVotePubOptionBinding((ConstraintLayout) rootView, progressBar, tvOption,
                    tvOptionPrecent);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
