/*
 * Drives a notice bar inside the given layout. setRollEntity stores the entry, makes the bar
 * visible and shows its content. The close icon or release() hides the bar again. A tap on the
 * text hands the current entry's link to the registered listener.
 */
package com.zalrerex.cloudlive.rtclive.play.live.mix;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.sdk.module.RollEntity;

/**
 * 滚动字幕助手
 */
public class RollMarqueeHelper {
    private View root;

    private TextView rollContentTV;
    private ImageView closeIV;

    private RollEntity rollEntity;
    private RollClickListener mRollClickListener;

    public RollMarqueeHelper(LinearLayout root) {
        this.root = root;
        rollContentTV = root.findViewById(R.id.tv_roll_content);
        closeIV = root.findViewById(R.id.iv_close);
        rollContentTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when no listener is registered or when the current entry has no
                // link.
                if (mRollClickListener != null && !TextUtils.isEmpty(rollEntity.getLink())) {
                    mRollClickListener.onTextClick(rollEntity.getLink());
                }
            }
        });

        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGone();
            }
        });
    }

    /**
     * Hiding uses GONE, so the bar also gives up its space in the layout.
     */
    private void setGone() {
        if (root == null)
            return;
        root.setVisibility(View.GONE);
    }

    public void release() {
        setGone();
    }

    public void setRollClickListener(RollClickListener listener) {
        mRollClickListener = listener;
    }

    public void setRollEntity(RollEntity rollEntity) {
        // A null entry is ignored, which leaves the previous text and visibility as they were.
        if (rollEntity == null)
            return;
        this.rollEntity = rollEntity;
        root.setVisibility(View.VISIBLE);
        rollContentTV.setText(rollEntity.getContent());
    }


    public interface RollClickListener {
        void onTextClick(String url);
    }
}
