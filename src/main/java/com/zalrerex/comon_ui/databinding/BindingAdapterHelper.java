/*
 * Static binding adapters let layout XML set custom attributes on views: plain views get a
 * background colour and a selected state, text views get a text colour, and RoundTextView colours
 * go through its delegate rather than the view itself.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.zalrerex.widget.round.RoundTextView;

public class BindingAdapterHelper {
    private static final String TAG = "BindingAdapterHelper";

    @BindingAdapter("backgroud_color")
    public static void setBackgroudColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    /**
     * Both RoundTextView adapters write to getDelegate(), which keeps the normal and the pressed
     * background colours separately.
     */
    @BindingAdapter("rv_backgroundColor")
    public static void setRvBackgroundColor(RoundTextView view, int color) {
        view.getDelegate().setBackgroundColor(color);
    }

    @BindingAdapter("rv_backgroundPressColor")
    public static void setRvBackgroundPressColor(RoundTextView view, int color) {
        view.getDelegate().setBackgroundPressColor(color);
    }

    @BindingAdapter("selected")
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("text_color")
    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
