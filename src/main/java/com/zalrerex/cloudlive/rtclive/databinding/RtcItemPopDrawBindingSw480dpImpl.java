/*
 * The concrete binding for the sw480dp resource variant of rtc_item_pop_draw. Like the default
 * variant, it binds no variables and watches no fields. The constructor maps the root frame and
 * the image view, passes them up, clears the root's tag, sets its root tag and requests a rebind.
 * executeBindings only clears the dirty flag.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

public class RtcItemPopDrawBindingSw480dpImpl extends RtcItemPopDrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view goes to array slot 1. The root frame fills slot 0 without needing an id.
        sViewsWithIds.put(R.id.draw_type_iv, 1);
    }

    public RtcItemPopDrawBindingSw480dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is the size of the array that the private constructor reads at indexes 0 and
        // 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RtcItemPopDrawBindingSw480dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        // Clears the tag used during mapping so that setRootTag can mark the root as this
        // binding's.
        this.drawParentFl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit, 0x1, marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Returns false because this layout has no observable fields to watch.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so hasPendingBindings reports true until the constructor sets the flag
     * to 0x1 and executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
