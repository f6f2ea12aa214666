/*
 * Panel shown when the result includes the current user. It takes the result from its arguments
 * and binds it into the layout. It wires a close button that dismisses the parent dialog, and a
 * "view" button that hands the result to the listener so the winners list can be shown.
 */
package com.zalrerex.comon_ui.lottery;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonFragmentWinningLotteryBinding;
import com.zalrerex.sdk.module.LotteryResult;

public class LotteryWinningFragment extends BaseLotteryFragment {
    /**
     * Same key that newInstance uses to store the result.
     */
    private static final String EXTRA_LOTTERY_RESULT = "lotteryResult";
    private CommonFragmentWinningLotteryBinding mBinding;
    private LotteryResult lotteryResult;

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_winning_lottery;
    }

    public static LotteryWinningFragment newInstance(LotteryResult lotteryResult) {
        LotteryWinningFragment fragment = new LotteryWinningFragment();
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_LOTTERY_RESULT, lotteryResult);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void init() {
        mBinding = (CommonFragmentWinningLotteryBinding)viewDataBinding;
        // Without a binding there are no views to wire, so init stops.
        if (mBinding == null){
            return;
        }
        // A null result leaves the layout's lottery variable unbound.
        if (lotteryResult != null){
            mBinding.setLottery(lotteryResult);
        }

        mBinding.ivLotteryWinningClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment parentFragment = getParentFragment();
                // Only a DialogFragment parent can be dismissed from here.
                if (parentFragment != null && parentFragment instanceof DialogFragment){
                    ((DialogFragment) parentFragment).dismissAllowingStateLoss();
                }
            }
        });
        mBinding.tvLotteryViewWinning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is the hosting dialog, set after this panel is created; it is null
                // once the view is destroyed.
                if (lotteryWinningListListener != null){
                    lotteryWinningListListener.lotteryWinningList(lotteryResult);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is set by newInstance, and onCreate runs before init reads the result.
        lotteryResult = (LotteryResult)getArguments().getSerializable(EXTRA_LOTTERY_RESULT);
    }
}
