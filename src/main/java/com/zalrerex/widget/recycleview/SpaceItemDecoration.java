package com.zalrerex.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a list or grid: horizontalSpace between columns and verticalSpace between
 * rows, split evenly so every column keeps the same width. With includeEdge the outer edges get
 * space too: the same spacing, or edgeSpace once setEdgeSpace has set it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;
    private int edgeSpace = -1;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this(horizontalSpace, verticalSpace, false);
    }

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
    }

    /**
     * The space at the outer edges (used with includeEdge), in pixels.
     */
    public SpaceItemDecoration setEdgeSpace(int edgeSpace) {
        this.edgeSpace = edgeSpace;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = 1;
        boolean vertical = true;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            vertical = ((GridLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        } else if (layoutManager instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        }
        int itemCount = state.getItemCount();
        int lines = (itemCount + spanCount - 1) / spanCount;
        int line = position / spanCount;
        int cell = position % spanCount;
        // Across the lines: spacing between cells of a line. Along the lines: spacing between lines.
        int crossSpace = vertical ? horizontalSpace : verticalSpace;
        int mainSpace = vertical ? verticalSpace : horizontalSpace;
        int crossEdge = edgeSpace >= 0 ? edgeSpace : crossSpace;
        int mainEdge = edgeSpace >= 0 ? edgeSpace : mainSpace;

        int crossStart;
        int crossEnd;
        if (includeEdge) {
            // Each cell takes its share of (spanCount - 1) gaps plus two edges.
            float total = crossSpace * (spanCount - 1) + crossEdge * 2f;
            float perCell = total / spanCount;
            crossStart = Math.round(crossEdge + cell * (crossSpace - perCell));
            crossEnd = Math.round(perCell - crossStart);
        } else {
            crossStart = Math.round(cell * crossSpace / (float) spanCount);
            crossEnd = Math.round(crossSpace - (cell + 1) * crossSpace / (float) spanCount);
        }
        int mainStart = line == 0 ? (includeEdge ? mainEdge : 0) : mainSpace;
        int mainEnd = includeEdge && line == lines - 1 ? mainEdge : 0;

        if (vertical) {
            outRect.set(crossStart, mainStart, crossEnd, mainEnd);
        } else {
            outRect.set(mainStart, crossStart, mainEnd, crossEnd);
        }
    }
}
