/*
 * Creates the right-hand operator binding. A static table maps each view id to a slot for
 * mapBindings. The private constructor casts slots 1 to 5 into the parent's fields, then tags the
 * root and requests a bind. That bind only clears the dirty flag, because no variables or observed
 * fields exist.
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
 * rtc_layout_live_otm_right_oprator: its views are found by their ids (slot 0 is the root).
 */
public class RtcLayoutLiveOtmRightOpratorBindingImpl extends RtcLayoutLiveOtmRightOpratorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array index its view receives. For example, the view with
        // R.id.es_color lands in bindings[4] and becomes esColor. Views with ids not in this table
        // get no slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_right_oprator, 1);
        sViewsWithIds.put(R.id.es_draw_type, 2);
        sViewsWithIds.put(R.id.iv_eraser, 3);
        sViewsWithIds.put(R.id.es_color, 4);
        sViewsWithIds.put(R.id.es_stroke, 5);
    }

    /**
     * Dirty bits under this object's lock; the constructor's invalidateAll sets 1 and
     * executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public RtcLayoutLiveOtmRightOpratorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RtcLayoutLiveOtmRightOpratorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout XML or construction fails with
        // ClassCastException. An id missing from the layout leaves its slot null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.karumi.expandableselector.ExpandableSelector) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.karumi.expandableselector.ExpandableSelector) bindings[4]
            , (com.karumi.expandableselector.ExpandableSelector) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Flags a full rebind so hasPendingBindings is true right after construction.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The views keep whatever state the layout XML set, because this bind only clears the
            // flag.
            mDirtyFlags = 0;
        }
    }
}
