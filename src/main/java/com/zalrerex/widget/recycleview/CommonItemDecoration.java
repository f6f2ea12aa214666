/*
 * Works out each item's spacing from its adapter position. It reads the span count and orientation
 * of the layout manager, turns the position into a row and column, and sets only left and top
 * offsets. Items in the first column get leftMargin instead of horizontalSpace, and items in the
 * first row get topMargin instead of verticalSpace. The right and bottom offsets are always zero.
 * The margin setters return the decoration so they can be chained after the constructor.
 */
package com.zalrerex.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space between items: horizontalSpace between neighbours in a row, verticalSpace between
 * rows, none before the first row or column unless topMargin / leftMargin ask for it. Works with
 * linear (either orientation) and grid layout managers.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private int topMargin = 0;
    private int leftMargin = 0;

    public CommonItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    /**
     * Space above the first row.
     */
    public CommonItemDecoration topMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    /**
     * Space before the first column.
     */
    public CommonItemDecoration leftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no known adapter position gets no offsets; outRect is left as passed in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager, or none, is treated as a single vertical column.
        int spanCount = 1;
        boolean vertical = true;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            vertical = ((GridLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        } else if (layoutManager instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        }
        int row;
        int column;
        if (vertical) {
            row = position / spanCount;
            column = position % spanCount;
        } else {
            // In a horizontal grid, positions fill each column from top to bottom first. With
            // spanCount 3, position 7 is column 2, row 1.
            column = position / spanCount;
            row = position % spanCount;
        }
        outRect.left = column == 0 ? leftMargin : horizontalSpace;
        outRect.top = row == 0 ? topMargin : verticalSpace;
        outRect.right = 0;
        outRect.bottom = 0;
    }
}
