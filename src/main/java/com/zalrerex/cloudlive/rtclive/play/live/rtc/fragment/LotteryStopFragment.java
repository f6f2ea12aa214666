/*
 * Shows the result of a lottery draw: a numbered winner list built from a LotteryResult passed in
 * the fragment arguments, and a close button reported to the host. newInstance stores the result
 * as a Serializable. onCreate reads it back, which also happens when the fragment is recreated.
 * onCreateView then inflates the layout and fills the list, so the result is in place before the
 * view is built.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutActionLotteryStopBinding;
import com.zalrerex.sdk.module.LotteryResult;

import java.util.List;

public class LotteryStopFragment extends Fragment {
    private RtcLayoutActionLotteryStopBinding binding;
    private LotteryResult mLotteryResult;
    /**
     * Not kept in the arguments, so after recreation the host has to set it again.
     */
    private OnLotteryStopClickListener onLotteryStopClickListener;
    private static final String LOTTERY_RESULT = "LotteryResult";

    private void initData() {
        binding.rvLotteryWinningList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvLotteryWinningList.setAdapter(
                new LotteryWinningListItemAdapter(R.layout.rtc_item_action_lottery_stop_winning_list, mLotteryResult.getResult())
        );

        binding.ivLotteryClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no listener set, tapping close does nothing.
                if (onLotteryStopClickListener != null) {
                    onLotteryStopClickListener.onClose();
                }
            }
        });
    }


    public static LotteryStopFragment newInstance(LotteryResult result) {
        Bundle args = new Bundle();
        LotteryStopFragment fragment = new LotteryStopFragment();
        args.putSerializable(LOTTERY_RESULT, result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs arguments set through newInstance; otherwise getArguments() is null. A value of
        // another type under this key fails the cast.
        mLotteryResult = (LotteryResult) getArguments().getSerializable(LOTTERY_RESULT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rtc_layout_action_lottery_stop, container, false);
        initData();
        return binding.getRoot();
    }


    public class LotteryWinningListItemAdapter extends BaseQuickAdapter<LotteryResult.ResultItem, BaseViewHolder> {
        public LotteryWinningListItemAdapter(int layoutResId, @Nullable List<LotteryResult.ResultItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LotteryResult.ResultItem item) {
            // Layout positions start at 0, so the third row shows "3", two tabs, then the
            // nickname.
            int position = helper.getLayoutPosition() + 1;
            // Rows where isCurrentUser() is true are tinted #FFB656, and every other row is white.
            helper.setText(R.id.tv_winning_nickName, position + "\t\t" + item.nickname)
                    .setTextColor(R.id.tv_winning_nickName, Color.parseColor(item.isCurrentUser() ? "#FFB656" : "#FFFFFF"));
        }
    }

    public void setOnLotteryStopClickListener(OnLotteryStopClickListener onLotteryStopClickListener) {
        this.onLotteryStopClickListener = onLotteryStopClickListener;
    }

    public interface OnLotteryStopClickListener {
        public void onClose();
    }
}
