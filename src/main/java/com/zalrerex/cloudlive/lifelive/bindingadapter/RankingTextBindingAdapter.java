/*
 * Shows a leaderboard rank in a TextView through the ranking_position binding attribute. Position
 * 0 clears the view, positions below 4 show a medal background with no text, and larger positions
 * show the number with a 5dp right margin.
 */
package com.zalrerex.cloudlive.lifelive.bindingadapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.widget.util.DensityUtil;

/**
 * description ：排名文本的数据绑定适配器
 */
public class RankingTextBindingAdapter {
    @BindingAdapter("ranking_position")
    public static void setRankingPosition(TextView tvRankingPosition, int position) {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) tvRankingPosition.getLayoutParams();
        // Position 0 means there is no rank; the text, background and right margin are all
        // cleared.
        if (position == 0) {
            tvRankingPosition.setText("");
            tvRankingPosition.setBackground(null);
            layoutParams.rightMargin = 0;
        } else {
            // Any value below 4 that is not 0 lands here, including negatives, which fall through
            // to the third-place image.
            if (position < 4) {//排名1-3背景图和隐藏文本
                tvRankingPosition.setText("");
                int background = R.mipmap.life_icon_ranked_third;
                if (position == 1) {
                    background = R.mipmap.life_icon_ranked_first;
                } else if (position == 2) {
                    background = R.mipmap.life_icon_ranked_second;
                }
                tvRankingPosition.setBackgroundResource(background);
                layoutParams.rightMargin = 0;
            } else {
                tvRankingPosition.setText(String.valueOf(position));
                tvRankingPosition.setBackground(null);
                // The margin object is changed in place; only numbered ranks get the 5dp right
                // spacing.
                layoutParams.rightMargin = DensityUtil.dip2px(
                        tvRankingPosition.getContext(), 5);
            }
        }
    }
}
