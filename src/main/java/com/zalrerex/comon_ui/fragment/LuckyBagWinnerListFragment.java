/*
 * Lists a lucky bag's winners in a vertical RecyclerView, with the prize and a winner-count title.
 * The data comes either ready-made, as serialized winning info in the arguments, or, when that is
 * absent, from the activity-scoped LuckyBagViewModel. The prize argument fills the content line
 * until one of these sources supplies the prize.
 */
package com.zalrerex.comon_ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.comon_ui.adapter.LuckyBagWinnerListAdapter;
import com.zalrerex.comon_ui.databinding.CommonFragmentLuckyBagWinnerListBinding;
import com.zalrerex.comon_ui.viewmodel.LuckyBagViewModel;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.LuckyBagWinningInfo;

public class LuckyBagWinnerListFragment extends Fragment {
    private static final String DATA = "data";
    private static final String PRIZE = "prize";

    /**
     * Null when the caller passed no info; init then asks the view model for the list.
     */
    private LuckyBagWinningInfo mLuckyBagWinnerInfo;
    private CommonFragmentLuckyBagWinnerListBinding mViewBinding;
    private LuckyBagWinnerListAdapter lotteryWinListAdapter;
    private String mPrize;

    private void init() {
        // The argument prize is shown first so the line is filled before any fetch; it is
        // overwritten by the data's prize on either path.
        mViewBinding.tvContent.setText(mPrize);
        lotteryWinListAdapter = new LuckyBagWinnerListAdapter();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mViewBinding.recyclerView.setLayoutManager(mLayoutManager);
        mViewBinding.recyclerView.setAdapter(lotteryWinListAdapter);

        if (mLuckyBagWinnerInfo != null) {
            lotteryWinListAdapter.setDataList(mLuckyBagWinnerInfo.getWinners());
            mViewBinding.tvContent.setText(mLuckyBagWinnerInfo.getPrize());
            // The title is the winner count followed by a fixed suffix; for example, a winnerNum
            // of 3 gives "3" plus that suffix.
            mViewBinding.tvTitle.setText(this.mLuckyBagWinnerInfo.getWinnerNum() + "位幸运观众");
        } else {
            initViewModel();
        }
    }

    private void initViewModel() {
        LuckyBagViewModel luckyBagViewModel = ViewModelProviders.of(requireActivity()).get(LuckyBagViewModel.class);
        luckyBagViewModel.getLuckyBagWinnerList(new Callback<LuckyBagWinningInfo>() {
            @Override
            public void success(LuckyBagWinningInfo data) {
                if (data == null) {
                    // A null result shows a zero count and leaves the list empty, with the
                    // argument prize still shown.
                    mViewBinding.tvTitle.setText("0位幸运观众");
                    return;
                }
                lotteryWinListAdapter.setDataList(data.getWinners());
                // Here the prize and count are read through getLuckyBagInfo(), unlike the direct
                // getters used for data passed in the arguments.
                mViewBinding.tvContent.setText(data.getLuckyBagInfo().getPrize());
                mViewBinding.tvTitle.setText(data.getLuckyBagInfo().getWinnerNum() + "位幸运观众");

            }

            @Override
            public void failed(String message) {
            }
        });
    }

    public static LuckyBagWinnerListFragment newInstance(String prize, LuckyBagWinningInfo luckyBagWinningInfo) {
        LuckyBagWinnerListFragment instance = new LuckyBagWinnerListFragment();
        Bundle args = new Bundle();
        // A null value is allowed here, so callers may pass no info; onCreate then reads null back
        // and init fetches the list.
        args.putSerializable(DATA, luckyBagWinningInfo);
        args.putString(PRIZE, prize);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        mLuckyBagWinnerInfo = (LuckyBagWinningInfo) args.getSerializable(DATA);
        mPrize = args.getString(PRIZE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        mViewBinding = CommonFragmentLuckyBagWinnerListBinding.inflate(inflater, container, false);
        init();
        return mViewBinding.getRoot();
    }
}
