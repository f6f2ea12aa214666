/*
 * Implements the invitation template item. The root view gets one click listener, set during a
 * full pass, and it forwards each tap to the click handler and data that are current at the moment
 * of the tap. Setting either variable marks a dirty bit, notifies observers and requests a rebind.
 * The pass itself acts only on the full-invalidate bit, because the listener reads the fields when
 * it fires.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;

/**
 * Passes a tap on a template to the click handler with the template; the picture and the picked
 * mark are set by the adapter's bind listener.
 */
public class LifeLayoutItemInvitationTemplateBindingImpl extends LifeLayoutItemInvitationTemplateBinding implements com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped. The four views are found through tags in the layout, and the constructor
     * then clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 click handler set, 0x2 data set, 0x4 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public LifeLayoutItemInvitationTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root in 0, the thumbnail in 1, the check mark in 2 and the mask in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LifeLayoutItemInvitationTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the check mark and slot 1 to the thumbnail, the reverse of their order in
        // the base constructor's arguments.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (View) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.ivCheck.setTag(null);
        this.ivThumbnail.setTag(null);
        this.viewMask.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick. The listener must exist
        // before invalidateAll, because the pass that invalidateAll schedules is what installs it.
        mCallback1 = new com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the starting value of all ones with only the full bit, so each setter
            // afterwards adds just its own bit.
            mDirtyFlags = 0x4L;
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
        // A null handler is accepted; taps then do nothing.
        if (BR.clickHandler == variableId) {
            setClickHandler((BaseDatabindingRecyclerViewAdapter.ItemClickHandler) variable);
        } else if (BR.data == variableId) {
            setData(variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable Object data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate reattaches the listener. A pass caused by setClickHandler or
        // setData alone changes no view. For example, after setData the flags are 0x2, and 0x2 &
        // 0x4 is 0, so nothing runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied to a local so that the null check and the call see the same handler.
        BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
            // callbackArg_0 is the tapped root view.
            clickHandler.onItemClick(callbackArg_0, mData);
        }
    }
}
