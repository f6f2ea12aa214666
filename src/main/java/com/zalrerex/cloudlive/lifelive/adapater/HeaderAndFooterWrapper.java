/*
 * Wraps another RecyclerView adapter and puts fixed header views before its items and footer views
 * after them. Outer positions fall into three ranges: headers from 0, then the inner items shifted
 * by the header count, then footers. getItemViewType, onBindViewHolder and the observer registered
 * in the constructor all translate between outer and inner positions using that offset. On grid
 * and staggered-grid layouts, headers and footers take the full row width.
 */
package com.zalrerex.cloudlive.lifelive.adapater;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;

public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter mInnerAdapter;
    /**
     * Keys are view types: headers get 100000, 100001, and so on in insertion order, and footers
     * get 200000 plus the footer count at the moment they were added.
     */
    private SparseArray<View> mHeaderViews = new SparseArray<>();
    private SparseArray<View> mFootViews = new SparseArray<>();
    private static final String TAG = "HeaderAndFooterWrapper";
    /**
     * Headers use view types from 100000 upward, and footers use 200000 plus their index. An
     * inner view type that equals one of these keys is routed to a header or footer in
     * onCreateViewHolder.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;
    private static final int M_DEFAULT_NUMBER = -1;
    private OnHeaderBindViewHolderListener onHeaderBindViewHolderListener;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        mInnerAdapter.registerAdapterDataObserver(adapterDataObserver);
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();

    }

    private boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    public void addHeaderView(View view) {
        // A view already present is ignored, so adding the same header twice keeps one entry.
        // SparseArray keys stay sorted, so the last key is the largest; with keys 100000 and
        // 100001 the next header gets 100002.
        if (M_DEFAULT_NUMBER == mHeaderViews.indexOfValue(view)) {
            int key = mHeaderViews.size() == 0 ? BASE_ITEM_TYPE_HEADER : mHeaderViews.keyAt(mHeaderViews.size() - 1) + 1;
            mHeaderViews.put(key, view);
        }
    }

    public void addFootView(View view) {
        if (M_DEFAULT_NUMBER == mFootViews.indexOfValue(view)) {
            // The key is 200000 plus the current count: the first footer gets 200000 and the
            // second 200001.
            mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, view);
        }

    }

    public boolean removerAllHeaderView() {
        boolean flag = false;
        int size = mHeaderViews.size();
        if (size > 0) {
            flag = true;
            mHeaderViews.clear();
            notifyDataSetChanged();
        }
        return flag;

    }

    public boolean removerAllFooterView() {
        boolean flag = false;
        int size = mFootViews.size();
        if (size > 0) {
            flag = true;
            mFootViews.clear();
            notifyDataSetChanged();
        }
        return flag;

    }

    public boolean removedHeader(View view) {
        int index = mHeaderViews.indexOfValue(view);

        if (index == M_DEFAULT_NUMBER) {
            return false;
        }
        mHeaderViews.removeAt(index);
        // The SparseArray index equals the adapter position, because headers occupy positions 0 to
        // n-1 in key order.
        notifyItemRemoved(index);
        return true;
    }

    public boolean removedFooter(View view) {
        int index = mFootViews.indexOfValue(view);
        if (index == M_DEFAULT_NUMBER) {
            return false;
        }
        mFootViews.removeAt(index);
        // footers come after the headers and the inner adapter's items
        notifyItemRemoved(getHeadersCount() + getRealItemCount() + index);
        return true;
    }

    public int getHeadersCount() {

        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // Position p among the headers maps to the p-th key, because keys are ordered by
            // insertion.
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            // Example: with 2 headers and 5 inner items, position 8 gives footer index 8 - 2 - 5 =
            // 1.
            int pos = position - getHeadersCount() - getRealItemCount();
            return mFootViews.keyAt(pos);

        }
        // Inner position is the outer position minus the header count; with 2 headers, outer
        // position 3 is inner item 1.
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer views are wrapped as they are, not inflated, so every holder for a
        // given key wraps the same View instance.
        if (mHeaderViews.get(viewType) != null) {
            return new BaseDatabindingRecyclerViewAdapter.ViewHolder<>(mHeaderViews.get(viewType));
        } else if (mFootViews.get(viewType) != null) {
            return new BaseDatabindingRecyclerViewAdapter.ViewHolder<>(mFootViews.get(viewType));
        } else {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            if (null != onHeaderBindViewHolderListener) {
                // Headers are bound only by passing their view to the listener; footers get no
                // callback at all.
                onHeaderBindViewHolderListener.onHeaderBindViewHolder(mHeaderViews.valueAt(position));
            }
            return;
        }
        if (isFooterViewPos(position)) {
            return;
        }

        // The holder came from the inner adapter's onCreateViewHolder, because the view type for
        // this position was the inner one.
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());

    }

    private int getRealItemCount() {

        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 inner items and 1 footer give 8 rows.
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    /**
     * Each callback adds the header count at the time of the event, so a change the inner adapter
     * reports at its position 0 reaches the RecyclerView at position getHeadersCount().
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is forwarded as a single item move, with both ends shifted by the header
            // count.
            notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
        }
    };

    public interface OnFooterBindViewHolderListener {
        void onFooterBindViewHolder(View view);
    }

    public interface OnHeaderBindViewHolderListener {
        void onHeaderBindViewHolder(View view);
    }

    public void setOnHeaderBindViewHolderListener(OnHeaderBindViewHolderListener onHeaderBindViewHolderListener) {
        this.onHeaderBindViewHolderListener = onHeaderBindViewHolderListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The inner adapter gets its attach callback first, because the wrapper is the adapter
        // actually set on the RecyclerView.
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();

        if (mLayoutManager instanceof GridLayoutManager) {
            // headers and footers span the whole row
            ((GridLayoutManager) mLayoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, a header row returns 3 and fills the row,
                    // while an inner item returns 1.
                    int viewType = getItemViewType(position);
                    return (mHeaderViews.get(viewType) != null || mFootViews.get(viewType) != null) ? ((GridLayoutManager) mLayoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // StaggeredGridLayoutManager has no span lookup, so each header or footer is marked
        // full-span on its own layout params when it attaches.
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);

            }
        }
    }
}
