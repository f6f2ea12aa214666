/*
 * Binds rtc_layout_oto_course_ward_mode into a four-slot array: the root in 0, rv_video in 1, and
 * the bindings of two include tags under the root in 2 and 3. The constructor registers both child
 * bindings with setContainedBinding, and each lifecycle call fans out to them. invalidateAll
 * invalidates them, hasPendingBindings asks them, and executeBindings runs them through
 * executeBindingsOn. This binding has no variables of its own, so its pass only clears mDirtyFlags
 * before driving the children.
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
 * rtc_layout_oto_course_ward_mode: its views are found by their ids (slot 0 is the root), the included layouts are bound in slots 2, 3.
 */
public class RtcLayoutOtoCourseWardModeBindingImpl extends RtcLayoutOtoCourseWardModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The first argument 0 means the includes sit directly under slot 0, the root. Names, slot
        // indexes and layout ids pair up by position, so the include named
        // rtc_layout_whiteboard_oprator_parent goes to slot 3.
        sIncludes.setIncludes(0,
            new String[] {"rtc_layout_live_otm_right_oprator", "rtc_layout_whiteboard_oprator_parent"},
            new int[] {2, 3},
            new int[] {R.layout.rtc_layout_live_otm_right_oprator, R.layout.rtc_layout_whiteboard_oprator_parent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_video, 1);
    }

    private long mDirtyFlags = -1L;

    public RtcLayoutOtoCourseWardModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RtcLayoutOtoCourseWardModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (RtcLayoutLiveOtmRightOpratorBinding) bindings[2]
            , (RtcLayoutWhiteboardOpratorParentBinding) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Makes this binding the container of each child, so a child's requestRebind is forwarded
        // here and the child runs as part of this binding's pass. This is done before
        // invalidateAll so that the invalidation below is routed the same way.
        setContainedBinding(this.rightOperatorRl);
        setContainedBinding(this.whiteboardOperator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // A full refresh has to reach the children as well, since this class does not rebind their
        // views.
        rightOperatorRl.invalidateAll();
        whiteboardOperator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if any of the three bindings has work; the children are asked only when this
        // binding's own flags are clear.
        return rightOperatorRl.hasPendingBindings() || whiteboardOperator.hasPendingBindings();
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
        // executeBindingsOn runs each child's pending bindings now, within this pass, rather than
        // waiting for a frame of the child's own.
        executeBindingsOn(rightOperatorRl);
        executeBindingsOn(whiteboardOperator);
    }
}
