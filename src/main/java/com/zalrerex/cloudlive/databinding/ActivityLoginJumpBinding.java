/*
 * Holds the views of the activity_login_jump layout: inflate inflates the layout and passes it to
 * bind, which looks up the logo image and course-name text by id and wraps them with the root
 * LinearLayout. It keeps view references only, with no data or observers.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.R;

public final class ActivityLoginJumpBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvCourseName;

    private ActivityLoginJumpBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivLogo,
            @NonNull TextView tvCourseName) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvCourseName = tvCourseName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginJumpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from the layout are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginJumpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the root itself; with attachToParent true,
        // parent must not be null or the addView call throws.
        View root = inflater.inflate(R.layout.activity_login_jump, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginJumpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            return new ActivityLoginJumpBinding((LinearLayout) rootView, ivLogo, tvCourseName);
        }
        // Reached only through break, with id still holding the first view id that was not found;
        // its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
