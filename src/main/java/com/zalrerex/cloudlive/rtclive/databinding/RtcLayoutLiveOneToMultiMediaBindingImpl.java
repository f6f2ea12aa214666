/*
 * Binds rtc_layout_live_one_to_multi_media. mapBindings walks the inflated tree into a five-slot
 * array, and slots 1 to 4 are cast and handed to the base class in order. The root's plain tag is
 * then cleared, and the binding attaches itself to the root and marks itself dirty. There are no
 * variables or observed fields, so setVariable and onFieldChange always return false and a rebind
 * clears only the dirty flag.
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
 * rtc_layout_live_one_to_multi_media: its views are found by their ids (slot 0 is the root).
 */
public class RtcLayoutLiveOneToMultiMediaBindingImpl extends RtcLayoutLiveOneToMultiMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_multi_media, 1);
        sViewsWithIds.put(R.id.iv_multi_media_doctype, 2);
        sViewsWithIds.put(R.id.time_progress, 3);
        // Slots 1 to 4 here must line up with the four casts in the private constructor; with the
        // root at slot 0, mapBindings needs an array of 5.
        sViewsWithIds.put(R.id.tv_time, 4);
    }

    private long mDirtyFlags = -1L;

    public RtcLayoutLiveOneToMultiMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RtcLayoutLiveOneToMultiMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.zalrerex.widget.RotateImageView) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root under its own tag key, so the binding can be found again
        // from that view.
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
        return false;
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
