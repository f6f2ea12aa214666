/*
 * Holds several drawables so they show, hide and transfer as one unit. Each member added takes the
 * group's current scale. Later scale changes are passed down to every member. Drawing skips the
 * whole group when it is hidden, and otherwise skips each hidden member.
 */
package com.zalrerex.whiteboard.drawable;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组图形，作为一个整体显示、撤销
 */
public class CDrawableGroup extends CDrawable {
    private final List<CDrawable> drawablesList = new ArrayList<>();

    public void addDrawable(CDrawable drawable) {
        if (drawable != null) {
            // Matching the new member to the group's scale makes it draw at the same size as the
            // members added before it.
            drawable.setScaleRatio(scaleRatio);
            drawablesList.add(drawable);
        }
    }

    public List<CDrawable> getDrawablesList() {
        // Returns the internal list itself, so a caller's changes alter the group.
        return drawablesList;
    }

    @Override
    public void setScaleRatio(float scaleRatio) {
        // The group's own ratio is updated first, so members added afterwards through addDrawable
        // pick up the new value.
        super.setScaleRatio(scaleRatio);
        for (CDrawable drawable : drawablesList) {
            drawable.setScaleRatio(scaleRatio);
        }
    }

    @Override
    public void decode(String content) throws IllegalArgumentException {
        // A group is built from its members, never from one command.
        throw new IllegalArgumentException();
    }

    @Override
    public String encode() {
        // Members are sent one by one, so a group has no encoding of its own.
        return "";
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isShow) {
            return;
        }
        for (CDrawable drawable : drawablesList) {
            if (drawable.isShow()) {
                drawable.draw(canvas);
            }
        }
    }

    @Override
    public void transfer() {
        for (CDrawable drawable : drawablesList) {
            drawable.transfer();
        }
    }
}
