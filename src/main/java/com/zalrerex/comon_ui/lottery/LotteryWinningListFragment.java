/*
 * Final panel. It lists every winner from the result, passed in as a Serializable argument. It
 * sets up a vertical RecyclerView with LotteryWinListAdapter in init. Its close button dismisses
 * the hosting dialog. It has no further listener.
 */
package com.zalrerex.comon_ui.lottery;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonFragmentWinningListLotteryBinding;
import com.zalrerex.sdk.module.LotteryResult;

public class LotteryWinningListFragment extends BaseLotteryFragment {
    /**
     * Key shared with newInstance for storing the result.
     */
    private static final String EXTRA_LOTTERY_RESULT = "lotteryResult";
    private CommonFragmentWinningListLotteryBinding mBinding;
    private LotteryResult lotteryResult;

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_winning_list_lottery;
    }

    public static LotteryWinningListFragment newInstance(LotteryResult lotteryResult) {
        LotteryWinningListFragment fragment = new LotteryWinningListFragment();
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_LOTTERY_RESULT, lotteryResult);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void init() {
        mBinding = (CommonFragmentWinningListLotteryBinding)viewDataBinding;
        // init returns early when the layout was not inflated through data binding.
        if (mBinding == null){
            return;
        }
        // The list is filled before the close button is wired.
        initAdapter();

        mBinding.ivLotteryWinningListClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment parentFragment = getParentFragment();
                // Dismissing needs a DialogFragment parent; with any other parent the tap does
                // nothing.
                if (parentFragment != null && parentFragment instanceof DialogFragment){
                    ((DialogFragment) parentFragment).dismissAllowingStateLoss();
                }
            }
        });
    }

    private void initAdapter() {
        LotteryWinListAdapter adapter = new LotteryWinListAdapter();
        // Rows stack top to bottom, one winner per row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvLotteryWinningList.setLayoutManager(layoutManager);
        mBinding.rvLotteryWinningList.setAdapter(adapter);
        // The adapter keeps this list by reference and refreshes right away.
        adapter.setDataList(lotteryResult.getResult());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so initAdapter finds the result when init runs.
        lotteryResult = (LotteryResult) getArguments().getSerializable(EXTRA_LOTTERY_RESULT);
    }
}
