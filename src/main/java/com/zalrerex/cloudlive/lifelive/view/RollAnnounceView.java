/*
 * Shows a scrolling announcement with an icon and a close button, and closes itself after the
 * entity's duration. setData starts the marquee and a countdown whose finish calls close. close
 * stops the marquee, detaches the view from its parent and cancels the countdown. start and stop
 * only pause and resume the marquee, so the countdown keeps running.
 */
package com.zalrerex.cloudlive.lifelive.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.widget.MarqueeTextView;

public class RollAnnounceView extends FrameLayout {
    private AppCompatImageView ivClose;
    private ImageView ivIcon;
    private MarqueeTextView marqueeTextView;
    private CountDownTimer countDownTimer;
    private RollEntity rollEntity;

    public RollAnnounceView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RollAnnounceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RollAnnounceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.life_layout_roll_announce, this, true);
        ivClose = view.findViewById(R.id.ivClose);
        ivIcon = view.findViewById(R.id.ivIcon);
        marqueeTextView = view.findViewById(R.id.marqueeView);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
    }

    /**
     * Both detaching and cancelling are guarded, so on an unattached view with no timer this only
     * stops the marquee.
     */
    public void close() {
        marqueeTextView.stop();
        ViewParent parent = getParent();
        if (parent != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colors the inflated layout root, the first child, instead of this frame.
        getChildAt(0).setBackgroundColor(color);
    }

    public void setCloseColor(int color) {
        ivClose.setSupportImageTintList(ColorStateList.valueOf(color));
    }

    public void setData(RollEntity rollEntity) {
        this.rollEntity = rollEntity;
        // Null data closes the view rather than keeping the old content.
        if (rollEntity == null) {
            close();
            return;
        }
        marqueeTextView.setText(rollEntity.getContent());
        marqueeTextView.start();
        // The previous countdown is cancelled so only the latest entity's duration applies.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The duration is in seconds; multiplying by 1000L keeps the product a long, so 15 gives
        // 15000 ms without int overflow.
        countDownTimer = new CountDownTimer(rollEntity.getDuration() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                close();
            }
        };
        countDownTimer.start();
    }

    /**
     * Pauses only the marquee; an active countdown still closes the view.
     */
    public void stop() {
        marqueeTextView.stop();
    }

    public void start() {
        marqueeTextView.start();
    }

    public void setTextColor(int color) {
        marqueeTextView.setTextColor(color);
    }

    public void setNoticeIconResource(@DrawableRes int resId) {
        ivIcon.setImageResource(resId);
    }
}
