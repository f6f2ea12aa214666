/*
 * Concrete binding for the course list screen; its work is to coordinate its two included child
 * bindings. The constructor maps the view tree into seven slots, adopts the two includes as
 * contained bindings and marks itself dirty. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to both children, so their state moves with this binding. The
 * children are also watched as local fields 0 and 1, and a change in either raises the matching
 * dirty flag through onFieldChange. executeBindings has no expressions of its own: it clears the
 * flags and lets each child run its pending bindings.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalrerex.cloudlive.R;

public class FragmentCourseListBindingImpl extends FragmentCourseListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 and 2 are the included layouts registered on the root, and
        // 3 to 6 are the plain views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"frgment_course_bottom_del", "rtc_layout_net_work_error_tips"},
            new int[] {1, 2},
            new int[] {com.zalrerex.cloudlive.R.layout.frgment_course_bottom_del, com.zalrerex.cloudlive.R.layout.rtc_layout_net_work_error_tips});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.multi_status_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.fab_to_top, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCourseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCourseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local fields, one per included child binding, matching the two cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.zalrerex.cloudlive.databinding.FrgmentCourseBottomDelBinding) bindings[1]
            , (com.zalrerex.widget.MultipleStatusLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each include as a child of this binding so the two stay in step.
        setContainedBinding(this.llBottom);
        setContainedBinding(this.tipNetWorkError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 is a bit that neither child-change handler sets, so it marks a full
                // refresh separately from child changes.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, since this binding does not refill their views itself.
        llBottom.invalidateAll();
        tipNetWorkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if it or either child has work, so callers waiting on it
        // also wait for the includes.
        if (llBottom.hasPendingBindings()) {
            return true;
        }
        if (tipNetWorkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the id of the test variable
        if (27 == variableId) {
            setTest((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTest(@Nullable java.lang.String Test) {
        this.mTest = Test;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner as this binding.
        llBottom.setLifecycleOwner(lifecycleOwner);
        tipNetWorkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order in which the children were registered as fields: 0 is
        // llBottom and 1 is tipNetWorkError. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlBottom((com.zalrerex.cloudlive.databinding.FrgmentCourseBottomDelBinding) object, fieldId);
            case 1 :
                return onChangeTipNetWorkError((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlBottom(com.zalrerex.cloudlive.databinding.FrgmentCourseBottomDelBinding llBottom, int fieldId) {
        // Only field id 0 marks the flag and returns true, which tells the base class to schedule
        // a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipNetWorkError(com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding tipNetWorkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All flags are dropped without being read, because the only work left is the
            // children's.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings within this pass, the bottom bar
        // first, then the error tip.
        executeBindingsOn(llBottom);
        executeBindingsOn(tipNetWorkError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
