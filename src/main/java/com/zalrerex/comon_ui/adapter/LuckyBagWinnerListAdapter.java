/*
 * Shows lucky-bag winners as a ranked RecyclerView list, each row with a 1-based rank, the
 * winner's nickname and a circle-cropped avatar loaded by Glide. The caller hands over a list
 * through setDataList, which swaps the reference and refreshes every row. onCreateViewHolder
 * inflates the row and records the parent's Context, which onBindViewHolder then uses for the
 * image load, so binding relies on a holder having been created first.
 */
package com.zalrerex.comon_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonItemLuckyBagWinnerListBinding;
import com.zalrerex.sdk.module.LuckyBagWinnerInfo;

import java.util.ArrayList;
import java.util.List;

public class LuckyBagWinnerListAdapter extends RecyclerView.Adapter<LuckyBagWinnerListAdapter.ViewHolder> {
    private List<LuckyBagWinnerInfo> dataList;
    private Context mContext;

    public LuckyBagWinnerListAdapter() {
        dataList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setDataList yields zero rows instead of a crash.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommonItemLuckyBagWinnerListBinding binding = holder.getBinding();

        // The rank is position plus one, so the first row shows 1 and the fifth shows 5.
        binding.tvNumber.setText((position + 1) + "");
        binding.tvName.setText(dataList.get(position).getNickname());

        Glide.with(mContext)
                .load(dataList.get(position).getAvatar())
                .placeholder(R.drawable.common_default_avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.ivUserAvatar);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_item_lucky_bag_winner_list, parent, false);
        return new ViewHolder(view);
    }

    public void setDataList(List<LuckyBagWinnerInfo> list) {
        // The caller's list is kept, not copied, so edits the caller makes to it later show up
        // after the next notify.
        if (dataList != list) dataList = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private CommonItemLuckyBagWinnerListBinding mBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The binding is made once per holder and reused on every rebind of that holder.
            mBinding = CommonItemLuckyBagWinnerListBinding.bind(itemView);
        }

        public CommonItemLuckyBagWinnerListBinding getBinding() {
            return mBinding;
        }
    }
}
