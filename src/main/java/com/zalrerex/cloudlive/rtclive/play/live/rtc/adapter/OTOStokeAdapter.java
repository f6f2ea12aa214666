/*
 * Shows brush-thickness choices from a list of Float values: each bind hands the value to the
 * stoke view's setDotPerent and marks it selected when its position equals the inherited
 * selectPosition, with isOpenSelectFunction reporting true.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter;

import androidx.annotation.NonNull;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.base.adapter.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemPopStokeBinding;

import java.util.List;

/**
 * 笔刷粗细
 */

public class OTOStokeAdapter extends BaseDatabindingAdapter<Float> {

    @Override
    protected int getLayoutId() {
        return R.layout.rtc_item_pop_stoke;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    @Override
    public boolean isOpenSelectFunction() {
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<Float> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        RtcItemPopStokeBinding binding = (RtcItemPopStokeBinding) holder.getBinding();

        Float item = getItem(position);
        // A null value skips setDotPerent, while the selected state below is still set for every
        // position.
        if (item != null)
            binding.stokeDv.setDotPerent(item);

        binding.stokeDv.setSelected(position == selectPosition);
    }
}
