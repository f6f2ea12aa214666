/*
 * Colour binding for the sw480dp layout variant. Its constructor maps two slots, the root and
 * color_cv, and gives slot 1 to the base class as colorCv. It then drops the root's mapping tag,
 * records itself as the root tag and invalidates. Its flag handling matches the default class:
 * invalidateAll marks bit 0x1 and requests a rebind, and executeBindings resets the flags without
 * touching any view.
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
 * The layout-sw480dp variant of rtc_item_pop_color, with the default's slots.
 */
public class RtcItemPopColorBindingSw480dpImpl extends RtcItemPopColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The variant layout must give its ColorView the same id, because slot 1 is cast to
        // ColorView below.
        sViewsWithIds.put(R.id.color_cv, 1);
    }

    private long mDirtyFlags = -1L;

    public RtcItemPopColorBindingSw480dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: 0 is the root and 1 is the ColorView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RtcItemPopColorBindingSw480dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalrerex.widget.ColorView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root so a later bind on the same view finds it.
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
        // Rejects every variable id, since this variant declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, so hasPendingBindings turns false after each pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
