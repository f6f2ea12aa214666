package com.zalrerex.cloudlive.lifelive.bindingadapter;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * description ：文本的数据绑定适配器
 */
public class TextViewBindingAdapter {
    /**
     * Puts the drawable above the text at its own size; 0 removes it.
     */
    @BindingAdapter("drawableTop")
    public static void setDrawableTop(TextView textView, int drawableRes) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }
}
