/*
 * Binding adapter that passes the rv_backgroundColor layout attribute to the RoundLinearLayout's
 * delegate, which holds the background color.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.base.binding;

import androidx.databinding.BindingAdapter;

import com.zalrerex.widget.round.RoundLinearLayout;

public class RoundViewBindingAdapter {

    @BindingAdapter(value = "rv_backgroundColor", requireAll = false)
    public static void setBackgroundColor(RoundLinearLayout rv, int rv_backgroundColor) {
        rv.getDelegate().setBackgroundColor(rv_backgroundColor);
    }
}
