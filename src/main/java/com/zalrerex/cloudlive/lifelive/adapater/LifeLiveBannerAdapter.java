/*
 * Banner adapter that loads each banner item's imgurl into the holder's ImageView with Glide,
 * using that view's context for the request.
 */
package com.zalrerex.cloudlive.lifelive.adapater;

import com.bumptech.glide.Glide;
import com.zalrerex.sdk.config.LifeConfig;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class LifeLiveBannerAdapter extends BannerImageAdapter<LifeConfig.GlobalBean.SwitchBean.BannerItem> {

    public LifeLiveBannerAdapter(List<LifeConfig.GlobalBean.SwitchBean.BannerItem> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, LifeConfig.GlobalBean.SwitchBean.BannerItem data, int position, int size) {
        Glide.with(holder.imageView.getContext()).load(data.imgurl).into(holder.imageView);
    }
}
