/*
 * RecyclerView adapter for the winners list. It binds each ResultItem to a row inflated from a
 * data binding layout. Each row is numbered by its place in the list.
 */
package com.zalrerex.comon_ui.lottery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonItemLotteryWiningListBinding;
import com.zalrerex.sdk.module.LotteryResult;

import java.util.ArrayList;
import java.util.List;

public class LotteryWinListAdapter extends RecyclerView.Adapter<LotteryWinListAdapter.ViewHolder> {
    /**
     * A null list shows no rows, since getItemCount returns 0.
     */
    protected List<LotteryResult.ResultItem> dataList = new ArrayList<>();
    private Context mContext;

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommonItemLotteryWiningListBinding binding = holder.getBinding();
        binding.setResultItem(dataList.get(position));
        // Evaluated left to right, so the int sum comes first: position 0 shows "1" and position 9
        // shows "10".
        binding.tvWinNum.setText(position + 1 + "");
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View  itemView = LayoutInflater.from(mContext).inflate(R.layout.common_item_lottery_wining_list, parent, false);
        return new ViewHolder(itemView);
    }

    public void setDataList(List<LotteryResult.ResultItem> dataList) {
        // The caller's list is kept by reference, not copied; the adapter notifies even when the
        // same list is passed again.
        if (this.dataList != dataList) {
            this.dataList = dataList;
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private CommonItemLotteryWiningListBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind ties the row layout to its generated binding class, which
            // getBinding returns.
            mBinding = DataBindingUtil.bind(itemView);
        }

        public CommonItemLotteryWiningListBinding getBinding() {
            return mBinding;
        }
    }
}
