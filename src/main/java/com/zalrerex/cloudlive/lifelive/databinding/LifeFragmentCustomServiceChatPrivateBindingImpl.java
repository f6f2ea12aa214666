/*
 * Implements the custom service chat binding, whose only bound content is the included input bar.
 * The constructor registers that included binding as contained. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to it, so rebinding this screen also rebinds
 * the input bar. When the input bar reports a change to all of its properties,
 * onChangeLayoutInputBar raises bit 0x1 here.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;

public class LifeFragmentCustomServiceChatPrivateBindingImpl extends LifeFragmentCustomServiceChatPrivateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 includes the input bar layout, whose binding goes into slot 1 of the
        // six-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"life_layout_chat_private_input_bar"},
            new int[] {1},
            new int[] {com.zalrerex.cloudlive.lifelive.R.layout.life_layout_chat_private_input_bar});
        // Plain views with ids fill slots 2 through 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LifeFragmentCustomServiceChatPrivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LifeFragmentCustomServiceChatPrivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 provides slot 0, the id that onFieldChange handles for the
        // input bar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutChatPrivateInputBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.noober.background.view.BLConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Makes the included binding route its rebind requests through this one, so both update in
        // the same pass.
        setContainedBinding(this.layoutInputBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh here also refreshes the
        // input bar.
        layoutInputBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the input bar counts as pending work for this binding too.
        if (layoutInputBar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed by the input bar follows the same lifecycle owner.
        layoutInputBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutInputBar((com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutChatPrivateInputBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutInputBar(com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutChatPrivateInputBarBinding LayoutInputBar, int fieldId) {
        // Only a change to all properties (BR._all) marks this binding dirty. A change to a single
        // property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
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
            // No expression of this binding reads the flags, so they are simply cleared before the
            // input bar executes its pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutInputBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutInputBar
        flag 1 (0x2L): null
    flag mapping end*/
}
