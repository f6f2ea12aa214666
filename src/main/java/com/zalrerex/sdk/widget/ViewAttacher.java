/*
 * Holds an optional top view and bottom view and adds or removes each one as a child of the
 * container given at construction. A view must be set before it can be attached. Attaching does
 * nothing if the context, the container or that view is null, or if the view is already a child of
 * the container. Detaching removes the view from the container but keeps the reference, so the
 * same view can be attached again later.
 */
package com.zalrerex.sdk.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewAttacher {
    protected View topView;
    protected View bottomView;
    private Context context;
    private ViewGroup container;

    /**
     * view的创建挂载逻辑
     */
    public ViewAttacher(Context appContext, ViewGroup container) {
        this.context = appContext;
        this.container = container;
    }

    /**
     * 挂载topView
     */
    public void attachTopView() {
        if (context == null) {
            return;
        }
        if (container == null) {
            return;
        }
        if (topView == null) {
            return;
        }
        // indexOfChild gives -1 only for a non-child, so repeated attach calls add the view once.
        if (container.indexOfChild(topView) == -1) {
            // A view can have only one parent and addView rejects a view that still has one, so
            // the view is first taken out of any other ViewGroup that holds it.
            if (topView.getParent() != null) {
                ((ViewGroup) topView.getParent()).removeView(topView);
            }
            container.addView(topView);
        }
    }

    /**
     * 设置topView
     */
    public void setTopView(View view) {
        topView = view;
    }

    /**
     * 拆除topView
     */
    public void detachTopView() {
        if (container != null && topView != null) {
            // topView stays set after this, so attachTopView can put it back.
            container.removeView(topView);
        }
    }

    /**
     * 设置bottomView
     */
    public void setBottomView(View view) {
        bottomView = view;
    }

    /**
     * 挂载bottomView
     */
    public void attachBottomView() {
        if (context == null) {
            return;
        }
        if (container == null) {
            return;
        }
        if (bottomView == null) {
            return;
        }
        // Same check as for the top view: the view is added once, after being removed from any
        // other parent.
        if (container.indexOfChild(bottomView) == -1) {
            if (bottomView.getParent() != null) {
                ((ViewGroup) bottomView.getParent()).removeView(bottomView);
            }
            container.addView(bottomView);
        }
    }

    /**
     * 拆除bottomView
     */
    public void detachBottomView() {
        if (container != null && bottomView != null) {
            container.removeView(bottomView);
        }
    }
}
