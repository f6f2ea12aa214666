// Stand-in for CircleDialog (com.mylhyl:circleDialog, not served): a builder for a rounded dialog
// with a message and a negative and a positive button, shown as a DialogFragment. A button
// closes the dialog after running its listener.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;

public class CircleDialog {

    private CircleDialog() {
    }

    /**
     * This stub's Builder offers only a message, two buttons, a width and touch-outside
     * cancelling, whereas CircleDialog's Builder also offers a title, item lists, input fields and
     * more.
     */
    public static class Builder {
        final TextParams textParams = new TextParams();
        final ButtonParams positiveParams = new ButtonParams();
        final ButtonParams negativeParams = new ButtonParams();
        boolean canceledOnTouchOutside = true;
        float widthRatio = 0.8f;
        String text;
        String positiveText;
        String negativeText;
        View.OnClickListener positiveListener;
        View.OnClickListener negativeListener;

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * The dialog's width as a share of the screen's.
         */
        public Builder setWidth(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder configText(ConfigText configText) {
            configText.onConfig(textParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton configButton) {
            configButton.onConfig(positiveParams);
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton configButton) {
            configButton.onConfig(negativeParams);
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            CircleDialogFragment fragment = new CircleDialogFragment();
            fragment.builder = this;
            fragment.show(manager, "circleDialog");
            return fragment;
        }
    }

    public static class CircleDialogFragment extends DialogFragment {
        Builder builder;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (builder != null) {
                dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
            }
            return dialog;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            if (builder == null) {
                dismissAllowingStateLoss();
                return null;
            }
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(12));
            root.setBackground(background);

            TextView message = new TextView(getContext());
            message.setText(builder.text);
            message.setGravity(Gravity.CENTER);
            message.setTextColor(builder.textParams.textColor);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textParams.textSize);
            int padding = (int) dp(16);
            message.setPadding(padding, padding, padding, padding);
            root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    builder.textParams.height > 0 ? builder.textParams.height : ViewGroup.LayoutParams.WRAP_CONTENT));

            View divider = new View(getContext());
            divider.setBackgroundColor(0xFFE0E0E0);
            root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            addButton(buttons, builder.negativeText, builder.negativeParams, builder.negativeListener);
            addButton(buttons, builder.positiveText, builder.positiveParams, builder.positiveListener);
            root.addView(buttons);
            return root;
        }

        private void addButton(LinearLayout buttons, String text, ButtonParams params, final View.OnClickListener listener) {
            if (text == null) {
                return;
            }
            TextView button = new TextView(getContext());
            button.setText(text);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(params.textColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, params.textSize);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0,
                    params.height > 0 ? params.height : (int) dp(44), 1));
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getDialog() != null ? getDialog().getWindow() : null;
            if (window != null && builder != null) {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * builder.widthRatio);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        private float dp(float value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }
    }
}
