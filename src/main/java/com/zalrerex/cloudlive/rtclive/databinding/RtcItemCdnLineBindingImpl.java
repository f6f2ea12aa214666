/*
 * Maps the views of rtc_item_cdn_line into a binding array and hands them to the base class: the
 * static table puts the tv_content view at slot 1, and mapBindings places the root at slot 0 of a
 * two-slot array. The layout has no variables, so setVariable turns down every id and
 * onFieldChange reports no change. executeBindings only clears the dirty flag, so a rebind never
 * changes the text view.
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
 * rtc_item_cdn_line: its views are found by their ids (slot 0 is the root).
 */
public class RtcItemCdnLineBindingImpl extends RtcItemCdnLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This slot number must match the bindings index cast in the private constructor.
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 1, and zero means
     * nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public RtcItemCdnLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is the root plus one view with an id; it must grow with the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RtcItemCdnLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a pass, so hasPendingBindings is true until the
        // first executeBindings.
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
        // False for any id, including null variables, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a binding pass is resetting the flag to zero.
            mDirtyFlags = 0;
        }
    }
}
