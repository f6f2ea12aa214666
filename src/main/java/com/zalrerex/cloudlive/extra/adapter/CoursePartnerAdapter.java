/*
 * Shows partner names with the base class's selection function switched on, and colors the
 * selected row's name differently from the others. Each row's delete icon passes the click, its
 * item and its position to mOnChildClickListener when one is set.
 */
package com.zalrerex.cloudlive.extra.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.databinding.PopItemPartnerBinding;
import com.zalrerex.cloudlive.rtclive.base.adapter.BaseDatabindingAdapter;
import com.zalrerex.noncoresdk.bean.PartnerListBean;

import java.util.List;

/**
 * 合作列表适配器
 */
public class CoursePartnerAdapter extends BaseDatabindingAdapter<PartnerListBean.PartnerBean> {
    @Override
    protected int getLayoutId() {
        return R.layout.pop_item_partner;
    }

    @Override
    protected int getVariableId() {
        return 22;
    }

    @Override
    public boolean isOpenSelectFunction() {
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<PartnerListBean.PartnerBean> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        PopItemPartnerBinding binding = (PopItemPartnerBinding) holder.getBinding();
        binding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildClickListener != null) {
                    mOnChildClickListener.onClick(v, getItem(position), position);
                }
            }
        });

        binding.tvPartnerName.setText(dataList.get(position).getName());
        // selectPosition comes from the base class; only the row whose position equals it gets the
        // first color, so a new selection appears once rows are rebound.
        binding.tvPartnerName.setTextColor(Color.parseColor(selectPosition == position ? "#1791FB" : "#595D60"));
    }
}
