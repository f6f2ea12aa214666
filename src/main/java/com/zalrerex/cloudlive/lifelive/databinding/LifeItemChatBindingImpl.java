/*
 * Binds one ChatEntity to a chat row: an optional attached image, an avatar, a role mark and the
 * root's selected state. setChatInfo stores the entity and sets bit 0x1 of mDirtyFlags, and
 * invalidateAll sets bit 0x2. Both then schedule a rebind with requestRebind. executeBindings
 * later copies and clears the flags under the object's lock. When either bit is set, it recomputes
 * and writes every view value. The role test runs in two steps, so "admin" is compared only when
 * the role is not "spadmin".
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;

public class LifeItemChatBindingImpl extends LifeItemChatBinding {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvContent carries no binding expression, so it is found by its id rather than by a
        // binding tag. It lands in slot 4, the last of the five slots passed to mapBindings.
        sViewsWithIds.put(R.id.tvContent, 4);
    }
    /**
     * Root ConstraintLayout taken from slot 0. Its selected state follows the role check.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LifeItemChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 5-slot array. Slots 0 to 3 come from the
        // views' binding tags, and slot 4 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LifeItemChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange always
        // returns false. Slot order: 3 is imageView, 1 is ivAvator, 2 is ivMark, 4 is tvContent
        // and 0 is the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags that mapBindings used to find these views.
        this.imageView.setTag(null);
        this.ivAvator.setTag(null);
        this.ivMark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the views even if no ChatEntity is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any pending 0x1 bit is dropped, but
                // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask, so a full rebind
                // still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work from construction until
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the chatInfo id is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.chatInfo == variableId) {
            setChatInfo((com.zalrerex.sdk.module.ChatEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatInfo(@Nullable com.zalrerex.sdk.module.ChatEntity ChatInfo) {
        // The entity is stored before the flag bit, so executeBindings reads the new value once it
        // sees the bit.
        this.mChatInfo = ChatInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of the chatInfo property. requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(BR.chatInfo);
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
            // The flags are copied and zeroed under the same lock the setters use, so a set made
            // during this pass leaves a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatInfoRole = null;
        com.zalrerex.sdk.module.ChatEntity chatInfo = mChatInfo;
        boolean chatInfoRoleEqualsSpadmin = false;
        boolean chatInfoRoleEqualsAdmin = false;
        java.lang.String chatInfoAvatar = null;
        java.lang.String chatInfoImgUrl = null;
        int chatInfoImgUrlEmptyImgViewAndroidVisibleGone = 0;
        boolean chatInfoImgUrlEmpty = false;
        boolean chatInfoRoleEqualsSpadminIvMarkAndroidVisibleGone = false;
        int ivMarkVisibility = 0;

        // The 0x3 mask covers both the entity bit and the invalidate-all bit; either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity, role, avatar and URL stay null, so imageView goes GONE,
                // ivMark goes GONE and the root is not selected.
                if (chatInfo != null) {
                    // read chatInfo.role
                    chatInfoRole = chatInfo.getRole();
                    // read chatInfo.avatar
                    chatInfoAvatar = chatInfo.getAvatar();
                    // read chatInfo.imgUrl
                    chatInfoImgUrl = chatInfo.getImgUrl();
                }


                if (chatInfoRole != null) {
                    // read chatInfo.role.equals("spadmin")
                    chatInfoRoleEqualsSpadmin = chatInfoRole.equals("spadmin");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(chatInfoRoleEqualsSpadmin) {
                        // Bits 0x20 and 0x10 record which branch the "spadmin" test took. Only
                        // 0x10 leads to the "admin" comparison below.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read TextUtils.isEmpty(chatInfo.imgUrl)
                chatInfoImgUrlEmpty = android.text.TextUtils.isEmpty(chatInfoImgUrl);
            if((dirtyFlags & 0x3L) != 0) {
                if(chatInfoImgUrlEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(chatInfo.imgUrl) ? View.GONE : View.VISIBLE
                chatInfoImgUrlEmptyImgViewAndroidVisibleGone = ((chatInfoImgUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // the "admin" check is only needed when the role is not "spadmin"
        if ((dirtyFlags & 0x10L) != 0) {

                if (chatInfoRole != null) {
                    // read chatInfo.role.equals("admin")
                    chatInfoRoleEqualsAdmin = chatInfoRole.equals("admin");
                }
        }

        // Example: role "admin" makes the spadmin test false and sets 0x10, then equals("admin")
        // is true, so ivMark is VISIBLE and the root selected. Role "user" leaves both tests
        // false, so ivMark is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read chatInfo.role.equals("spadmin") || chatInfo.role.equals("admin")
                chatInfoRoleEqualsSpadminIvMarkAndroidVisibleGone = ((chatInfoRoleEqualsSpadmin) ? (true) : (chatInfoRoleEqualsAdmin));
            if((dirtyFlags & 0x3L) != 0) {
                if(chatInfoRoleEqualsSpadminIvMarkAndroidVisibleGone) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (chatInfo.role.equals("spadmin") || chatInfo.role.equals("admin")) ? View.VISIBLE : View.GONE
                ivMarkVisibility = ((chatInfoRoleEqualsSpadminIvMarkAndroidVisibleGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is written before loading, so an empty URL leaves imageView GONE while
            // loadImage still receives that URL.
            this.imageView.setVisibility(chatInfoImgUrlEmptyImgViewAndroidVisibleGone);
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.imageView, chatInfoImgUrl, null, null, false, false, 0);
            // Each pass fetches common_default_avatar twice from the view's context. How each
            // argument is used is decided by ImageViewBindingAdapter.
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivAvator, chatInfoAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvator.getContext(), R.drawable.common_default_avatar), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvator.getContext(), R.drawable.common_default_avatar), true, false, 0);
            this.ivMark.setVisibility(ivMarkVisibility);
            // The same spadmin-or-admin result that shows ivMark also marks the root as selected.
            this.mboundView0.setSelected(chatInfoRoleEqualsSpadminIvMarkAndroidVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): chatInfo.role == "spadmin" || chatInfo.role == "admin" is false
        flag 3 (0x8L): chatInfo.role == "spadmin" || chatInfo.role == "admin" is true
        flag 4 (0x10L): chatInfo.role == "spadmin" is false
        flag 5 (0x20L): chatInfo.role == "spadmin" is true
        flag 6 (0x40L): TextUtils.isEmpty(chatInfo.imgUrl) is false
        flag 7 (0x80L): TextUtils.isEmpty(chatInfo.imgUrl) is true
    flag mapping end*/
}
