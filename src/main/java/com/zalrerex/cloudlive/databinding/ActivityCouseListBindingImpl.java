/*
 * Concrete binding for the course-list layout. A static table maps each view id and the included
 * tip layout to a fixed slot. The constructor runs mapBindings over the inflated tree and passes
 * the slots to the base class. Dirty flags, guarded by synchronized(this), record whether a rebind
 * is pending; invalidation, lifecycle owner and execution are all forwarded to the included tip
 * binding.
 */
package com.zalrerex.cloudlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.R;

public class ActivityCouseListBindingImpl extends ActivityCouseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total: 0 is the root, 1 the included binding, 2 to 6 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits in the view at slot 0 (the root) and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"rtc_layout_net_work_error_tips"},
            new int[] {1},
            new int[] {R.layout.rtc_layout_net_work_error_tips});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 2);
        sViewsWithIds.put(R.id.iv_add, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.common_tablayout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCouseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-element array using sIncludes and
        // sViewsWithIds; the private constructor then reads it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCouseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given in the static tables, for example view_pager
        // is slot 6; the 1 is the single observed field.
        super(bindingComponent, root, 1
            , (com.flyco.tablayout.CommonTabLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // Registers the included binding so its pending bindings run as part of this one.
        setContainedBinding(this.tipNetWorkError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, which is outside the flag mapping at the bottom of the class, so the
                // flags are non-zero and hasPendingBindings reports true until executeBindings
                // clears them.
                mDirtyFlags = 0x2L;
        }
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
        if (tipNetWorkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted, the value is ignored, and true
        // is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tipNetWorkError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included tip binding, the only observed field.
                return onChangeTipNetWorkError((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTipNetWorkError(com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding TipNetWorkError, int fieldId) {
        // Only field id 0 marks flag bit 0 dirty; any other field id returns false and changes
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work starts, so a change that arrives during
            // execution sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tipNetWorkError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TipNetWorkError
    flag mapping end*/
}
