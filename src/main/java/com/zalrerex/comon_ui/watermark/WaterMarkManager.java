/*
 * Shows faint text labels inside parent layouts. Each createWaterMark adds an invisible TextView
 * and wraps it in a WaterMark runnable. startAll posts each runnable to its view so it runs after
 * layout, picks a random spot within the parent and shows the label. Style 0 reposts itself on the
 * main-thread handler to move again, stopAll cancels on both queues, and reset also removes and
 * forgets the views.
 */
package com.zalrerex.comon_ui.watermark;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 防盗录水印：在父布局里显示半透明文字。
 * 样式 0 每隔 6-18 秒换一个随机位置；其他样式停在开始时的随机位置。
 */
public class WaterMarkManager {
    private final Context context;
    /**
     * Carries the repeated moves of style 0; the first placement goes through the view's own queue
     * instead.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<WaterMark> waterMarks = new ArrayList<>();

    public WaterMarkManager(Context context) {
        this.context = context;
    }

    /**
     * 创建一个水印并加到 parent 上，startAll 后开始显示
     *
     * @param style 0 随机移动，其他固定
     */
    public void createWaterMark(ViewGroup parent, String content, int style) {
        if (parent == null || TextUtils.isEmpty(content)) {
            return;
        }
        TextView textView = new TextView(context);
        textView.setText(content);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#66ffffff"));
        textView.setShadowLayer(10F, 0F, 0F, Color.parseColor("#000000"));
        // Stays hidden until the first placement, so it does not appear at 0,0 before being
        // positioned.
        textView.setVisibility(android.view.View.INVISIBLE);
        parent.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        waterMarks.add(new WaterMark(textView, style));
    }

    public void startAll() {
        for (WaterMark waterMark : waterMarks) {
            waterMark.start();
        }
    }

    public void stopAll() {
        for (WaterMark waterMark : waterMarks) {
            waterMark.stop();
        }
    }

    /**
     * 停止并移除所有水印
     */
    public void reset() {
        stopAll();
        for (WaterMark waterMark : waterMarks) {
            ViewGroup parent = (ViewGroup) waterMark.textView.getParent();
            if (parent != null) {
                parent.removeView(waterMark.textView);
            }
        }
        waterMarks.clear();
    }

    private class WaterMark implements Runnable {
        private final TextView textView;
        private final int style;
        private boolean running;

        WaterMark(TextView textView, int style) {
            this.textView = textView;
            this.style = style;
        }

        void start() {
            handler.removeCallbacks(this);
            running = true;
            // 布局完成后再定位，此前父布局和水印的尺寸都为 0
            textView.post(this);
        }

        void stop() {
            running = false;
            handler.removeCallbacks(this);
            // The first run was posted on the view, so it must be removed there as well as from
            // the handler.
            textView.removeCallbacks(this);
        }

        @Override
        public void run() {
            ViewGroup container = (ViewGroup) textView.getParent();
            // A stop between posting and running, or a label already removed from its parent, ends
            // the cycle here.
            if (!running || container == null) {
                return;
            }
            // The random position keeps the label inside the container. For example, a width of
            // 1080 and a label of 200 give x in [0, 880). If the label is wider than the
            // container, the clamp makes x 0.
            double x = Math.random() * Math.max(0, container.getWidth() - textView.getWidth());
            double y = Math.random() * Math.max(0, container.getHeight() - textView.getHeight());
            textView.setX((float) x);
            textView.setY((float) y);
            textView.setVisibility(android.view.View.VISIBLE);
            if (style == 0) {
                // A delay from 6000 ms up to just under 18000 ms.
                int time = (int) (Math.random() * 12000) + 6 * 1000;
                handler.postDelayed(this, time);
            }
        }
    }
}
