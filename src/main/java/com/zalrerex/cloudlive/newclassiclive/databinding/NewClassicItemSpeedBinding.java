/*
 * Wraps the speed item layout, whose root is a single TextView. bind checks only that the view is
 * non-null and is a TextView, so rootView and tvSpeed are the same object.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.cloudlive.newclassiclive.R;

public final class NewClassicItemSpeedBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSpeed;

    private NewClassicItemSpeedBinding(@NonNull TextView rootView, @NonNull TextView tvSpeed) {
        this.rootView = rootView;
        this.tvSpeed = tvSpeed;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewClassicItemSpeedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewClassicItemSpeedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent throws in addView.
        View root = inflater.inflate(R.layout.new_classic_item_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewClassicItemSpeedBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message "rootView", before the casts below are
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens; a root that is not a TextView throws ClassCastException here.
        TextView tvSpeed = (TextView) rootView;

        return new NewClassicItemSpeedBinding((TextView) rootView, tvSpeed);
    }
}
