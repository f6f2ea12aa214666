/*
 * Popup whose whole content is one RecyclerView with a vertical LinearLayoutManager. Subclasses
 * supply the adapter and use the dp and color helpers for their look.
 */
package com.zalrerex.cloudlive.rtclive.common.pop;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.play.live.rtc.base.BaseDatabindingAdapter;
import com.zalrerex.widget.util.DensityUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * A pop-up holding one vertical list; a subclass sets its adapter and look.
 */
public class ListBasePop extends BasePopupWindow {
    protected RecyclerView recyclerView;
    /**
     * Typed as the BaseDatabindingAdapter of the play.live.rtc.base package; setAdapter does not
     * assign it.
     */
    protected BaseDatabindingAdapter baseDatabindingAdapter;

    public ListBasePop(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        // LinearLayoutManager defaults to a vertical, top-to-bottom list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setContentView(recyclerView);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * dp to px.
     */
    protected int getDimension(int dp) {
        // For example, at density 2, 12 dp gives 24 px; the cast drops any fraction.
        return (int) DensityUtil.dip2px(getContext(), dp);
    }

    protected int parseColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB", and throws
        // IllegalArgumentException for text it cannot parse.
        return Color.parseColor(color);
    }
}
