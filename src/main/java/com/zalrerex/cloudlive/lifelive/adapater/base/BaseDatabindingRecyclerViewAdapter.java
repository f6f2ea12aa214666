/*
 * Generic RecyclerView adapter that inflates a data-binding layout per view type and keeps its
 * items in one list. onCreateViewHolder inflates the layout from getLayoutId, puts the shared
 * ItemClickHandler into the binding when getItemClickHandlerVariableId gives a variable id, runs
 * the createViewHolder hook and wraps the binding in ViewHolder. onBindViewHolder looks the item
 * up with getItem and passes binding, item and position to bindViewHolder. One ItemClickHandler
 * per adapter is shared by all bindings, so listeners set later through setOnItemClickListener or
 * setOnItemLongClickListener also reach views already created.
 */
package com.zalrerex.cloudlive.lifelive.adapater.base;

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

public abstract class BaseDatabindingRecyclerViewAdapter<T,V extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseDatabindingRecyclerViewAdapter
        .ViewHolder<V>> {
    /**
     * When a list is passed to the constructor it is kept, not copied, so setDataList, addDataList
     * and clear change the caller's list, and that list must support clear and addAll.
     */
    protected List<T> dataList = new ArrayList<>();
    protected ItemClickHandler<T> itemPresenter;

    public BaseDatabindingRecyclerViewAdapter() {
        this(null);
    }

    public BaseDatabindingRecyclerViewAdapter(List<T> data) {
        // A null argument keeps the empty ArrayList created above.
        if(data != null) dataList = data;
        itemPresenter = new ItemClickHandler<>();
    }

    public void setDataList(List<T> data) {
        // Clearing before copying means that passing the list returned by getDataList empties it,
        // since both are the same object.
        this.dataList.clear();
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addDataList(List<T> data) {
        // Example: with 3 items, adding 2 gives from=3 and len=2, so positions 3 and 4 are
        // reported as inserted and earlier rows are not rebound.
        int from = this.dataList.size(),len= data.size();
        this.dataList.addAll(data);
        notifyItemRangeInserted(from, len);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when rows shift and does not identify an item.
        return position;
    }

    /**
     * No notify call follows, so the caller must refresh the view afterwards.
     */
    public void clear() {
        this.dataList.clear();
    }

    @Override
    @NonNull
    public BaseDatabindingRecyclerViewAdapter.ViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        V mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),getLayoutId(viewType),parent,false);
        int clickVariableId = getItemClickHandlerVariableId();
        if(clickVariableId != -1) {
            mBinding.setVariable(clickVariableId,itemPresenter);
        }
        // Called once per inflated view, not once per bind, so work done here carries over to
        // every item later bound to this holder.
        createViewHolder(mBinding,viewType);
        return new ViewHolder<>(mBinding);
    }

    protected void createViewHolder(V binding,int viewType) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseDatabindingRecyclerViewAdapter.ViewHolder<V> holder, int position) {
        // getItem gives null for a position outside the list, so bindViewHolder may receive null.
        T data = getItem(position);
        bindViewHolder(holder.mBinding,data,position);
    }

    protected abstract void bindViewHolder(V binding,T data,int position);

    protected abstract int getLayoutId(int viewType);

    /**
     * 通过RecyclerView.getChildViewHolder(v)获取到ViewHolder
     */
    public static class ViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private V mBinding;

        public ViewHolder(V binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Leaves the binding null, so getBinding on such a holder returns null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public V getBinding() {
            return mBinding;
        }
    }

    /**
     * 如果此值返回-1,代表不支持子项点击
     */
    protected int getItemClickHandlerVariableId() {
        return -1;
    }

    @NonNull
    public List<T> getDataList() {
        return dataList;
    }

    public int getItemPosition(T data) {
        // An empty list gives -1, the same value indexOf gives for an item that is not found.
        if (getItemCount() == 0) {
            return -1;
        }
        return dataList.indexOf(data);
    }

    public T getItem(int position) {
        // Example: with 3 items, position 3 or -1 gives null instead of an
        // IndexOutOfBoundsException.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Returns the raw adapter type so calls can be chained; the long-click setter does the same.
     */
    public BaseDatabindingRecyclerViewAdapter setOnItemClickListener(OnItemClickListener<T> listener) {
        itemPresenter.setOnItemClickListener(listener);
        return this;
    }

    public BaseDatabindingRecyclerViewAdapter setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        itemPresenter.setOnItemLongClickListener(onItemLongClickListener);
        return this;
    }

    public static class ItemClickHandler<T> {
        /**
         * new Handler() takes the Looper of the constructing thread, so the adapter must be built
         * on a thread that has one, such as the main thread.
         */
        private final Handler mHandler = new Handler();
        private int clicks;
        /**
         * 指定双击的时间，时间间隔值自己定义
         */
        private long doubleClickInterval = 500;
        private boolean isBusy = false;

        private OnItemClickListener onItemClickListener;
        private OnItemDoubleClickListener onItemDoubleClickListener;
        private OnItemLongClickListener onItemLongClickListener;

        public ItemClickHandler() {

        }

        public ItemClickHandler(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Always returns true, whether or not a listener is set.
         */
        public boolean onItemClick(View v, T data) {

            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, data);
            }
            return true;
        }

        public boolean onItemLongClick(View v, T data) {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(v, data);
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

    /**
     * item点击事件监听
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item);
    }

    /**
     * item双击事件监听
     */
    public interface OnItemDoubleClickListener<T> {
        void onItemDoubleClick(T item);
    }

    /**
     * item长按事件监听
     */
    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, T item);
    }

}
