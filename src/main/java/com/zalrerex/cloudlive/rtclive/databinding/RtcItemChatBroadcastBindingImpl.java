/*
 * Binds a BroadcastEntity to a chat broadcast row: the entity's message goes into tvContent, and
 * its time, passed through TimeUtils.displayDurationHHMM, goes into tvTime. setBroadcastEntity (or
 * setVariable with BR.broadcastEntity) stores the entity, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears mDirtyFlags
 * under the object's lock; if either of those bits was set, it reads the entity once and writes
 * both text views. No field inside the entity is observed, so edits to the entity show only after
 * another set or invalidateAll.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.cloudlive.rtclive.BR;
import com.zalrerex.cloudlive.rtclive.R;

public class RtcItemChatBroadcastBindingImpl extends RtcItemChatBroadcastBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_params, 5);
    }

    // views
    @NonNull
    private final com.zalrerex.widget.round.RoundRelativeLayout mboundView0;

    public RtcItemChatBroadcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count, covering indices 0 to 5; the casts below read up to slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RtcItemChatBroadcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so nothing inside the entity triggers a
        // rebind. The casts hand the views over in the order the superclass constructor declares
        // its parameters.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (com.zalrerex.widget.round.RoundRelativeLayout) bindings[0];
        // Clears the tags these views were located by, then setRootTag attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, and replaces the all-ones initial value
        // of mDirtyFlags with 0x2 so the first pass writes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still passes the 0x3
            // test in executeBindings, and every view is rewritten either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.broadcastEntity is accepted. For that id, a value of another type fails the cast
        // with ClassCastException; any other id returns false and stores nothing.
        if (BR.broadcastEntity == variableId) {
            setBroadcastEntity((com.zalrerex.sdk.module.BroadcastEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBroadcastEntity(@Nullable com.zalrerex.sdk.module.BroadcastEntity BroadcastEntity) {
        // The field is written before the dirty bit is set; executeBindings takes the flags first
        // and reads mBroadcastEntity afterwards, so it sees the new entity.
        this.mBroadcastEntity = BroadcastEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.broadcastEntity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing happen in one locked step, so a setter that runs during this
            // pass raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxBroadcastEntityMessage = null;
        java.lang.String broadcastEntityMessage = null;
        java.lang.String timeDisplayDurationHHMMBroadcastEntityTime = null;
        com.zalrerex.sdk.module.BroadcastEntity broadcastEntity = mBroadcastEntity;
        int androidXDatabindingViewDataBindingSafeUnboxBroadcastEntityTime = 0;
        boolean broadcastEntityMessageNull = false;

        // With a null entity, message stays null and time stays 0. tvContent then gets "" and
        // tvTime gets whatever displayDurationHHMM returns for 0.
        if ((dirtyFlags & 0x3L) != 0) {


                if (broadcastEntity != null) {
                    // read broadcastEntity.message
                    broadcastEntityMessage = broadcastEntity.getMessage();
                    // read broadcastEntity.time
                    androidXDatabindingViewDataBindingSafeUnboxBroadcastEntityTime = broadcastEntity.getTime();
                }


                androidXDatabindingViewDataBindingSafeUnboxBroadcastEntityMessage = broadcastEntityMessage;
            broadcastEntityMessageNull = (androidXDatabindingViewDataBindingSafeUnboxBroadcastEntityMessage) == (null);
            // read TimeUtils.displayDurationHHMM(broadcastEntity.time)
            timeDisplayDurationHHMMBroadcastEntityTime = com.zalrerex.common.utils.TimeUtils.displayDurationHHMM(androidXDatabindingViewDataBindingSafeUnboxBroadcastEntityTime);
            if((dirtyFlags & 0x3L) != 0) {
                if(broadcastEntityMessageNull) {
                        // Bits 0x8 and 0x4 only record which branch of the message null check
                        // applied; the writes below test 0x3 alone.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read broadcastEntity.message != null ? broadcastEntity.message : ""
                androidXDatabindingViewDataBindingSafeUnboxBroadcastEntityMessage = ((androidXDatabindingViewDataBindingSafeUnboxBroadcastEntityMessage) != (null)) ? broadcastEntityMessage : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, androidXDatabindingViewDataBindingSafeUnboxBroadcastEntityMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeDisplayDurationHHMMBroadcastEntityTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): broadcastEntity
        flag 1 (0x2L): null
        flag 2 (0x4L): broadcastEntity.message != null
        flag 3 (0x8L): broadcastEntity.message == null
    flag mapping end*/
}
