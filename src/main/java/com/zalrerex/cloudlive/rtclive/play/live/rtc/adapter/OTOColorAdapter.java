/*
 * Shows a list of color strings as swatches: each bind parses the item into a color and checks the
 * swatch whose position equals the inherited selectPosition, and isOpenSelectFunction reports true
 * for the base adapter's select feature.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.base.adapter.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.rtclive.databinding.RtcItemPopColorBinding;

import java.util.List;

/**
 * 颜色
 */

public class OTOColorAdapter extends BaseDatabindingAdapter<String> {
    @Override
    protected int getLayoutId() {
        return R.layout.rtc_item_pop_color;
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
    public void onBindViewHolder(@NonNull ViewHolder<String> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        RtcItemPopColorBinding binding = (RtcItemPopColorBinding) holder.getBinding();

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // item must be a color such as "#FF0000".
        binding.colorCv.setColor(Color.parseColor(getItem(position)));
        binding.colorCv.setChecked(selectPosition == position);
    }
}
