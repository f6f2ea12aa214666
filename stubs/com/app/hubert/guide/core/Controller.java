/*
 * Puts each page on a dimmed, touch-taking layer over the activity's content view; showPage
 * quietly ignores an out-of-range position here, whereas NewbieGuide throws
 * InvalidParameterException.
 */
package com.app.hubert.guide.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

/**
 * Stand-in for NewbieGuide's Controller: shows the guide's pages one at a time over the
 * activity's content (a layer that takes every touch), the first page first; remove() takes the
 * guide away.
 */
public class Controller {
    private final Builder builder;
    private FrameLayout layer;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        if (builder.pages.isEmpty()) {
            return;
        }
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        layer = new FrameLayout(builder.activity);
        layer.setClickable(true);
        layer.setBackgroundColor(0xB3000000);
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
    }

    public void showPage(int position) {
        if (layer == null || position < 0 || position >= builder.pages.size()) {
            return;
        }
        current = position;
        GuidePage page = builder.pages.get(position);
        layer.removeAllViews();
        View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutRes(), layer, false);
        layer.addView(view);
        if (page.isCancelable()) {
            layer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current + 1 < builder.pages.size()) {
                        showPage(current + 1);
                    } else {
                        remove();
                    }
                }
            });
        }
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
        }
    }

    public void remove() {
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }

    public boolean isShowing() {
        return layer != null;
    }

    public int getCurrent() {
        return current;
    }
}
