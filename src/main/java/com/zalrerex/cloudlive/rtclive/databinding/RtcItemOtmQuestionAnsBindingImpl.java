/*
 * Concrete binding for the answer row. The constructor maps the layout's views into a four-slot
 * array, hands slots 1 to 3 to the base class and schedules a first pass. Its only state is one
 * dirty-flag long, guarded by this object's monitor: invalidateAll and setQuestionEntity set bit
 * 0x1 and request a rebind. executeBindings then snapshots and clears the flags before copying the
 * entity's nickname and content into the two TextViews.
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
 * rtc_item_otm_question_ans: its views are found by their ids (slot 0 is the root).
 */
public class RtcItemOtmQuestionAnsBindingImpl extends RtcItemOtmQuestionAnsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: 1 is the nickname, 2
        // the content and 3 the divider line.
        sViewsWithIds.put(R.id.tv_nickname, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.view_line, 3);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first pass;
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RtcItemOtmQuestionAnsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RtcItemOtmQuestionAnsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root so a later bind call on the same view can find it
        // instead of mapping again.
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
        if (com.zalrerex.cloudlive.rtclive.BR.questionEntity == variableId) {
            setQuestionEntity((com.zalrerex.sdk.module.QuestionEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setQuestionEntity(@Nullable com.zalrerex.sdk.module.QuestionEntity value) {
        this.mQuestionEntity = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zalrerex.cloudlive.rtclive.BR.questionEntity);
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
            // Reading and clearing under the lock means a flag set during a running pass is kept
            // for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.sdk.module.QuestionEntity questionEntity = mQuestionEntity;
        // Only bit 0x1 exists, so any dirty state triggers the copy. With flags 0x1 and a non-null
        // entity both texts are set; with a null entity neither is set, and the previous texts
        // stay on screen.
        if ((dirtyFlags & 0x1L) != 0 && questionEntity != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, questionEntity.getNickname());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, questionEntity.getContent());
        }
    }
}
