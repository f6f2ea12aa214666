/*
 * Implements the question item binding. setItem stores the entity, sets a dirty bit and requests a
 * rebind. executeBindings then copies the avatar, nickname, content, formatted time and role
 * visibility into the views. Role visibility comes from a two-step comparison, "spadmin" first and
 * "admin" only when that fails, and intermediate bits record which branch ran. The dirty mask is
 * read and written only under synchronized(this).
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.cloudlive.lifelive.BR;

public class LifeItemQuestionBindingImpl extends LifeItemQuestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views; every bound view is found through its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LifeItemQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, then avatar 1, name 2, role 3, time 4 and content 5, as the casts
        // below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LifeItemQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivAvator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvRole.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Every view update in executeBindings tests the 0x3
                // mask, so either this bit or a setItem change rebinds all five views.
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            setItem((com.zalrerex.sdk.module.QuestionEntity) variable);
        }
        else {
            // Only the item variable exists for this layout; any other id reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zalrerex.sdk.module.QuestionEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setItem during this pass sets bits for a new
            // pass.
            mDirtyFlags = 0;
        }
        com.zalrerex.sdk.module.QuestionEntity item = mItem;
        int ivAvatorAndroidVisibilityVISIBLEViewVISIBLEGONE = 0;
        java.lang.String itemContent = null;
        boolean itemRoleEqualsSpadmin = false;
        java.lang.String itemRole = null;
        java.lang.String itemTime = null;
        java.lang.String displayTimeItemTime = null;
        boolean itemRoleEqualsAdmin = false;
        java.lang.String itemNickname = null;
        java.lang.String itemAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.role
                    itemRole = item.getRole();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.content
                    itemContent = item.getContent();
                }


                // read (item.role) == ("spadmin")
                itemRoleEqualsSpadmin = ("spadmin").equals(itemRole);


                // read com.zalrerex.common.utils.TimeUtils.displayTime(item.time)
                displayTimeItemTime = com.zalrerex.common.utils.TimeUtils.displayTime(itemTime);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRoleEqualsSpadmin) {
                        // 0x8 marks spadmin and 0x4 the other branch. Only the 0x4 branch needs
                        // the admin comparison below.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read (item.role) == ("admin")
                itemRoleEqualsAdmin = ("admin").equals(itemRole);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read (item.role) == ("spadmin") ? true : (item.role) == ("admin")
                boolean itemRoleEqualsSpadminBooleanTrueItemRoleEqualsAdmin = itemRoleEqualsSpadmin ? true : itemRoleEqualsAdmin;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRoleEqualsSpadminBooleanTrueItemRoleEqualsAdmin) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // role label is shown only for admins
                ivAvatorAndroidVisibilityVISIBLEViewVISIBLEGONE = itemRoleEqualsSpadminBooleanTrueItemRoleEqualsAdmin ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The default avatar serves as both placeholder and error image, so loading and
                // failure look the same.
                android.graphics.drawable.Drawable placeholderDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvator.getContext(), com.zalrerex.cloudlive.lifelive.R.drawable.common_default_avatar);
                android.graphics.drawable.Drawable errorDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvator.getContext(), com.zalrerex.cloudlive.lifelive.R.drawable.common_default_avatar);
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivAvator, itemAvatar, placeholderDrawable, errorDrawable, true, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemNickname);
            this.tvRole.setVisibility(ivAvatorAndroidVisibilityVISIBLEViewVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, displayTimeItemTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
