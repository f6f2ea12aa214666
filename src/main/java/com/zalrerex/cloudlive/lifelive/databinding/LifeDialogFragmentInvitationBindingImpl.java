/*
 * Connects the invitation dialog layout to its abstract binding. The public constructor has the
 * library collect the root and the three views with ids into a four-slot array. The private
 * constructor casts slots 1 to 3 into the typed fields, tags the root and marks the binding dirty.
 * This layout has no variables or observed fields, so a rebind only clears mDirtyFlags, and
 * hasPendingBindings stays true from construction until the first executeBindings.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalrerex.cloudlive.lifelive.R;

/**
 * life_dialog_fragment_invitation has no variables: its views are found by their ids (slot 0 is the root).
 */
public class LifeDialogFragmentInvitationBindingImpl extends LifeDialogFragmentInvitationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index cast in the private constructor: slot 1
        // becomes the ImageView, 2 the RecyclerView and 3 the Toolbar.
        sViewsWithIds.put(R.id.iv_invitation_card, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    /**
     * -1L sets every bit, so the binding counts as pending as soon as the field is initialised,
     * before invalidateAll narrows it to the single bit.
     */
    private long mDirtyFlags = -1L;

    public LifeDialogFragmentInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root at slot 0 plus the three ids mapped above; a smaller count would leave
        // no slot for the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LifeDialogFragmentInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    }
}
