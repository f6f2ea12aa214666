/*
 * Binds the input bar layout: a RelativeLayout root holding a send button, an EditText, an
 * expression icon and an ExpressionLayout. bind finds each child by id in order and throws a
 * NullPointerException naming the first one missing. The send button is found as a plain view and
 * then wrapped in its own CommonFlowerBtnLayoutBinding, so btnSend exposes that layout's views
 * rather than a View.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.input.ExpressionLayout;

public final class CommonLayoutInputBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonFlowerBtnLayoutBinding btnSend;

    @NonNull
    public final EditText edtInput;

    @NonNull
    public final ImageView ivExpression;

    @NonNull
    public final ExpressionLayout layoutExpression;

    private CommonLayoutInputBarBinding(@NonNull RelativeLayout rootView,
                                        @NonNull CommonFlowerBtnLayoutBinding btnSend, @NonNull EditText edtInput,
                                        @NonNull ImageView ivExpression, @NonNull ExpressionLayout layoutExpression) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.edtInput = edtInput;
        this.ivExpression = ivExpression;
        this.layoutExpression = layoutExpression;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLayoutInputBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutInputBarBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. When attachToParent is true, parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.common_layout_input_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutInputBarBinding bind(@NonNull View rootView) {
        // on a missing view, id holds the id that was not found
        int id;
        // Lookups run in the order btn_send, edt_input, iv_expression, layout_expression. The
        // first null one breaks out with id set to that id.
        missingId: {
            id = R.id.btn_send;
            View btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }
            // The nested binding is built from the send button's view right away, before the
            // remaining lookups run.
            CommonFlowerBtnLayoutBinding binding_btnSend = CommonFlowerBtnLayoutBinding.bind(btnSend);

            id = R.id.edt_input;
            EditText edtInput = ViewBindings.findChildViewById(rootView, id);
            if (edtInput == null) {
                break missingId;
            }

            id = R.id.iv_expression;
            ImageView ivExpression = ViewBindings.findChildViewById(rootView, id);
            if (ivExpression == null) {
                break missingId;
            }

            id = R.id.layout_expression;
            ExpressionLayout layoutExpression = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpression == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; another root type throws ClassCastException.
            return new CommonLayoutInputBarBinding((RelativeLayout) rootView, binding_btnSend, edtInput,
                    ivExpression, layoutExpression);
        }
        // The numeric id is turned into its resource name so the exception message says which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
