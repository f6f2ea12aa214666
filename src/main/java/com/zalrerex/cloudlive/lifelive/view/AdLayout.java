package com.zalrerex.cloudlive.lifelive.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zalrerex.sdk.config.LifeConfig;

import java.util.List;

/**
 * 直播画面上的广告：每条广告一张图片，放在它的位置（left、top，dp）上，大小为 width、height（dp）
 * 乘以 scale（百分比，0 为原大小）；点击打开它的链接。setAdList(null) 清空广告。
 */
public class AdLayout extends FrameLayout {

    public AdLayout(@NonNull Context context) {
        super(context);
    }

    public AdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdList(@Nullable List<LifeConfig.AdItemBean> adList) {
        removeAllViews();
        if (adList == null) {
            return;
        }
        for (final LifeConfig.AdItemBean ad : adList) {
            if (ad == null || TextUtils.isEmpty(ad.img)) {
                continue;
            }
            float scale = ad.scale > 0 ? ad.scale / 100f : 1f;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams params = new LayoutParams(ad.width > 0 ? dp(ad.width * scale) : LayoutParams.WRAP_CONTENT,
                    ad.height > 0 ? dp(ad.height * scale) : LayoutParams.WRAP_CONTENT);
            if (ad.position != null) {
                params.leftMargin = dp(ad.position.left);
                params.topMargin = dp(ad.position.top);
            }
            if (!TextUtils.isEmpty(ad.link)) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.link)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            addView(imageView, params);
            Glide.with(getContext()).load(ad.img).into(imageView);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
