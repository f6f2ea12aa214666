/*
 * Touch listener that drags a view inside the visible area of its parent, or of a given group when
 * one is set. The one-argument constructor registers the listener on the view. ACTION_DOWN records
 * the touch point, the bounds and the view's size, and each ACTION_MOVE shifts the view by the
 * finger's offset from that point, clamped to the bounds.
 */
package com.zalrerex.comon_ui.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.zalrerex.comon_ui.util.ViewUtil;

public class ViewDrag implements View.OnTouchListener {
    private int height;
    private int lastX;
    private int lastY;
    private View view;
    private ViewGroup viewGroup; //可拖动视图的父级视图集合、当前视图的拖动视图区域
    private Rect rect = new Rect();
    private int width;
    private int touchSlop = ViewConfiguration.getTouchSlop();

    public ViewDrag(View view) {
        // A null view leaves the listener unregistered and its view field null.
        if (view == null) {
            return;
        }
        this.view = view;
        view.setOnTouchListener(this);
    }

    public ViewDrag(View view, ViewGroup viewGroup) {
        this.view = view;
        this.viewGroup = viewGroup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();


        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                // getX is relative to the view, so each move's offset is measured from the spot
                // first touched on it, not from the previous move.
                lastX = x;
                lastY = y;
                // The drag area is the parent's local visible rect, or the given group's local
                // visible rect when one is set.
                ViewGroup viewGroup = this.viewGroup;
                if (viewGroup == null) {
                    if (this.view.getParent() == null) {
                        rect = null;
                    } else {
                        ((ViewGroup) this.view.getParent()).getLocalVisibleRect(rect);
                    }

                } else {
                    viewGroup.getLocalVisibleRect(rect);
                }
                // The size is read once per gesture and used for the right and bottom limits.
                width = this.view.getWidth();
                height = this.view.getHeight();
                break;
                case MotionEvent.ACTION_MOVE:
                    int deltaX = x - lastX;
                    int deltaY = y - lastY;
                    if(rect != null){
                        int left = this.view.getLeft() + deltaX;
                        int top = this.view.getTop() + deltaY;
                        // Keeps left between 0 and rect.right minus width, so with rect.right 1080
                        // and width 200 the view stops at 880. Top is bounded the same way by
                        // rect.bottom.
                        if(left < 0){
                            left = 0;
                        }else if(left >= rect.right - width){
                            left = rect.right - width;
                        }
                        if (top < 0) {
                            top = 0;
                        }else if(top >= rect.bottom - height){
                            top = rect.bottom - height;
                        }
                        ViewUtil.setViewXY(this.view,left,top);
                    }
                    break;
            case MotionEvent.ACTION_CANCEL:
                // Returning false on cancel reports the event as not handled. All other events
                // return true, so moves keep arriving.
                return false;
            default:
                break;
        }
        return true;
    }
}
