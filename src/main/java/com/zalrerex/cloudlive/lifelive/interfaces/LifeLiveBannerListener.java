/*
 * Handles banner clicks by treating the clicked item as a banner config entry and acting on its
 * type: type 1 opens its link with a view intent and type 2 opens the dialer with its phone
 * number. Null items, other types and an empty link or number do nothing.
 */
package com.zalrerex.cloudlive.lifelive.interfaces;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zalrerex.sdk.config.LifeConfig;
import com.youth.banner.listener.OnBannerListener;

public class LifeLiveBannerListener implements OnBannerListener {
    private Context mContext;

    public LifeLiveBannerListener(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The cast throws if the banner was filled with items of another type.
        LifeConfig.GlobalBean.SwitchBean.BannerItem bannerItem = (LifeConfig.GlobalBean.SwitchBean.BannerItem) data;

        if (bannerItem != null) {
            //type 1 链接  2 电话
            if (bannerItem.type == 1 && !TextUtils.isEmpty(bannerItem.link)) {
                // If no activity can open the link, the exception is printed and the click is
                // ignored.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerItem.link));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bannerItem.type == 2 && !TextUtils.isEmpty(bannerItem.tel)) {
                // The "tel:" scheme makes ACTION_DIAL open the dialer with the number filled in,
                // without placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bannerItem.tel));
                mContext.startActivity(intent);
            }
        }
    }
}
