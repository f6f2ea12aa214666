/*
 * Shows a lottery draw as names scrolling slowly through a RecyclerView whose adapter claims
 * Integer.MAX_VALUE rows and wraps each position onto a short list. onCreateView inflates the
 * layout and calls initData right away. initData picks one of three fixed name lists at random,
 * installs the wrapping adapter and a slowed layout manager, blocks touch, and starts a smooth
 * scroll shortly after.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutActionLotteryBinding;
import com.zalrerex.cloudlive.rtclive.play.live.normal.manager.ScrollSpeedLinearLayoutManger;

import java.util.Arrays;
import java.util.List;

public class LotteryStartFragment extends Fragment {

    private RtcLayoutActionLotteryBinding binding;

    /**
     * Fixed display names for the scrolling draw; they are not read from any result.
     */
    private static List<List<String>> lotteryLists = Arrays.asList(
            Arrays.asList("王峻熙", "张嘉懿", "李煜城", "赵懿轩", "王烨华", "杨煜祺", "阎智宸", "孙正豪", "吴昊然", "郭志泽"),
            Arrays.asList("李明杰", "杨弘文", "靳烨伟", "马苑博", "张鹏涛", "叶红艳", "张天荣", "孙志梅", "刘雪恩", "孙荣"),
            Arrays.asList("严正明", "樊梨花", "范海霞", "卢玉霞", "刘小二", "张素珍", "刘晓芒", "杨素萍", "潘晓娟", "车路")
    );

    private void initData() {
        // Math.random() is in [0, 1), so the truncated product is 0, 1 or 2, which is always a
        // valid index into the three lists.
        int random = (int) (Math.random() * 3);

        binding.rvLottery.setAdapter(new LotteryItemAdapter(lotteryLists.get(random)));
        ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger = new ScrollSpeedLinearLayoutManger(getActivity());
        scrollSpeedLinearLayoutManger.setSpeedSlow();
        binding.rvLottery.setBlockTouch(true);
        binding.rvLottery.setLayoutManager(scrollSpeedLinearLayoutManger);

        // Posted with a 100 ms delay, so the scroll starts after onCreateView has returned the
        // view.
        binding.rvLottery.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The target is a position far past the visible rows, so the list keeps rolling;
                // with ten names, position 1000 shows name 1000 % 10 = 0.
                binding.rvLottery.smoothScrollToPosition(1000);
            }
        }, 100);
    }


    public static LotteryStartFragment newInstance() {
        Bundle args = new Bundle();
        LotteryStartFragment fragment = new LotteryStartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rtc_layout_action_lottery, container, false);
        initData();
        return binding.getRoot();
    }

    public class LotteryItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public LotteryItemAdapter(@Nullable List<String> data) {
            super(R.layout.rtc_item_action_lottery, data);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }

        /**
         * 这里时候重写，只是为了循环滚动
         */
        @Override
        public int getItemCount() {
            // The count never ends in practice because onBindViewHolder maps every position back
            // onto the real data.
            return Integer.MAX_VALUE;
        }

        @Override
        public int getItemViewType(int position) {
            // A single view type for all positions keeps rows far beyond the data size treated as
            // ordinary items.
            return 0;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            int size = getData().size();
            // Wraps the position onto the data. Example: with ten names, position 23 binds name 3.
            int newPosition = position % getData().size();
            String item = getItem(newPosition);
            // A blank name skips binding, so the recycled row keeps the text it showed before.
            if (TextUtils.isEmpty(item))
                return;
            convert(holder, getItem(newPosition));
        }
    }
}
