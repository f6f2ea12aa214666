/*
 * Adapter set up at runtime instead of by subclassing: every view type inflates the one layout
 * given to the constructor, the item goes into an optional binding variable, and optional
 * listeners run at create and bind time. Setters return the adapter so the setup can be chained.
 */
package com.zalrerex.comon_ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * RecyclerView 使用DataBinding,生成纯Adapter
 *
 * @param <T> 关联实体数据
 */
public class BindingRecyclerViewAdapter<T> extends BaseDatabindingRecyclerViewAdapter<T, ViewDataBinding> {
    private int layoutRes;
    /**
     * 0 means no data variable; bindViewHolder only sets ids above 0.
     */
    private int dataVariableId = 0;
    /**
     * -1 matches the base class's check, so by default no click handler is put into rows.
     */
    private int itemClickHandlerVaraibleId = -1;
    private OnCreateViewHolderListener onCreateViewHolderListener;
    private OnBindViewHolderListener<T> onBindViewHolderListener;

    public BindingRecyclerViewAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public BindingRecyclerViewAdapter(List<T> dataList, @LayoutRes int layoutRes) {
        super(dataList);
        this.layoutRes = layoutRes;
    }

    @Override
    protected void bindViewHolder(ViewDataBinding holder, T item, int position) {
        if (dataVariableId > 0) {
            holder.setVariable(dataVariableId, item);
        }

        // Runs after the item variable is set, so the listener can read or override what the
        // binding received.
        if (onBindViewHolderListener != null) {
            onBindViewHolderListener.onBindViewHolder(holder, item, position);
        }

        // Applies the pending bindings now so the row holds this item's values before RecyclerView
        // measures and draws it, not on a later frame.
        holder.executePendingBindings();
    }

    @Override
    protected void createViewHolder(ViewDataBinding holder, int viewType) {
        super.createViewHolder(holder, viewType);
        if (onCreateViewHolderListener != null) {
            onCreateViewHolderListener.onCreateViewHolder(holder, viewType);
        }
    }

    @Override
    protected int getItemClickHandlerVariableId() {
        return itemClickHandlerVaraibleId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every viewType maps to the same layout.
        return layoutRes;
    }

    /**
     * 设置变量id
     *
     * @param variableId 对应了layout中变量,一般为<varible name="name" type="Class"></>
     * @return self
     */
    public BindingRecyclerViewAdapter setDataVariable(int variableId) {
        // Takes effect on the next bind of each row.
        dataVariableId = variableId;
        return this;
    }

    /**
     * 设置点击事件变量id
     *
     * @param variableId 对应了layout中变量,一般为<varible name="name" type="Class"></>
     * @return self
     */
    public BindingRecyclerViewAdapter setItemClickHandlerVariable(int variableId) {
        // Read only when a holder is created, so it must be set before rows exist; rows already
        // created keep a binding without the handler.
        this.itemClickHandlerVaraibleId = variableId;
        return this;
    }

    /**
     * 设置绑定监听器
     *
     * @param listener 监听器
     * @return self
     */
    public BindingRecyclerViewAdapter setOnBindViewHolderListener(OnBindViewHolderListener listener) {
        this.onBindViewHolderListener = listener;
        return this;
    }

    /**
     * 设置创建监听器
     *
     * @param listener 监听器
     * @return self
     */
    public BindingRecyclerViewAdapter setOnCreateViewHolderListener(OnCreateViewHolderListener listener) {
        this.onCreateViewHolderListener = listener;
        return this;
    }

    /**
     * 创建viewHolder监听器
     */
    public interface OnCreateViewHolderListener {
        void onCreateViewHolder(ViewDataBinding holder, int viewType);
    }

    /**
     * 绑定viewHolder监听器
     */
    public interface OnBindViewHolderListener<T> {
        void onBindViewHolder(ViewDataBinding holder, T data, int position);
    }
}
