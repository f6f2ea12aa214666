/*
 * Data-binding adapter that can show several layouts. Callers register a layout per view type with
 * setLayoutRes, and OnGetItemViewTypeListener picks a view type for each item. Binding is left
 * entirely to OnBindViewHolderListener; the adapter then executes pending bindings. The setters
 * return the adapter for chaining and should be called before it is attached, since the base class
 * reads their results when creating and binding rows.
 */
package com.zalrerex.cloudlive.lifelive.adapater;

import android.util.SparseArray;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;

import java.util.List;

public class MultipleTypeBindingRecyclerViewAdapter<T> extends BaseDatabindingRecyclerViewAdapter<T, ViewDataBinding> {

    private int layoutRes;
    /**
     * Starts at -1 until setItemClickHandlerVariable supplies an ID, and is returned unchanged to
     * the base class.
     */
    private int itemClickHandlerVaraibleId = -1;
    private OnBindViewHolderListener<T> onBindViewHolderListener;
    private OnGetItemViewTypeListener<T> onGetItemViewTypeListener;
    /**
     * Maps a view-type key to the layout resource registered for it by setLayoutRes.
     */
    private SparseArray<Integer> layoutSparseArray = new SparseArray<>();

    public interface OnBindViewHolderListener<T> {
        void onBindViewHolder(ViewDataBinding viewDataBinding, T item, int position);
    }

    public MultipleTypeBindingRecyclerViewAdapter() {

    }

    public MultipleTypeBindingRecyclerViewAdapter(List<T> dataList) {
        super(dataList);
    }

    public MultipleTypeBindingRecyclerViewAdapter setItemClickHandlerVariable(int itemClickHandlerVaraibleId){
        this.itemClickHandlerVaraibleId = itemClickHandlerVaraibleId;
        return this;
    }

    public MultipleTypeBindingRecyclerViewAdapter setLayoutRes(int viewType, @LayoutRes int layoutRes){
        this.layoutSparseArray.put(viewType, layoutRes);
        return this;
    }

    public MultipleTypeBindingRecyclerViewAdapter setOnBindViewHolderListener(OnBindViewHolderListener onBindViewHolderListener){
        this.onBindViewHolderListener = onBindViewHolderListener;
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        if(onGetItemViewTypeListener != null){
            // The type comes from the item itself, so rows of the same kind share a view type
            // wherever they sit; without a listener the superclass value is used.
            return onGetItemViewTypeListener.onGetItemViewType(getItem(position));
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void bindViewHolder(ViewDataBinding viewDataBinding, T item, int position) {
        // No item variable is set here, so without a listener the row's layout variables stay
        // unset.
        if(onBindViewHolderListener != null){
            onBindViewHolderListener.onBindViewHolder(viewDataBinding, item, position);
        }
        // Applies whatever the listener set right away, in this frame.
        viewDataBinding.executePendingBindings();
    }

    public interface OnGetItemViewTypeListener<T> {
        int onGetItemViewType(T item);
    }

    public MultipleTypeBindingRecyclerViewAdapter setOnGetItemViewTypeListener(OnGetItemViewTypeListener onGetItemViewTypeListener){
        this.onGetItemViewTypeListener = onGetItemViewTypeListener;
        return this;
    }

    @Override
    protected int getItemClickHandlerVariableId() {
        return itemClickHandlerVaraibleId;
    }

    @Override
    protected int getLayoutId(int position) {
        // Looks up the layout stored under the argument value; a value with no registered layout
        // returns null, and unboxing that null to int throws NullPointerException.
        return layoutSparseArray.get(position);
    }
}
