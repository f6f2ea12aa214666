/*
 * Shows a responder panel that swaps between three inflated layouts: the live screen from start,
 * the outcome screen from setResult and the no-result screen from end, each replacing all earlier
 * children. While the live screen is up, a single-thread scheduled executor posts message 1 to a
 * handler every second. The handler increments mTime and writes it to tvTime, so the counter runs
 * upward from the seconds passed to start. end, setResult and destroy shut the timer down and
 * cancel the Lottie animation, and destroy also clears queued handler messages. Taps on the
 * responder frame and on cancel reach the registered ResOnClickListener.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.common.utils.TimeUtils;
import com.zalrerex.liblog.ZalreRexLogger;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ResponderView extends LinearLayout implements View.OnClickListener {
    private ResOnClickListener mResOnClickListener;
    private TextView tvTime;
    /**
     * Seconds shown by the counter: seeded from start's argument, raised by one on each handler
     * tick and read back through getTime.
     */
    private int mTime = 0;

    /**
     * Created with the view, so it delivers messages on the Looper of the thread that built the
     * view; the executor's background thread only posts to it, which keeps TextView updates off
     * that thread.
     */
    private final MyHandler myHandler = new MyHandler(this);
    /**
     * Null whenever the timer is stopped, which makes a second stopTime call a no-op.
     */
    private ScheduledExecutorService executorService;
    private LottieAnimationView responderLottieView;

    public ResponderView(Context context) {
        super(context);
    }

    /**
     * Tears the panel down. It stops the timer, cancels the animation and drops the children, then
     * removes any tick messages already queued, which shutting the executor alone would still let
     * through.
     */
    public void destroy() {
        stopTime();
        if (responderLottieView != null) {
            responderLottieView.cancelAnimation();
        }

        this.removeAllViews();
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Shows the no-result screen, whose only wired control is cancel, reporting onDismiss; the
     * timer is stopped before the old layout goes.
     */
    public void end() {
        this.removeAllViews();
        stopTime();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rtc_layout_action_responder_no_result, null);
        ((ImageView) view.findViewById(R.id.cancel)).setOnClickListener(this);

        this.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (responderLottieView != null) {
            responderLottieView.cancelAnimation();
        }
    }

    /**
     * Returns the counter in seconds as last set by startTime or a tick, so it keeps its final
     * value after the timer stops.
     */
    public int getTime() {
        return mTime;
    }

    @Override
    public void onClick(View v) {
        // Without a listener every tap is ignored.
        if (mResOnClickListener == null) {
            return;
        }

        int viewId = v.getId();
        if (viewId == R.id.fl_responder) {
            mResOnClickListener.onResponder();
        } else if (viewId == R.id.cancel) {
            mResOnClickListener.onDismiss();
        }
    }

    public void setOnClick(ResOnClickListener onClick) {
        mResOnClickListener = onClick;
    }

    /**
     * Stops the timer, then shows the outcome. The icon's selected state and the headline follow
     * isResponder, and the detail line holds either the answer time or the name of the user who
     * answered, with part of it tinted.
     */
    public void setResult(boolean isResponder, String userName, int time) {
        stopTime();
        if (responderLottieView != null) {
            responderLottieView.cancelAnimation();
        }
        this.removeAllViews();

        View view = LayoutInflater.from(getContext()).inflate(R.layout.rtc_layout_action_responder_result, null);
        ((ImageView) view.findViewById(R.id.cancel)).setOnClickListener(this);

        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvResult = view.findViewById(R.id.tv_responder_result);
        TextView tvPeople = view.findViewById(R.id.tv_responder_people);

        ivIcon.setSelected(isResponder);
        tvResult.setText(getContext().getString(isResponder ? R.string.responder_answer_success : R.string.responder_answer_failed));

        String format = "";
        if (isResponder) {
            format = String.format(getContext().getString(R.string.responder_answer_time), time);
        } else {
            format = String.format(getContext().getString(R.string.responder_user_answer), userName);
        }

        String currentLanguage = getResources().getConfiguration().locale.getLanguage();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(format);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4D9AFF"));
        // The tinted range depends on language, because the localized templates place the
        // highlighted value differently. Locale.CHINESE is "zh", so any language code ending in it
        // takes this branch, which tints from index 2 to length minus 2; for a 12-character string
        // that is characters 2 through 9.
        if (currentLanguage.endsWith(Locale.CHINESE.toString())) {
            stringBuilder.setSpan(foregroundColorSpan, 2, format.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Otherwise a responder result tints from index 4 to length minus 7. Any other result
            // tints the first userName.length() characters, which covers the name only when the
            // template begins with it.
            int start = 0;
            int end = 0;
            if (isResponder) {
                start = 4;
                end = format.length() - 7;
            } else {
                end = userName.length();
            }
            stringBuilder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvPeople.setText(stringBuilder);

        this.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows the live screen; overplusTime is in milliseconds. The timer starts before the view is
     * added and the animation plays after, and both the responder frame and cancel route to
     * onClick.
     */
    public void start(long overplusTime) {
        this.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.rtc_layout_action_responder, null);
        FrameLayout flResponder = ((FrameLayout) view.findViewById(R.id.fl_responder));
        ImageView imageView = ((ImageView) view.findViewById(R.id.cancel));
        responderLottieView = view.findViewById(R.id.responder_lottie_view);
        imageView.setOnClickListener(this);
        flResponder.setOnClickListener(this);
        tvTime = view.findViewById(R.id.tv_time);

        startTime(overplusTime);

        this.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (responderLottieView != null) {
            responderLottieView.playAnimation();
        }
    }


    /**
     * Any earlier executor is shut down first so only one timer feeds the handler. Whole seconds
     * are kept, so 5,500 ms gives mTime 5, and zero or negative input starts at 0. The first tick
     * lands 500 ms later and shows 6, then one more each second.
     */
    private void startTime(long overplusTime) {
        stopTime();
        mTime = 0;
        if (overplusTime > 0) {
            mTime = (int) (overplusTime / 1000);
        }

        executorService = new ScheduledThreadPoolExecutor(1);
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                myHandler.sendEmptyMessage(1);
            }
        }, 500, 1000, TimeUnit.MILLISECONDS);
    }

    private void stopTime() {
        if (executorService == null) return;
        // Under the executor's default policy, shutdown cancels the periodic task, but messages it
        // already posted stay in the handler queue.
        executorService.shutdown();
        executorService = null;
    }

    /**
     * Holds the view weakly so queued messages do not keep a removed view reachable.
     */
    static class MyHandler extends Handler {

        private final WeakReference<ResponderView> weakReference;

        public MyHandler(ResponderView responderView) {
            weakReference = new WeakReference<>(responderView);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ResponderView responderView = weakReference.get();
            // Only message 1 is handled; each one advances the counter by a second and redraws it.
            if (msg.what == 1) {
                responderView.mTime++;
                if (responderView.mTime > 0) {
                    responderView.tvTime.setText(TimeUtils.displayHHMMSS(responderView.mTime));
                    ZalreRexLogger.d("time:" + TimeUtils.displayHHMMSS(responderView.mTime));
                }
            }
        }
    }


    /**
     * Callbacks for the two tappable controls, dispatched from onClick by view id.
     */
    public interface ResOnClickListener {
        /**
         * 抢答回调
         */
        void onResponder();

        /**
         * 取消回调
         */
        void onDismiss();
    }
}
