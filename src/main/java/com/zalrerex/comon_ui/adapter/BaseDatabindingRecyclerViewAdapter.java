/*
 * Generic RecyclerView adapter that inflates each row through DataBinding and keeps its rows in
 * one list open to subclasses. onCreateViewHolder inflates the subclass's layout, may put the
 * shared ItemClickHandler into the binding, then runs the createViewHolder hook. onBindViewHolder
 * looks up the item by position and passes binding, item and position to the abstract
 * bindViewHolder. The list methods change dataList in place, and all of them except clear notify
 * RecyclerView themselves. One ItemClickHandler is shared by every row, so listeners set later on
 * the adapter reach rows already created.
 */
package com.zalrerex.comon_ui.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.Adapter的通用封装,仅支持DataBinding
 */
public abstract class BaseDatabindingRecyclerViewAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<BaseDatabindingRecyclerViewAdapter.ViewHolder<V>> {
    /**
     * Never reassigned after the constructor; a list passed in is used as it is, so the caller's
     * list and the adapter's rows are the same object.
     */
    protected List<T> dataList = new ArrayList<>();
    protected ItemClickHandler<T> itemPresenter;

    public BaseDatabindingRecyclerViewAdapter() {
        this(null);
    }

    public BaseDatabindingRecyclerViewAdapter(List<T> dataList) {
        // A null list keeps the empty ArrayList default, so dataList is not left null.
        if (dataList != null) {
            this.dataList = dataList;
        }
        itemPresenter = new ItemClickHandler<>();
    }

    /**
     * 添加数据列表
     *
     * @param dataList 数据列表
     */
    public void addDataList(List<T> dataList) {
        // The old size is read before addAll so the notification starts at the first new row: 5
        // rows plus 3 added notifies positions 5 to 7.
        int startIndex = this.dataList.size();
        this.dataList.addAll(dataList);
        notifyItemRangeInserted(startIndex, dataList.size());
    }

    /**
     * 绑定viewHolder
     *
     * @param holder
     * @param item
     * @param position
     */
    protected abstract void bindViewHolder(V holder, T item, int position);

    /**
     * 清空数据
     */
    public void clear() {
        // Only empties the list; RecyclerView is not told, so the caller must notify before the
        // next layout.
        dataList.clear();
    }

    /**
     * 创建viewHolder;后置调用,viewHolder被绑定后调用
     *
     * @param holder   viewHolder
     * @param viewType viewType
     */
    protected void createViewHolder(V holder, int viewType) {

    }

    /**
     * 获取item条目
     *
     * @param position 索引位置
     * @return item
     */
    public T getItem(int position) {
        // Any position outside 0 to size-1 yields null instead of an IndexOutOfBoundsException,
        // and onBindViewHolder passes that null on to bindViewHolder.
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        } else {
            return null;
        }
    }

    protected int getItemClickHandlerVariableId() {
        // -1 is the value onCreateViewHolder checks to skip setting the click-handler variable;
        // override it to return a binding variable id.
        return -1;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the row index, not the item.
        return position;
    }

    /**
     * 获取data在列表的中的索引位置
     *
     * @param t data
     * @return 索引位置
     */
    public int getItemPosition(T t) {
        int size = getItemCount();
        // An empty list returns -1 early; otherwise indexOf compares with equals and also gives -1
        // when the item is absent.
        if (size == 0) {
            return -1;
        }
        return dataList.indexOf(t);
    }

    /**
     * 获取item的布局id
     *
     * @param viewType 布局类型
     * @return 返回布局id
     */
    protected abstract int getLayoutId(int viewType);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<V> holder, int position) {
        T item = getItem(position);
        bindViewHolder(holder.mBinding, item, position);
    }

    @NonNull
    @Override
    public ViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the root's layout params are resolved.
        V binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        int variableId = getItemClickHandlerVariableId();
        if (variableId != -1) {
            // Set once per holder at creation, not on each bind; the same itemPresenter goes into
            // every row.
            binding.setVariable(variableId, itemPresenter);
        }
        // Runs after the optional handler variable is set, so the hook gets a binding that already
        // has it.
        createViewHolder(binding, viewType);
        return new ViewHolder<V>(binding);
    }

    /**
     * 设置数据列表,清空原集合,并通知刷新
     */
    public void setDataList(List<T> dataList) {
        // Guards the case of the same list: clear() would empty it before addAll copied from it,
        // leaving no rows.
        if (this.dataList != dataList) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }
        // Notifies even when the same list was passed, so edits made to that list in place are
        // shown.
        notifyDataSetChanged();
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     * @return self
     */
    public BaseDatabindingRecyclerViewAdapter setOnItemClickListener(OnItemClickListener listener) {
        // Stored on the shared handler; rows already created see it because they hold that
        // handler.
        itemPresenter.setOnItemClickListener(listener);
        return this;
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     * @return self
     */
    public BaseDatabindingRecyclerViewAdapter setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemPresenter.setOnItemLongClickListener(listener);
        return this;
    }

    /**
     * viewHolder
     *
     * @param <V>
     */
    public static class ViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        /**
         * Null when built with the View constructor; getBinding and onBindViewHolder then hand out
         * null.
         */
        private V mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(V binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public V getBinding() {
            return mBinding;
        }

    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data);
    }

    public interface OnItemDoubleClickListener<T> {
        void onItemDoubleClick(T data);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, T data);
    }

    /**
     * Object put into each row's binding as its click variable; each method forwards to whatever
     * listener is set when the click happens.
     */
    public static class ItemClickHandler<T> {
        private final Handler mHandler = new Handler();
        private long doubleClickInterval = 500;
        private OnItemClickListener onItemClickListener;
        private OnItemDoubleClickListener onItemDoubleClickListener;
        private OnItemLongClickListener onItemLongClickListener;

        private boolean isBusy = false;

        private int clicks;

        public ItemClickHandler() {
        }

        public ItemClickHandler(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public boolean onItemClick(View view, T obj) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, obj);
            }
            // Returns true whether or not a listener is set.
            return true;
        }

        public boolean onItemLongClick(View view, T obj) {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(view, obj);
            }
            return true;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public void setOnItemDoubleClickListener(OnItemDoubleClickListener onItemDoubleClickListener) {
            this.onItemDoubleClickListener = onItemDoubleClickListener;
        }

        public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
            this.onItemLongClickListener = onItemLongClickListener;
        }
    }
}
