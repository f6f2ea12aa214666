/*
 * Makes RecyclerView touch handling switchable. While setBlockTouch(true) holds, both touch hooks
 * report every event as consumed without passing it to RecyclerView, so neither scrolling nor
 * clicks on the items happen.
 */
package com.zalrerex.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that can refuse the user's touches (the lottery's names roll by themselves).
 */
public class BlockTouchRecyclerView extends RecyclerView {
    private boolean blockTouch;

    public BlockTouchRecyclerView(Context context) {
        super(context);
    }

    public BlockTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlockTouch(boolean blockTouch) {
        this.blockTouch = blockTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true here intercepts the gesture, so item views never receive it.
        return blockTouch || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return blockTouch || super.onTouchEvent(e);
    }
}
