/*
 * Binds the lucky bag layout: a ConstraintLayout root with an image and a BLTextView for the
 * count. The root is exposed twice, as getRoot and as constraintLayoutLuckyBag. bind finds the two
 * children by id and throws a NullPointerException naming the first one missing.
 */
package com.zalrerex.comon_ui.databinding;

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
import com.zalrerex.comon_ui.R;

public final class CommonLayoutLuckyBagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayoutLuckyBag;

    @NonNull
    public final ImageView ivLuckyBag;

    @NonNull
    public final BLTextView tvLuckyBagCount;

    private CommonLayoutLuckyBagBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ConstraintLayout constraintLayoutLuckyBag, @NonNull ImageView ivLuckyBag,
                                        @NonNull BLTextView tvLuckyBagCount) {
        this.rootView = rootView;
        this.constraintLayoutLuckyBag = constraintLayoutLuckyBag;
        this.ivLuckyBag = ivLuckyBag;
        this.tvLuckyBagCount = tvLuckyBagCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLayoutLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. When attachToParent is true, parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.common_layout_lucky_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutLuckyBagBinding bind(@NonNull View rootView) {
        // on a missing view, id holds the id that was not found
        int id;
        missingId: {
            // The root itself is used as constraintLayoutLuckyBag with no lookup, so this step can
            // fail only through the cast.
            ConstraintLayout constraintLayoutLuckyBag = (ConstraintLayout) rootView;

            // The image is looked up first; if it is missing, id names it in the exception.
            id = R.id.iv_lucky_bag;
            ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
            if (ivLuckyBag == null) {
                break missingId;
            }

            // The count view is looked up next; it must be a BLTextView for the assignment to
            // hold.
            id = R.id.tv_lucky_bag_count;
            BLTextView tvLuckyBagCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckyBagCount == null) {
                break missingId;
            }

            return new CommonLayoutLuckyBagBinding((ConstraintLayout) rootView, constraintLayoutLuckyBag,
                    ivLuckyBag, tvLuckyBagCount);
        }
        // Only reached when a lookup broke out of the block; id then holds the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
