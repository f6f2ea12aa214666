package com.zalrerex.comon_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of layout-land/common_fragment_winning_list_lottery, whose views are those of the portrait layout: it maps and
 * binds them as CommonFragmentWinningListLotteryBindingImpl does.
 */
public class CommonFragmentWinningListLotteryBindingLandImpl extends CommonFragmentWinningListLotteryBindingImpl {

    public CommonFragmentWinningListLotteryBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
