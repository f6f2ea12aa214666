/*
 * Holds a container plus a primary and a secondary view, and moves each view into or out of that
 * container on demand. Attaching does nothing if the view is already in the container. Otherwise
 * it first removes the view from any other parent, since an Android view can have only one.
 * Changing the container does not move views that are already attached.
 */
package com.zalrerex.sdk.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * View连接对象
 */

public class ViewAttachHelper {
    private Context context;
    private ViewGroup container;//主view依赖的父容器对象
    private View primaryView;//主播放view
    private View secondaryView;//副层view

    public ViewAttachHelper(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }


    public void attachPrimaryView(){
        if (context == null || container == null || primaryView == null) {
            return;
        }

        // 检查primaryView是否已经被添加到container中
        int index = container.indexOfChild(primaryView);
        // indexOfChild returns -1 only when the view is not a direct child, and only then is the
        // view moved.
        if (index == -1) {
            // 如果没有，先尝试从可能的原始父布局中移除
            ViewGroup oldParent = (ViewGroup) primaryView.getParent();
            if (oldParent != null) {
                oldParent.removeView(primaryView);
            }

            // 然后再添加到新的container中
            container.addView(primaryView);
        }
    }

    public void setPrimaryView(View primaryView) {
        this.primaryView = primaryView;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void detachPrimaryView(){
        if(primaryView != null && container != null)container.removeView(primaryView);
    }

    public void setSecondaryView(View secondaryView) {
        this.secondaryView = secondaryView;
    }

    public void attachSecondaryView(){
        // Attaching needs context, container and view all set, while detaching needs only the view
        // and the container.
        if(context == null|| container == null) return;
        if(secondaryView == null) return;

        if(container.indexOfChild(secondaryView) == -1){
            if(secondaryView.getParent() != null)((ViewGroup)secondaryView.getParent()).removeView(secondaryView);
            container.addView(secondaryView);
        }
    }

    public void detachSecondaryView(){
        if(secondaryView != null && container != null)container.removeView(secondaryView);
    }
}
