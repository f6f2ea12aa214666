/*
 * Binds an InvitationItem and a position into the invitation row. Each setter ORs its own bit into
 * mDirtyFlags (info 0x1, postion 0x2) and requests a rebind. executeBindings clears the flags,
 * then updates the avatar, count and name when info or the full-refresh bit 0x4 is set, and the
 * ranking text when postion or 0x4 is set. No listeners or observable fields are involved.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;

public class LifeItemInvitationBindingImpl extends LifeItemInvitationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LifeItemInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five tagged views, slots 0 to 4. No view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LifeItemInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: ivAvator 2, tvInviteCount 4, tvName 3, tvRanking 1. Slot 0 is the
        // ConstraintLayout root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.ivAvator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInviteCount.setTag(null);
        this.tvName.setTag(null);
        this.tvRanking.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so one full refresh updates every view.
                mDirtyFlags = 0x4L;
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
        if (BR.info == variableId) {
            setInfo((com.zalrerex.sdk.module.InvitationItem) variable);
        }
        else if (BR.postion == variableId) {
            setPostion((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which refreshes the avatar, count and name but not the ranking.
     */
    public void setInfo(@Nullable com.zalrerex.sdk.module.InvitationItem Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    /**
     * Only tvRanking depends on bit 0x2, so a position change does not reload the avatar.
     */
    public void setPostion(int Postion) {
        this.mPostion = Postion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.postion);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.sdk.module.InvitationItem info = mInfo;
        int infoInviteCount = 0;
        java.lang.String infoAvatar = null;
        java.lang.String infoNickname = null;
        // postion is copied here because only the 0x6 block reads it.
        int postion = mPostion;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTvInviteCountInviteCount = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With info null, inviteCount stays 0. invite_count is still formatted, with 0, and
            // the name and avatar receive null.
            if (info != null) {
                // read info.inviteCount
                infoInviteCount = info.inviteCount;
                // read info.avatar
                infoAvatar = info.avatar;
                // read info.nickname
                infoNickname = info.nickname;
            }


            // read @string/invite_count
            androidxDatabindingViewDataBindingSafeUnboxTvInviteCountInviteCount = tvInviteCount.getResources().getString(R.string.invite_count, infoInviteCount);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Both drawable arguments are the same common_default_avatar resource, fetched from
            // the view's context on every bind.
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivAvator, infoAvatar, AppCompatResources.getDrawable(ivAvator.getContext(), R.drawable.common_default_avatar), AppCompatResources.getDrawable(ivAvator.getContext(), R.drawable.common_default_avatar), true, false,0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteCount, androidxDatabindingViewDataBindingSafeUnboxTvInviteCountInviteCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoNickname);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The position is passed unchanged. RankingTextBindingAdapter decides how it is shown.
            com.zalrerex.cloudlive.lifelive.bindingadapter.RankingTextBindingAdapter.setRankingPosition(this.tvRanking, postion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): postion
        flag 2 (0x4L): null
    flag mapping end*/
}
