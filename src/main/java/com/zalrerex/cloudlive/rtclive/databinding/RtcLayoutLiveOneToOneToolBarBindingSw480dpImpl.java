/*
 * Binding for the layout-sw480dp variant of the tool bar. It has the same single root slot as the
 * default, so construction only tags the root and requests a bind that applies nothing.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout-sw480dp variant of rtc_layout_live_one_to_one_tool_bar, with the default's slots: no views with ids and no variables, so slot 0 (the root) is all it maps.
 */
public class RtcLayoutLiveOneToOneToolBarBindingSw480dpImpl extends RtcLayoutLiveOneToOneToolBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Begins with all bits set, becomes 1 in the constructor and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public RtcLayoutLiveOneToOneToolBarBindingSw480dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only slot 0, the root, is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RtcLayoutLiveOneToOneToolBarBindingSw480dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so getBinding(root) returns it instead of a new binding.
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
            // True until the first executeBindings. executePendingBindings uses this to decide
            // whether to run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
