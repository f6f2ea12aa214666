/*
 * Fills the right-side private chat row from a ChatEntity: avatar, content, nickname and a
 * formatted time. setData stores the entity, sets flag 0x1 and requests a rebind, while
 * invalidateAll sets flag 0x2. executeBindings swaps the flags to zero under lock. If either bit
 * was set, it reads the entity's fields and replaces a null time with "" for
 * TimeUtils.displayTime. It then writes all four views. The id table is null because every bound
 * view is reached through its binding tag.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;

public class LifeItemChatPrivateRightBindingImpl extends LifeItemChatPrivateRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LifeItemChatPrivateRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the avatar, 2 the name, 3 the time and 4 the content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LifeItemChatPrivateRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the abstract constructor's order of avatar, content, name and time,
        // which is slots 1, 4, 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the binding tags mapBindings used to locate these views.
        this.ivAvator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass runs even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, which is harmless because 0x1 and 0x2 lead to
                // the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because mDirtyFlags starts as all ones, work is reported as pending until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than data is refused with false.
        if (BR.data == variableId) {
            setData((com.zalrerex.sdk.module.ChatEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.zalrerex.sdk.module.ChatEntity Data) {
        // The entity is written before the bit, so a pass that sees 0x1 also reads the new mData.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the data property and schedules executeBindings instead of running
        // it now.
        notifyPropertyChanged(BR.data);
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
            // The flags are read and reset under the setters' lock, so a later setData sets a
            // fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String displayTime = null;
        com.zalrerex.sdk.module.ChatEntity data = mData;
        java.lang.String dataAvatar = null;
        java.lang.String dataTime = null;
        java.lang.String dataContent = null;
        boolean dataTimeIsNull = false;
        java.lang.String dataNickname = null;

        // Either the data bit or the invalidate-all bit makes this pass reread every field.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every string stays null. The text views get null, and the time
                // shown is displayTime("").
                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.time
                    dataTime = data.getTime();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.nickname
                    dataNickname = data.getNickname();
                }


                // read data.time == null
                dataTimeIsNull = (dataTime) == (null);

            // Flags 0x8 and 0x4 note the result of the null-time test. The value passed on is
            // chosen from dataTimeIsNull just below.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTimeIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: time null gives displayTime(""), and time "abc" gives displayTime("abc"). Only
        // null is replaced; an empty string passes as is.
        if ((dirtyFlags & 0x3L) != 0) {

                // read TimeUtils.displayTime(data.time == null ? "" : data.time)
                displayTime = com.zalrerex.common.utils.TimeUtils.displayTime(((dataTimeIsNull) ? ("") : (dataTime)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // common_default_avatar is fetched twice per pass from the avatar's context, and
            // ImageViewBindingAdapter decides the role of each argument.
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivAvator, dataAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvator.getContext(), R.drawable.common_default_avatar), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvator.getContext(), R.drawable.common_default_avatar), true, false, 0);
            // The library's setText adapter checks whether the text actually changed before
            // setting it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, displayTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.time == null is false
        flag 3 (0x8L): data.time == null is true
    flag mapping end*/
}
