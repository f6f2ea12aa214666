/*
 * Builds the bottom-bar binding from an inflated view. It walks the hierarchy once, places each
 * view that has an id in a slot of a bindings array, and hands those slots to the parent
 * constructor. The layout has no variables or observed fields, so the dirty-flag cycle only sets
 * and clears one bit. The constructor's invalidateAll sets that bit and calls requestRebind, and
 * executeBindings resets the flags to zero.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

public class RtcLayoutBottomBarBindingImpl extends RtcLayoutBottomBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, which needs no entry
        // here, so the ids fill slots 1 to 11 and mapBindings is asked for 12 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_chat, 1);
        sViewsWithIds.put(R.id.fl_rtc, 2);
        sViewsWithIds.put(R.id.iv_rtc_apply, 3);
        sViewsWithIds.put(R.id.tv_rtc_tip, 4);
        sViewsWithIds.put(R.id.iv_document_download, 5);
        sViewsWithIds.put(R.id.iv_vote, 6);
        sViewsWithIds.put(R.id.iv_question, 7);
        sViewsWithIds.put(R.id.iv_chat, 8);
        sViewsWithIds.put(R.id.iv_danmu, 9);
        sViewsWithIds.put(R.id.iv_exchange_video_ppt, 10);
        sViewsWithIds.put(R.id.iv_full_screen, 11);
    }

    public RtcLayoutBottomBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RtcLayoutBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each slot is cast to the type stored at
        // that position; for example, slot 8 (iv_chat) becomes ivChat and slot 1 (tv_chat) becomes
        // tvChat.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.zalrerex.widget.round.RoundTextView) bindings[1]
            , (com.zalrerex.widget.round.RoundTextView) bindings[4]
            );
        // The root's tag is cleared before setRootTag, which stores this binding on the root view.
        this.bottomBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses, and any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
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
        // The layout declares no variables, so the value is ignored and every id is reported as
        // set.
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

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
