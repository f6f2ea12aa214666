/*
 * Gives typed access to the emotion view, delete icon, send view and expression list of the
 * expression panel layout. inflate produces the view and passes it to bind, which resolves the
 * four children by id in a fixed order. bind either returns the holder or throws a
 * NullPointerException naming the first absent id. The holder only stores the references;
 * adapters, listeners and contents must be set by its user.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.widget.input.EmotionView;

public final class NewClassicLayoutExpressionPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmotionView emotionView;

    @NonNull
    public final BLImageView ivDelete;

    @NonNull
    public final BLTextView ivSend;

    @NonNull
    public final RecyclerView rvExpression;

    private NewClassicLayoutExpressionPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmotionView emotionView, @NonNull BLImageView ivDelete,
            @NonNull BLTextView ivSend, @NonNull RecyclerView rvExpression) {
        this.rootView = rootView;
        this.emotionView = emotionView;
        this.ivDelete = ivDelete;
        this.ivSend = ivSend;
        this.rvExpression = rvExpression;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewClassicLayoutExpressionPanelBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored and the view is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewClassicLayoutExpressionPanelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater build matching layout parameters without attaching; attaching
        // is left to addView, which throws on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.new_classic_layout_expression_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewClassicLayoutExpressionPanelBinding bind(@NonNull View rootView) {
        // Look up each child; the first missing one breaks out and is reported by its id.
        int id;
        missingId: {
            // emotionView is checked first and rv_expression last, which decides the id named when
            // more than one is absent.
            id = R.id.emotionView;
            EmotionView emotionView = ViewBindings.findChildViewById(rootView, id);
            if (emotionView == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            BLImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_send;
            BLTextView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.rv_expression;
            RecyclerView rvExpression = ViewBindings.findChildViewById(rootView, id);
            if (rvExpression == null) {
                break missingId;
            }

            // The root is cast unchecked; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new NewClassicLayoutExpressionPanelBinding((ConstraintLayout) rootView,
                    emotionView, ivDelete, ivSend, rvExpression);
        }
        // getResourceName turns the failing id into its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
