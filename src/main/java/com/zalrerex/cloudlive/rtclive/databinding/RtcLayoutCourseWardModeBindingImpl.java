/*
 * Builds the course-ward binding, whose layout includes two child layouts inside a FrameLayout.
 * mapBindings fills five slots, and the two included layouts arrive in slots 2 and 3 as their own
 * bindings. Those bindings are observed as local fields and registered as contained bindings.
 * Invalidation, the pending check, execution and lifecycle owner are all forwarded to both
 * children. mDirtyFlags uses bit 0 and bit 1 for changes in the right and whiteboard children and
 * bit 2 for a full invalidation.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.BR;
import com.zalrerex.cloudlive.rtclive.R;

public class RtcLayoutCourseWardModeBindingImpl extends RtcLayoutCourseWardModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots. setIncludes on index 1 says both includes sit inside
        // the view at slot 1: whiteboard_oprator_parent fills slot 2 and live_otm_right_oprator
        // fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"rtc_layout_whiteboard_oprator_parent", "rtc_layout_live_otm_right_oprator"},
            new int[] {2, 3},
            new int[] {com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_whiteboard_oprator_parent,
                com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_otm_right_oprator});
        sViewsWithIds = new SparseIntArray();
        // rv_video is the only plain view with an id, so it takes slot 4.
        sViewsWithIds.put(R.id.rv_video, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public RtcLayoutCourseWardModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RtcLayoutCourseWardModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields for the included bindings. Slots are cast by
        // position: 3 is the right operator, 4 the list and 2 the whiteboard.
        super(bindingComponent, root, 2
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmRightOpratorBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutWhiteboardOpratorParentBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slots 0 and 1 are FrameLayouts that have no public field. They are kept here and their
        // tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each child binding with this one so that changes in the child can mark this
        // binding dirty through onFieldChange.
        setContainedBinding(this.rightOperatorRl);
        setContainedBinding(this.whiteboardOperator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, above the two per-child bits.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full rebind reaches the included layouts.
        whiteboardOperator.invalidateAll();
        rightOperatorRl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child has unexecuted changes.
        if (whiteboardOperator.hasPendingBindings()) {
            return true;
        }
        if (rightOperatorRl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the right operator binding and field 1 is the whiteboard binding. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRightOperatorRl((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmRightOpratorBinding) object, fieldId);
            case 1 :
                return onChangeWhiteboardOperator((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutWhiteboardOpratorParentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRightOperatorRl(com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmRightOpratorBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole child changed, so bit 0 (0x1) is set and true requests a
            // rebind. Other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWhiteboardOperator(com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutWhiteboardOpratorParentBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // The whiteboard child uses bit 1 (0x2), matching the mapping noted below
                        // the field.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All flags are cleared before the children run, whichever bits were set.
            mDirtyFlags = 0;
        }
        // Runs the whiteboard child first and then the right operator child, each only if it has
        // pending bindings.
        executeBindingsOn(whiteboardOperator);
        executeBindingsOn(rightOperatorRl);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both children so that LiveData in the included layouts follows
        // this binding's lifecycle.
        whiteboardOperator.setLifecycleOwner(lifecycleOwner);
        rightOperatorRl.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        bit 0 = flag rightOperatorRl
        bit 1 = flag whiteboardOperator
    flag mapping end*/
}
