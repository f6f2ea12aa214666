/*
 * Wraps the vote option layout, whose root is a single TextView that is also the option text.
 * tvOption and getRoot therefore return the same view.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.comon_ui.R;

public final class CommonItemVoteOptionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvOption;

    private CommonItemVoteOptionBinding(@NonNull TextView rootView, @NonNull TextView tvOption) {
        this.rootView = rootView;
        this.tvOption = tvOption;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterwards. When attachToParent is true,
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.common_item_vote_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonItemVoteOptionBinding bind(@NonNull View rootView) {
        // A null root fails at once with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the root is not a TextView, the cast throws ClassCastException.
        TextView tvOption = (TextView) rootView;

        return new CommonItemVoteOptionBinding((TextView) rootView, tvOption);
    }
}
