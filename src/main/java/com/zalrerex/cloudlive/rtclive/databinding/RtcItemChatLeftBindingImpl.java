/*
 * Fills a left-side chat row from a ChatEntity. The avatar goes into iv1, the nickname into
 * tvNickname and the formatted time into mboundView3. The message either appears as emoticon text
 * in leftMsg or, when it contains the image marker, is hidden in favour of the mboundView5 frame
 * holding leftImage, loaded from imgUrl. setChatEntity stores the entity, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * lock, derives every value from one snapshot of the entity, then performs all seven view writes
 * together. Nothing is observed, so edits to the entity show only after another set or invalidate.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrerex.cloudlive.rtclive.BR;
import com.zalrerex.cloudlive.rtclive.R;

public class RtcItemChatLeftBindingImpl extends RtcItemChatLeftBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_role, 7);
        sViewsWithIds.put(R.id.iv_photo_enlarge, 8);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    public RtcItemChatLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8; any slot index above 8 would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RtcItemChatLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in field order, which differs from slot order: iv1 is slot 1,
        // ivPhotoEnlarge 8, leftImage 6, leftMsg 4, rightLayout 0 (the root), tvNickname 2 and
        // tvRole 7.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (com.zalrerex.widget.round.RoundTextView) bindings[7]
        );
        this.iv1.setTag(null);
        this.leftImage.setTag(null);
        this.leftMsg.setTag(null);
        // Slots 3 and 5 have no public field; they are kept privately as the time text and the
        // image frame.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rightLayout.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        // Last step of construction. It replaces the all-ones initial flags with 0x2, so the first
        // pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops any pending 0x1, but 0x2 alone still passes the 0x3 check, so
            // the result is a full rebind either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Only BR.chatEntity is accepted. A value of the wrong type for that id throws
        // ClassCastException at the cast; other ids return false and store nothing.
        if (BR.chatEntity == variableId) {
            setChatEntity((com.zalrerex.sdk.module.ChatEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChatEntity(@Nullable com.zalrerex.sdk.module.ChatEntity ChatEntity) {
        // There is no equality check, so setting the same entity again still marks it dirty and
        // rebinds.
        this.mChatEntity = ChatEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chatEntity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under one lock means a setChatEntity during this pass
            // raises a new bit and a new pass rather than being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxChatEntityAvatar = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxChatEntityNickname = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxChatEntityMsg = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgIndexOfIMG = false;
        android.text.SpannableString msgToEmoticonString = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgWithPrefix = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxChatEntityImgUrl = null;
        int androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgIndexOfIMGViewGONEViewVISIBLE = 0;
        int androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgIndexOfIMGViewGONEViewVISIBLE1 = 0;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxChatEntityTimeWithPrefix = null;
        // Read once into a local, so every derived value below comes from the same entity even if
        // the field is replaced mid-pass.
        com.zalrerex.sdk.module.ChatEntity chatEntity = mChatEntity;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxChatEntityTime = null;
        java.lang.String chatEntityAvatar = null;
        java.lang.String chatEntityNickname = null;
        java.lang.String chatEntityMsg = null;
        java.lang.String chatEntityImgUrl = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgNull = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxChatEntityTimeNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null entity, every string stays null. The time then formats from "" and
                // the message becomes "", with no image marker, so leftMsg is visible and the
                // frame gone. iv1, leftImage and tvNickname receive null.
                if (chatEntity != null) {
                    // read chatEntity.time
                    androidXDatabindingViewDataBindingSafeUnboxChatEntityTime = chatEntity.getTime();
                    // read chatEntity.avatar
                    chatEntityAvatar = chatEntity.getAvatar();
                    // read chatEntity.nickname
                    chatEntityNickname = chatEntity.getNickname();
                    // read chatEntity.msg
                    chatEntityMsg = chatEntity.getMsg();
                    // read chatEntity.imgUrl
                    chatEntityImgUrl = chatEntity.getImgUrl();
                }


            androidXDatabindingViewDataBindingSafeUnboxChatEntityTimeNull = (androidXDatabindingViewDataBindingSafeUnboxChatEntityTime) == (null);
            androidXDatabindingViewDataBindingSafeUnboxChatEntityAvatar = chatEntityAvatar;
                androidXDatabindingViewDataBindingSafeUnboxChatEntityNickname = chatEntityNickname;
                androidXDatabindingViewDataBindingSafeUnboxChatEntityMsg = chatEntityMsg;
            androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgNull = (androidXDatabindingViewDataBindingSafeUnboxChatEntityMsg) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxChatEntityTimeNull) {
                        // Bits 0x80/0x40 here, 0x200/0x100 below and 0x8|0x20 or 0x4|0x10 after
                        // the marker test only record which branch applied; the view writes test
                        // 0x3 alone.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            androidXDatabindingViewDataBindingSafeUnboxChatEntityImgUrl = chatEntityImgUrl;
            if((dirtyFlags & 0x3L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // an image message carries the "[IMG]" marker in its text
            androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgIndexOfIMG = androidXDatabindingViewDataBindingSafeUnboxChatEntityMsg != null ? androidXDatabindingViewDataBindingSafeUnboxChatEntityMsg.contains("[IMG]") : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgIndexOfIMG) {
                        dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L;
                }
            }
            // text is hidden for image messages, the image frame is shown only for them
            androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgIndexOfIMGViewGONEViewVISIBLE = androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgIndexOfIMG ? View.GONE : View.VISIBLE;
            // For example, a msg of "[IMG]abc" gives leftMsg GONE and mboundView5 VISIBLE, while
            // "hello" gives leftMsg VISIBLE and the frame GONE.
            androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgIndexOfIMGViewGONEViewVISIBLE1 = androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgIndexOfIMG ? View.VISIBLE : View.GONE;


                // read TimeUtils.displayDurationHHMM(chatEntity.time == null ? "" : chatEntity.time)
                androidXDatabindingViewDataBindingSafeUnboxChatEntityTimeWithPrefix = com.zalrerex.common.utils.TimeUtils.displayDurationHHMM((androidXDatabindingViewDataBindingSafeUnboxChatEntityTimeNull) ? ("") : (androidXDatabindingViewDataBindingSafeUnboxChatEntityTime));
            // read chatEntity.msg == null ? "" : chatEntity.msg
            androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgWithPrefix = ((androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgNull) ? ("") : (androidXDatabindingViewDataBindingSafeUnboxChatEntityMsg));


            // EmoticonUtil receives the null-safe message (at least "") and the root view's
            // context. The result is set on leftMsg even when leftMsg is hidden for an image
            // message.
            msgToEmoticonString = com.zalrerex.comon_ui.emoticon.EmoticonUtil.getEmoticonString(getRoot().getContext(), androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgWithPrefix, "mipmap");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar and the picture go through two different loadImage adapters with their
            // own fixed arguments. leftImage is loaded on every pass, whether or not its frame is
            // visible.
            com.zalrerex.comon_ui.bindingadapter.ImageViewBindingAdapter.loadImage(this.iv1, androidXDatabindingViewDataBindingSafeUnboxChatEntityAvatar, null, null, true, false, 0);
            com.zalrerex.cloudlive.rtclive.play.live.rtc.base.binding.ImageViewBindingAdapter.loadImage(this.leftImage, androidXDatabindingViewDataBindingSafeUnboxChatEntityImgUrl, false, 0, 4, 200);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftMsg, msgToEmoticonString);
            this.leftMsg.setVisibility(androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgIndexOfIMGViewGONEViewVISIBLE);
            // mboundView3 shows the formatted time, computed from "" when the entity's time is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidXDatabindingViewDataBindingSafeUnboxChatEntityTimeWithPrefix);
            this.mboundView5.setVisibility(androidXDatabindingViewDataBindingSafeUnboxChatEntityMsgIndexOfIMGViewGONEViewVISIBLE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, androidXDatabindingViewDataBindingSafeUnboxChatEntityNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatEntity
        flag 1 (0x2L): null
        flag 2 (0x4L): chatEntity.msg has no "[IMG]"
        flag 3 (0x8L): chatEntity.msg has "[IMG]"
        flag 4 (0x10L): chatEntity.msg has no "[IMG]"
        flag 5 (0x20L): chatEntity.msg has "[IMG]"
        flag 6 (0x40L): chatEntity.time != null
        flag 7 (0x80L): chatEntity.time == null
        flag 8 (0x100L): chatEntity.msg != null
        flag 9 (0x200L): chatEntity.msg == null
    flag mapping end*/
}
