/*
 * Binds rtc_layout_whiteboard_oprator_parent into a five-slot array: the root in 0, whiteboard_fl
 * and fl_desktop_layout in 1 and 2, and the bindings of two include tags under the root in 3 and
 * 4. Both child bindings are registered as contained, and each lifecycle call fans out to them.
 * invalidateAll invalidates both, hasPendingBindings checks both, and executeBindings runs both
 * through executeBindingsOn. No variables exist here, so this binding's own pass only clears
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
 * rtc_layout_whiteboard_oprator_parent: its views are found by their ids (slot 0 is the root), the included layouts are bound in slots 3 and 4.
 */
public class RtcLayoutWhiteboardOpratorParentBindingImpl extends RtcLayoutWhiteboardOpratorParentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Names, slot indexes and layout ids pair by position, and the index order here is 4 then
        // 3. So rtc_layout_live_one_to_multi_empty_whiteboard goes to slot 4 and
        // rtc_layout_live_one_to_multi_media to slot 3, which is what the constructor casts.
        sIncludes.setIncludes(0,
            new String[] {"rtc_layout_live_one_to_multi_empty_whiteboard", "rtc_layout_live_one_to_multi_media"},
            new int[] {4, 3},
            new int[] {R.layout.rtc_layout_live_one_to_multi_empty_whiteboard, R.layout.rtc_layout_live_one_to_multi_media});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.whiteboard_fl, 1);
        sViewsWithIds.put(R.id.fl_desktop_layout, 2);
    }

    private long mDirtyFlags = -1L;

    public RtcLayoutWhiteboardOpratorParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RtcLayoutWhiteboardOpratorParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] is handed over as parentViewgroup, after the values from slots 1
        // to 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (RtcLayoutLiveOneToMultiMediaBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (RtcLayoutLiveOneToMultiEmptyWhiteboardBinding) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding as the container of both children before invalidateAll, so the
        // children's rebind requests are forwarded here. When this binding is itself included, as
        // in the course ward mode layout, it forwards them in turn to its own container.
        setContainedBinding(this.multimediaLayout);
        setContainedBinding(this.rlEmptyWhiteboard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // The children are invalidated here so a full refresh also rebinds the included layouts.
        multimediaLayout.invalidateAll();
        rlEmptyWhiteboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked only when this binding's own flags are clear.
        return multimediaLayout.hasPendingBindings() || rlEmptyWhiteboard.hasPendingBindings();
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
        // Runs each child's pending bindings inside this pass.
        executeBindingsOn(multimediaLayout);
        executeBindingsOn(rlEmptyWhiteboard);
    }
}
