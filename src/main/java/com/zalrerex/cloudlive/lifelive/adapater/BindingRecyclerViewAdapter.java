/*
 * Single-layout RecyclerView adapter on top of the data-binding base adapter: every position
 * inflates the one layout given to the constructor. While binding, it puts the item into an
 * optional binding variable, then hands the binding to an optional listener. The setters return
 * the adapter so they can be chained before it is attached, and the base class drives it through
 * the four overridden methods.
 */
package com.zalrerex.cloudlive.lifelive.adapater;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;

import java.util.List;

public class BindingRecyclerViewAdapter<T> extends BaseDatabindingRecyclerViewAdapter<T, ViewDataBinding> {

    /**
     * A dataVariableId of 0 means no variable is set; 0 is also the _all ID in BR, so it cannot be
     * chosen as the item variable.
     */
    private int layoutRes, dataVariableId = 0;
    /**
     * Starts at -1 until setItemClickHandlerVariable supplies an ID, and is returned unchanged to
     * the base class.
     */
    private int itemClickHandlerVaraibleId = -1;
    private OnBindViewHolderListener<T> onBindViewHolderListener;
    private OnCreateViewHolderListener onCreateViewHolderListener;

    public BindingRecyclerViewAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public BindingRecyclerViewAdapter(List<T> dataList, @LayoutRes int layoutRes) {
        super(dataList);
        this.layoutRes = layoutRes;
    }

    public BindingRecyclerViewAdapter<T> setDataVariable(int dataVariableId){
        this.dataVariableId = dataVariableId;
        return this;
    }

    public BindingRecyclerViewAdapter setItemClickHandlerVariable(int itemClickHandlerVaraibleId){
        this.itemClickHandlerVaraibleId = itemClickHandlerVaraibleId;
        return this;
    }

    public interface OnBindViewHolderListener<T> {

        void onBindViewHolder(ViewDataBinding viewDataBinding, T item, int position);
    }

    public interface OnCreateViewHolderListener {

        void onCreateViewHolder(ViewDataBinding viewDataBinding, int position);
    }

    public BindingRecyclerViewAdapter<T> setOnBindViewHolderListener(OnBindViewHolderListener<T> onBindViewHolderListener){
        this.onBindViewHolderListener = onBindViewHolderListener;
        return this;
    }

    public BindingRecyclerViewAdapter<T> setOnCreateViewHolderListener(OnCreateViewHolderListener onCreateViewHolderListener) {
        this.onCreateViewHolderListener = onCreateViewHolderListener;
        return this;
    }

    @Override
    protected void bindViewHolder(ViewDataBinding viewDataBinding, T item, int position) {
        // Only positive IDs are set, so an adapter that never had setDataVariable called leaves
        // the layout variables untouched.
        if(dataVariableId > 0)
            viewDataBinding.setVariable(dataVariableId, item);
        if(onBindViewHolderListener != null){
            onBindViewHolderListener.onBindViewHolder(viewDataBinding, item, position);
        }
        // Runs after the listener so the item and any variables the listener set are applied in
        // this frame, not on a later one.
        viewDataBinding.executePendingBindings();
    }

    @Override
    protected void createViewHolder(ViewDataBinding viewDataBinding, int position) {
        // Base setup runs first, then the listener gets the same binding for one-time wiring of
        // that holder.
        super.createViewHolder(viewDataBinding, position);
        if (onCreateViewHolderListener != null) {
            onCreateViewHolderListener.onCreateViewHolder(viewDataBinding, position);
        }
    }

    @Override
    protected int getItemClickHandlerVariableId() {
        return itemClickHandlerVaraibleId;
    }

    @Override
    protected int getLayoutId(int position) {
        // The position is ignored, so every row uses layoutRes.
        return layoutRes;
    }
}
