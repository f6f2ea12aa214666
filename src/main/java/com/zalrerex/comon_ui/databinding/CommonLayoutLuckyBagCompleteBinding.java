/*
 * Wraps the completed lucky bag layout, which exposes no child views, only its ConstraintLayout
 * root. bind checks for null and casts the root.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.comon_ui.R;

public final class CommonLayoutLuckyBagCompleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private CommonLayoutLuckyBagCompleteBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLayoutLuckyBagCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutLuckyBagCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. When attachToParent is true, parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.common_layout_lucky_bag_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutLuckyBagCompleteBinding bind(@NonNull View rootView) {
        // A null root fails at once with a NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups are needed; a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new CommonLayoutLuckyBagCompleteBinding((ConstraintLayout) rootView);
    }
}
