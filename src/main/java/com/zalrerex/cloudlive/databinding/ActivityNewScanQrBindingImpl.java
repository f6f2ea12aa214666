/*
 * Concrete binding for the scan layout: the constructor collects the root ConstraintLayout and
 * four id-located views into a five-slot array and passes them to the base class. No view carries
 * a binding expression, so executeBindings updates nothing and only clears the dirty flags. The
 * pictureScan variable is only stored.
 */
package com.zalrerex.cloudlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.R;

public class ActivityNewScanQrBindingImpl extends ActivityNewScanQrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every non-root view is found by id in slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(R.id.surfaceView, 1);
        sViewsWithIds.put(R.id.viewfinderView, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_picture_scan, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

    public ActivityNewScanQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewScanQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing is ever registered, so onFieldChange has no slot to
        // handle.
        super(bindingComponent, root, 0
            , (android.view.SurfaceView) bindings[1]
            , (com.zalrerex.widget.titlebar.CommonTitleBar) bindings[3]
            , (com.zalrerex.widget.round.RoundTextView) bindings[4]
            , (com.zalrerex.libqrcode.ViewfinderView) bindings[2]
            );
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit used; any nonzero value keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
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

    /**
     * Only id 23 is accepted; a value that is not a BindingCommand makes the cast throw
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23: pictureScan
        if (23 == variableId) {
            setPictureScan((com.zalrerex.cloudlive.rtclive.base.binding.command.BindingCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the command where getPictureScan returns it; no dirty bit is set and no rebind is
     * requested.
     */
    public void setPictureScan(@Nullable com.zalrerex.cloudlive.rtclive.base.binding.command.BindingCommand PictureScan) {
        this.mPictureScan = PictureScan;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
