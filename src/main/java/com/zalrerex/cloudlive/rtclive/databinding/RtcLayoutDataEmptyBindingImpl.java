/*
 * Binds rtc_layout_data_empty. The constructor maps the tree into two slots, hands slot 1 to
 * RtcLayoutDataEmptyBinding as a TextView, attaches the binding to the root and marks it dirty.
 * setVariable routes the emptyData variable id to setEmptyData, which stores the string in the
 * inherited mEmptyData. Other ids and all field changes are refused, and a rebind clears only the
 * dirty flag.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

/**
 * rtc_layout_data_empty: its views are found by their ids (slot 0 is the root).
 */
public class RtcLayoutDataEmptyBindingImpl extends RtcLayoutDataEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_tips takes slot 1, the index cast to TextView in the private constructor.
        sViewsWithIds.put(R.id.tv_tips, 1);
    }

    private long mDirtyFlags = -1L;

    public RtcLayoutDataEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RtcLayoutDataEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning true tells the caller the id was handled; any other id returns false.
        if (com.zalrerex.cloudlive.rtclive.BR.emptyData == variableId) {
            // A null passes the cast; a non-String value throws ClassCastException.
            setEmptyData((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEmptyData(@Nullable String value) {
        this.mEmptyData = value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
