/*
 * Panel shown when the result does not include the current user. It reads the result from its
 * arguments in onCreate and binds it in init. The close button dismisses the hosting dialog. The
 * "view" button asks the listener to open the winners list.
 */
package com.zalrerex.comon_ui.lottery;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonFragmentNotWinningLotteryBinding;
import com.zalrerex.sdk.module.LotteryResult;

public class LotteryNotWinningFragment extends BaseLotteryFragment {
    /**
     * Argument key; the result travels as a Serializable in the bundle.
     */
    private static final String EXTRA_LOTTERY_RESULT = "lotteryResult";
    private CommonFragmentNotWinningLotteryBinding mBinding;
    private LotteryResult lotteryResult;

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_not_winning_lottery;
    }

    public static LotteryNotWinningFragment newInstance(LotteryResult lotteryResult) {
        LotteryNotWinningFragment fragment = new LotteryNotWinningFragment();
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_LOTTERY_RESULT, lotteryResult);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void init() {
        mBinding = (CommonFragmentNotWinningLotteryBinding)viewDataBinding;
        // The init steps are skipped when the view was not inflated as a data binding layout.
        if (mBinding == null){
            return;
        }
        // The layout's lottery variable is left unset when no result was passed.
        if (lotteryResult != null){
            mBinding.setLottery(lotteryResult);
        }

        mBinding.ivLotteryNotWinningClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment parentFragment = getParentFragment();
                // Closing works only when the parent is a DialogFragment; under any other parent
                // the button does nothing.
                if (parentFragment != null && parentFragment instanceof DialogFragment){
                    ((DialogFragment) parentFragment).dismissAllowingStateLoss();
                }
            }
        });
        mBinding.tvLotteryViewNotWinning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After onDestroyView the listener is null and the tap is ignored.
                if (lotteryWinningListListener != null){
                    lotteryWinningListListener.lotteryWinningList(lotteryResult);
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, which runs before onViewCreated calls init, so the result is in place
        // when init binds it.
        lotteryResult = (LotteryResult)getArguments().getSerializable(EXTRA_LOTTERY_RESULT);
    }
}
