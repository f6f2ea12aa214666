/*
 * Concrete courseware page binding with no variables and no views found by id. Construction maps
 * only the root, clears its tag, marks itself dirty and requests a rebind. Each binding pass then
 * just clears the dirty flag.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalrerex.cloudlive.lifelive.R;

/**
 * life_fragment_ppt has no variables: its views are found by their ids (slot 0 is the root).
 */
public class LifeFragmentPptBindingImpl extends LifeFragmentPptBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The map is empty, so no child view of this layout is looked up by id.
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    public LifeFragmentPptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is mapped into a one-slot array whose slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LifeFragmentPptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, after its layout tag was cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only dirty bit, and any nonzero value means a pass is pending.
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
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views, so clearing the flag is the whole pass and ends
            // the pending state seen by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
