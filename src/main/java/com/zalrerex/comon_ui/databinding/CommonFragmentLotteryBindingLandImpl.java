package com.zalrerex.comon_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout-land/common_fragment_lottery, whose views are those of the portrait layout: it maps and
 * binds them as CommonFragmentLotteryBindingImpl does.
 */
public class CommonFragmentLotteryBindingLandImpl extends CommonFragmentLotteryBindingImpl {

    public CommonFragmentLotteryBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
