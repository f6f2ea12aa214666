/*
 * Builds a centered rating popup from a map of score items. setScoreItemMap adds one
 * ScoreItemViewHolder row per entry, and all rows share a label width measured from the longest
 * name. The commit button gathers each row's key and score plus the typed comment and sends them
 * through HtSdk.sendScore. Either result dismisses this popup and opens a ScoreCommitResultPop
 * that reports success or failure, while cancel just dismisses. showPopupWindow places the popup
 * at the center of the given view's window.
 */
package com.zalrerex.cloudlive.rtclive.play.live.mix;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutPopScoreBinding;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.view.ScoreItemViewHolder;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.ScoreItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScorePop extends PopupWindow {
    private Context mContext;

    private RtcLayoutPopScoreBinding binding;
    /**
     * Holds the rows in the order they were added; sendScore reads each row's key and current
     * score.
     */
    List<ScoreItemViewHolder> scoreItemViewHolderList = new ArrayList<>();

    public ScorePop(Context context) {
        super(context);
        mContext = context;
        setWidth((int) DensityUtil.dip2px(mContext,326));
        setHeight((int) DensityUtil.dip2px(mContext,260));
        initPop();
    }


    private void initOnClick(){
        binding.tvCancle.setOnClickListener(v -> dismiss());
        binding.tvCommit.setOnClickListener(v -> sendScore());
    }

    private void initPop() {
        View contentView = View.inflate(mContext, R.layout.rtc_layout_pop_score, null);
        binding = RtcLayoutPopScoreBinding.bind(contentView);

        ScorePop.this.setWidth((int) DensityUtil.dip2px(mContext,326));
        ScorePop.this.setHeight((int) DensityUtil.dip2px(mContext,260));
        ScorePop.this.setFocusable(true);
        ScorePop.this.setOutsideTouchable(false);

        ScorePop.this.setContentView(contentView);

        initOnClick();
    }

    /**
     * Picks the name with the most characters, keeping the first one on ties because the test is
     * strict. It measures that name with a full-width colon at 14sp, adds 10dp, rounds, and adds
     * 1px. For example, a 56px text at density 2 gives round(56 + 20) + 1 = 77.
     */
    private int measureTextWidth(Map<String, ScoreItem> scoreItemMap) {
        int length = 0;
        String target = null;
        for (Map.Entry<String, ScoreItem> entry : scoreItemMap.entrySet()) {
            ScoreItem item = entry.getValue();
            if (item.getName().length() > length) {
                length = item.getName().length();
                target = item.getName();
            }
        }

        Paint paint = new Paint();
        target = target + "：";
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                mContext.getResources().getDisplayMetrics()));
        return Math.round(paint.measureText(target) + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                mContext.getResources().getDisplayMetrics())) + 1;
    }

    private void sendScore() {
        String content = binding.edtContent.getText().toString();
        Map<String, Object> score = new HashMap<>();

        for (ScoreItemViewHolder scoreItemViewHolder : scoreItemViewHolderList) {
            score.put(scoreItemViewHolder.getScoreKey(), scoreItemViewHolder.getScore());
        }
        // The comment is put in last under "msg", so it replaces any score item that uses that
        // same key.
        score.put("msg", content);
        HtSdk.getInstance().sendScore(score, new Callback() {
            @Override
            public void success(Object o) {
                // Both outcomes dismiss this popup first and then build the result popup on the
                // same context.
                dismiss();
                new ScoreCommitResultPop(mContext).setIsSuccess(true).showPopupWindow();
            }

            @Override
            public void failed(String result) {
                dismiss();
                new ScoreCommitResultPop(mContext).setIsSuccess(false).showPopupWindow();
            }
        });
    }

    /**
     * Rather than storing the flag, this installs a touch interceptor that checks
     * isOutsideTouchable() and isFocusable() at each event.
     */
    @Override
    public void setOutsideTouchable(boolean touchable) {
            // 加强拦截触摸事件
            this.setTouchInterceptor((v, event) -> {
                if (!isOutsideTouchable()) {
                    View contentView = getContentView();
                    if(null != contentView) {
                        contentView.dispatchTouchEvent(event);
                    }
                }
                // Returning true consumes the event in the interceptor, so the popup's own touch
                // handling does not run for it.
                return isFocusable() && !isOutsideTouchable();
            });
    }

    /**
     * Each call appends rows after any existing ones, in the map's iteration order. Every row gets
     * the same label width so the score controls line up.
     */
    public void setScoreItemMap(Map<String, ScoreItem> scoreItemMap) {
        int maxTextLength = measureTextWidth(scoreItemMap);
        for (Map.Entry<String, ScoreItem> entry : scoreItemMap.entrySet()) {
            ScoreItemViewHolder scoreItemViewHolder = new ScoreItemViewHolder(mContext, null);
            ScoreItem item = entry.getValue();
            scoreItemViewHolder.setScoreLabel(item.getName())
                    .setScoreRate(item.getRate())
                    .setScoreKey(entry.getKey())
                    .setScoreLabelWidth(maxTextLength);

            scoreItemViewHolderList.add(scoreItemViewHolder);
            binding.llContent.addView(scoreItemViewHolder.getView());
        }
    }

    public void showPopupWindow(View view) {
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
