/*
 * Concrete mode-switch tips binding. A static table maps the two child IDs to slots, and
 * mapBindings collects the views into a three-slot array with the root at 0. The constructor
 * passes them to the parent as flSwitchMode, modeTextTv and progress. With no variables in the
 * layout, the dirty-flag methods only record and clear a pending rebind.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

public class RtcLayoutSwithModeTipsBindingImpl extends RtcLayoutSwithModeTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers differ from parameter order: progress is 1 and mode_text_tv is 2. That is
        // why the constructor passes bindings[2] before bindings[1].
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.mode_text_tv, 2);
    }

    public RtcLayoutSwithModeTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RtcLayoutSwithModeTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.zalrerex.widget.GifImageView) bindings[1]
            );
        // Clears the root's tag, then setRootTag associates this binding with the root view.
        // invalidateAll then schedules the first rebind.
        this.flSwitchMode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // they write it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
