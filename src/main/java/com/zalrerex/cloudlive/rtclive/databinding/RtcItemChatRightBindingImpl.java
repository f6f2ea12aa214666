/*
 * Binds the rtc_item_chat_right layout. A static table gives slots 1 to 4 to iv1, the right_layout
 * ConstraintLayout, and the right_msg and tv_nickname text views. mapBindings gathers these, with
 * the root at slot 0, into a five-slot array for the base constructor. The ChatEntity and
 * MemberRole variables can be set by BR id through setVariable, which sends each to its typed
 * setter. The dirty flag starts with all bits set, invalidateAll resets it to 1, and
 * executeBindings clears it.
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
 * rtc_item_chat_right: its views are found by their ids (slot 0 is the root).
 */
public class RtcItemChatRightBindingImpl extends RtcItemChatRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the bindings array, and the constructor's casts rely on
        // these exact pairings.
        sViewsWithIds.put(R.id.iv1, 1);
        sViewsWithIds.put(R.id.right_layout, 2);
        sViewsWithIds.put(R.id.right_msg, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
    }

    /**
     * A value of -1 has every bit set, and invalidateAll replaces it with 1 during construction.
     */
    private long mDirtyFlags = -1L;

    public RtcItemChatRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RtcItemChatRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later bind call on that view can find it.
        setRootTag(root);
        // Called last, after the superclass has all the views, so the requested pass sees a
        // complete binding.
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
        // Ids are checked one at a time. On a match the object is cast, so a non-null value of
        // another type throws ClassCastException, while null passes through.
        if (com.zalrerex.cloudlive.rtclive.BR.chatEntity == variableId) {
            setChatEntity((com.zalrerex.sdk.module.ChatEntity) variable);
            return true;
        }
        if (com.zalrerex.cloudlive.rtclive.BR.memberRole == variableId) {
            setMemberRole((com.zalrerex.sdk.consts.MemberRole) variable);
            return true;
        }
        // Any other id leaves both variables untouched and reports that this layout does not have
        // it.
        return false;
    }

    @Override
    public void setChatEntity(@Nullable com.zalrerex.sdk.module.ChatEntity value) {
        // Keeps the value in the field the base class declares, where its getter reads it.
        this.mChatEntity = value;
    }

    @Override
    public void setMemberRole(@Nullable com.zalrerex.sdk.consts.MemberRole value) {
        // Reached from setVariable when the id is BR.memberRole; the value is kept in the base
        // class field.
        this.mMemberRole = value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock lets hasPendingBindings read a consistent value from
            // another thread.
            mDirtyFlags = 0;
        }
    }
}
