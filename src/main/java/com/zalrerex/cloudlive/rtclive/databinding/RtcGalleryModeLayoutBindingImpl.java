/*
 * Creates the gallery-mode binding: the id table places rv_gallery_video in slot 1 and live_status
 * in slot 2, mapBindings fills a three-slot array whose slot 0 is the root, and the private
 * constructor casts both into the base fields. It then clears the root's layout tag, stores the
 * binding on the root and requests a pass. executeBindings has nothing to bind and only zeroes
 * mDirtyFlags.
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
 * rtc_gallery_mode_layout: its views are found by their ids (slot 0 is the root).
 */
public class RtcGalleryModeLayoutBindingImpl extends RtcGalleryModeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_gallery_video, 1);
        sViewsWithIds.put(R.id.live_status, 2);
    }

    private long mDirtyFlags = -1L;

    public RtcGalleryModeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RtcGalleryModeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts require a RecyclerView and a FrameLayout at those ids; a view of another type
        // makes this constructor throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 marks the single pending pass; executeBindings sets it back to 0.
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
