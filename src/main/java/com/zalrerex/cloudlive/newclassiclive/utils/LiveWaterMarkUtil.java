/*
 * Shows a semi-transparent, shadowed text watermark inside a given container and moves it to a
 * random spot every 6–18 seconds. A Runnable re-posts itself on a Handler to do the moving.
 * startShowWatermark creates the view on first use, attaches it once and starts the loop.
 * stopShowWatermark detaches the view and stops the loop, onDestroy only stops it, and restart
 * resumes it only while showing.
 */
package com.zalrerex.cloudlive.newclassiclive.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LiveWaterMarkUtil {
    private final Context mContext;
    private boolean isShowWatermark = false;
    private TextView tvWaterMark;

    public LiveWaterMarkUtil(Context context) {
        this.mContext = context;
    }

    private void ensureWaterMark() {
        if (tvWaterMark == null) {
            tvWaterMark = new TextView(mContext);
            tvWaterMark.setTextColor(Color.parseColor("#66ffffff"));
            tvWaterMark.setShadowLayer(10F, 0F, 0F, Color.parseColor("#000000"));
        }
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the object must be
     * created on the UI thread that owns the views.
     */
    private final Handler handler = new Handler();
    protected final Runnable watermarkRandomPositionRun = new Runnable() {
        @Override
        public void run() {
            // A detached watermark ends the loop here, because nothing is re-posted.
            ViewGroup container = (ViewGroup) tvWaterMark.getParent();
            if (container == null) {
                return;
            }
            // The range 0 to container size minus text size keeps the text inside: a 1080 px wide
            // container and 300 px of text give x in [0, 780).
            double x = Math.random() * (container.getWidth() - tvWaterMark.getWidth());
            double y = Math.random() * (container.getHeight() - tvWaterMark.getHeight());
            tvWaterMark.setX((float) x);
            tvWaterMark.setY((float) y);

            // Math.random()*12000 yields 0–11999 ms, plus 6000 gives a delay of 6000–17999 ms.
            int time = (int) (Math.random() * 12000) + 6 * 1000;
            //随机时间 6-18秒
            handler.postDelayed(this, time);
        }
    };


    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(watermarkRandomPositionRun);
        }
    }

    public void restart() {
        // After stopShowWatermark the flag is false, so restart does nothing.
        if (isShowWatermark) {
            handler.removeCallbacks(watermarkRandomPositionRun);
            handler.post(watermarkRandomPositionRun);
        }
    }

    public void startShowWatermark(ViewGroup rootView, String content) {
        if (rootView == null) {
            return;
        }

        ensureWaterMark();
        tvWaterMark.setText(content);

        // The view is added only once, even across repeated calls; RelativeLayout params are used
        // whatever the root's type.
        if (tvWaterMark.getParent() == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            rootView.addView(tvWaterMark, params);
        }

        isShowWatermark = true;
        // Removing before posting keeps a single loop running, rather than two interleaved ones.
        handler.removeCallbacks(watermarkRandomPositionRun);
        handler.post(watermarkRandomPositionRun);
    }

    public void stopShowWatermark() {
        isShowWatermark = false;
        handler.removeCallbacks(watermarkRandomPositionRun);
        if (tvWaterMark != null && tvWaterMark.getParent() != null) {
            ((ViewGroup) tvWaterMark.getParent()).removeView(tvWaterMark);
        }
    }
}
