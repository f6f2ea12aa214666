/*
 * Gives a view binding, not a data binding, for rtc_layout_pop_score: an EditText, a LinearLayout
 * and two TextViews, plus the LinearLayout root. inflate inflates the layout and hands the root to
 * bind. bind looks up each required view in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. Nothing is observed or rebound; callers read the fields
 * directly.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.rtclive.R;

/**
 * View binding of rtc_layout_pop_score (the class rating form): its rows container, message and
 * the two buttons.
 */
public final class RtcLayoutPopScoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtContent;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvCancle;

    @NonNull
    public final TextView tvCommit;

    /**
     * Private, so instances come only from bind, after every view was found.
     */
    private RtcLayoutPopScoreBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
            @NonNull LinearLayout llContent, @NonNull TextView tvCancle, @NonNull TextView tvCommit) {
        this.rootView = rootView;
        this.edtContent = edtContent;
        this.llContent = llContent;
        this.tvCancle = tvCancle;
        this.tvCommit = tvCommit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RtcLayoutPopScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout_ attributes become LayoutParams, but attaches by hand
        // afterwards. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.rtc_layout_pop_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RtcLayoutPopScoreBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.edt_content;
            EditText edtContent = ViewBindings.findChildViewById(rootView, id);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_cancle;
            TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancle == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new RtcLayoutPopScoreBinding((LinearLayout) rootView, edtContent, llContent,
                    tvCancle, tvCommit);
        }
        // Reached only through break. For example, if edt_content is found but ll_content is not,
        // id holds ll_content, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
