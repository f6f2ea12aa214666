/*
 * Base RecyclerView adapter whose data rows each bind one item to one layout variable. After the
 * data come mBottomCount footer rows. The adapter holds its list and an optional single selection
 * index, and keeps that index valid when the list is replaced or a row is removed. Clicks and long
 * clicks are read from the holder's current position when they happen and sent to the registered
 * listeners. Subclasses supply the layouts and variable id, and may turn selection on.
 */
package com.zalrerex.cloudlive.rtclive.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.common.event.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * DataBinding 列表适配器基类：每个条目绑定一个数据变量，可带底部布局（mBottomCount 个），
 * 可开启单选（记录 selectPosition）。条目点击、长按和条目内子控件点击通过监听回调。
 *
 * @param <T> 条目数据
 */
public abstract class BaseDatabindingAdapter<T> extends RecyclerView.Adapter<BaseDatabindingAdapter.ViewHolder<T>> {
    /**
     * Data rows have type 0 and footer rows type 1.
     */
    private static final int ITEM_TYPE_CONTENT = 0;
    private static final int ITEM_TYPE_BOTTOM = 1;

    protected Context mContext;
    protected List<T> dataList = new ArrayList<>();
    /** 底部布局个数 */
    protected int mBottomCount = 0;
    /** 开启选择功能时，当前选中的位置，-1 为未选中 */
    protected int selectPosition = -1;
    protected OnItemClickListener<T> mOnItemClickListener;
    protected OnChildClickListener<T> mOnChildClickListener;

    /** 条目布局 */
    protected abstract int getLayoutId();

    /** 条目布局中数据变量的 BR id */
    protected abstract int getVariableId();

    /** 底部布局，mBottomCount 大于 0 时使用 */
    protected int getBottomLayoutId() {
        return 0;
    }

    /** 是否开启选择功能，开启后点击条目会记为选中 */
    public boolean isOpenSelectFunction() {
        return false;
    }

    /**
     * With 3 items and mBottomCount 1, positions 0 to 2 are data and position 3 is the footer;
     * with mBottomCount 0, no position is a footer.
     */
    public boolean isBottomView(int position) {
        return mBottomCount != 0 && position >= dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isBottomView(position) ? ITEM_TYPE_BOTTOM : ITEM_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // Footers are counted after the data, for example 3 + 1 = 4 rows.
        return dataList.size() + mBottomCount;
    }

    @NonNull
    @Override
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent so that inflation and subclasses use the RecyclerView's context.
        mContext = parent.getContext();
        if (viewType == ITEM_TYPE_BOTTOM) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getBottomLayoutId(), parent, false);
            // Variable id 0 is unused, because onBindViewHolder never binds footer rows.
            ViewHolder<T> holder = new ViewHolder<>(binding, 0);
            setTouchEvent(holder);
            return holder;
        }
        return mainView(parent, viewType);
    }

    /** 创建数据条目的 ViewHolder */
    protected ViewHolder mainView(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), parent, false);
        ViewHolder<T> holder = new ViewHolder<>(binding, getVariableId());
        setTouchEvent(holder);
        return holder;
    }

    /** 条目的点击和长按 */
    protected void setTouchEvent(final ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, so it is still correct after insertions and
                // removals; it is NO_POSITION while the row is being removed or awaiting layout.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // getItem returns null for a footer position, and itemClick returns straight away
                // in that case.
                itemClick(holder.getBinding(), getItem(position), position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returning false on a footer leaves the long press unconsumed.
                if (position == RecyclerView.NO_POSITION || isBottomView(position)) return false;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onLongClick(getItem(position), position);
                }
                // The long press is consumed on data rows even when no listener is set.
                return true;
            }
        });
    }

    /** 条目点击：开启选择功能时先记为选中，再回调 */
    protected void itemClick(ViewDataBinding binding, T data, int position) {
        if (isBottomView(position)) return;
        // Selection changes only when a different row is clicked. A full refresh then rebinds
        // every row so that the old and new selections redraw; this happens before the listener
        // runs, whether or not one is set.
        if (isOpenSelectFunction() && selectPosition != position) {
            selectPosition = position;
            notifyDataSetChanged();
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(data, position);
        }
    }

    /** 条目内子控件的点击 */
    protected void addChildEvent(final T data, final int position, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildClickListener != null) {
                    // The data and position are those passed to addChildEvent, fixed at that call
                    // and not read again at click time.
                    mOnChildClickListener.onClick(v, data, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position) {
        if (isBottomView(position)) return;
        // Footers are skipped, so only data rows receive their item.
        holder.bind(dataList.get(position));
    }

    public T getItem(int position) {
        // Out-of-range positions, footers included, give null instead of throwing.
        if (position < 0 || position >= dataList.size()) return null;
        return dataList.get(position);
    }

    public List<T> getDataList() {
        return dataList;
    }

    /** 替换数据并刷新 */
    public void setDataList(List<T> dataList) {
        // Keeps the given list itself as the backing list; null becomes an empty list.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        // A selection past the new end is dropped; for example, index 5 with a new list of 3 items
        // becomes -1.
        if (selectPosition >= this.dataList.size()) {
            selectPosition = -1;
        }
        notifyDataSetChanged();
    }

    /** 追加数据并刷新 */
    public void addDataList(List<T> list) {
        if (list == null || list.isEmpty()) return;
        int start = dataList.size();
        dataList.addAll(list);
        // With 4 items, adding 2 reports positions 4 and 5 as inserted, and any footer moves down
        // after them.
        notifyItemRangeInserted(start, list.size());
    }

    /** 追加一条数据，由调用方刷新 */
    public void addData(T data) {
        // No notify call is made here, so the caller must refresh the list.
        dataList.add(data);
    }

    public void removeData(int position) {
        if (position < 0 || position >= dataList.size()) return;
        dataList.remove(position);
        if (selectPosition == position) {
            selectPosition = -1;
        } else if (selectPosition > position) {
            // Rows after the removed one shift up, so a selection at 4 becomes 3 after removing
            // position 2.
            selectPosition--;
        }
        notifyItemRemoved(position);
        // Rebinds every shifted row up to the end, footers included; for example, 5 items and 1
        // footer after removing position 1 gives a range starting at 1 of length 4.
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener<T> onChildClickListener) {
        this.mOnChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener<T> {
        void onClick(View view, T data, int position);
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;
        private final int variableId;

        public ViewHolder(@NonNull ViewDataBinding binding, int variableId) {
            super(binding.getRoot());
            this.binding = binding;
            this.variableId = variableId;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void bind(T data) {
            binding.setVariable(variableId, data);
            // Applies the new value at once instead of on the next frame, so the row is measured
            // with its content during layout.
            binding.executePendingBindings();
        }
    }
}
