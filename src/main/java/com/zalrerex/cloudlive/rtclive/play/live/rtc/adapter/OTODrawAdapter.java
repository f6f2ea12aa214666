/*
 * Shows drawing-type icons from a list of drawable resource ids: each bind marks the icon selected
 * when its position equals the inherited selectPosition and then sets its image, and
 * isOpenSelectFunction reports true for the base adapter's select feature.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter;

import androidx.annotation.NonNull;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.base.adapter.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemPopDrawBinding;

import java.util.List;

/**
 * 画图种类
 */

public class OTODrawAdapter extends BaseDatabindingAdapter<Integer> {

    @Override
    protected int getLayoutId() {
        return R.layout.rtc_item_pop_draw;
    }

    @Override
    protected int getVariableId() {
        return -1;
    }

    @Override
    public boolean isOpenSelectFunction() {
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<Integer> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        RtcItemPopDrawBinding binding = (RtcItemPopDrawBinding) holder.getBinding();
        // Set on every bind, so a recycled view takes the selected state of its new position.
        binding.drawTypeIv.setSelected(selectPosition == position);
        Integer item = getItem(position);
        if (item != null)
            binding.drawTypeIv.setImageResource(item);
    }
}
