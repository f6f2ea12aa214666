/*
 * Concrete binding for the document list. The constructor maps the layout's views once into an
 * array, picks out the root FrameLayout and the RecyclerView, and marks everything dirty. After
 * that, the data-binding cycle runs invalidateAll, requestRebind and executeBindings. Here these
 * only set and clear the dirty bits, since the layout has no variables and no observed fields.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.comon_ui.R;

/**
 * Binding with no variables: it only maps the document list.
 */
public class CommonFragmentDocumentDowmloadBindingImpl extends CommonFragmentDocumentDowmloadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This is index 1 in the array that mapBindings fills; index 0 is the root, so the array
        // size passed below is 2.
        sViewsWithIds.put(R.id.recyclerview, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CommonFragmentDocumentDowmloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonFragmentDocumentDowmloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout put on the root; setRootTag then ties this binding to the root
        // view so it can be found from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones starting value with the single bit 0x1, so hasPendingBindings
        // stays true until executeBindings clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so nothing here ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; only the flags are cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
