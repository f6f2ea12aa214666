/*
 * Extends LinearLayoutManager with a scroll switch and an adjustable smooth-scroll speed.
 * setScrollEnabled(false) makes both scroll directions report false. setSpeedFast and setSpeedSlow
 * change the value that the scroller in smoothScrollToPosition divides by screen density to get
 * milliseconds per pixel.
 */
package com.zalrerex.cloudlive.rtclive.play.live.normal.manager;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private Context contxt;
    /**
     * This value is divided by density in calculateSpeedPerPixel, so the default is 0.02/density
     * ms per pixel, about 0.0067 at density 3.
     */
    private float MILLISECONDS_PER_INCH = 0.02f;
    private boolean isScrollEnabled = true;

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.contxt = context;
    }


    public void setSpeedFast() {
        // 1dp = density 个px
        float density = contxt.getResources().getDisplayMetrics().density;
        // Multiplying by density cancels the later division, giving 0.03 ms per pixel on any
        // screen, so 1000px take about 30ms.
        MILLISECONDS_PER_INCH = 0.03f * density;
    }

    public void setSpeedSlow() {
        // 1dp = density 个px
        float density = contxt.getResources().getDisplayMetrics().density;
        // In the same way this gives 0.6 ms per pixel, so 1000px take about 600ms.
        MILLISECONDS_PER_INCH = 0.6f * density; //自己设置滑动的速度
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    // 返回：滑过1px时经历的时间(ms)。
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

                        return MILLISECONDS_PER_INCH / displayMetrics.density;
                    }

                    // Delegating to the layout manager tells the scroller which direction the
                    // target lies in before the target is laid out.
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScrollSpeedLinearLayoutManger.this
                                .computeScrollVectorForPosition(targetPosition);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);

    }

}
