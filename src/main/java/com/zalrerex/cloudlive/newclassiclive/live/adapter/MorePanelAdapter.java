/*
 * Binds each MorePanelBean to one fixed item layout through BaseQuickAdapter, showing the bean's
 * image resource and its name.
 */
package com.zalrerex.cloudlive.newclassiclive.live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.live.bean.MorePanelBean;

public class MorePanelAdapter extends BaseQuickAdapter<MorePanelBean, BaseViewHolder> {

    public MorePanelAdapter() {
        super(R.layout.new_classic_item_more_panel);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MorePanelBean item) {
        ImageView ivResId = holder.getView(R.id.iv_res);
        TextView tvResName = holder.getView(R.id.tv_name);
        // getContext is the context BaseQuickAdapter supplies. Glide takes the bean's resource id
        // as its source and loads it into the icon view.
        Glide.with(getContext()).load(item.getResId()).into(ivResId);
        tvResName.setText(item.getResName());
    }
}
