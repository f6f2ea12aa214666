/*
 * Fills the left-side private chat row from a ChatEntity: avatar image, content, nickname and a
 * formatted time. setData stores the entity, sets bit 0x1 and schedules a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under lock. When either
 * bit is set, it reads all four fields and maps a null time to "" before TimeUtils.displayTime. It
 * then writes every view. No view is looked up by id, so the id table is null and all five views
 * come from binding tags.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;

public class LifeItemChatPrivateLeftBindingImpl extends LifeItemChatPrivateLeftBinding {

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

    public LifeItemChatPrivateLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the avatar, 2 the name, 3 the time and 4 the content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LifeItemChatPrivateLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the abstract constructor's parameter order: content is slot 4,
        // name slot 2 and time slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags that mapBindings used on each of the five views.
        this.ivAvator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the views even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1 bit, but the 0x3 mask in executeBindings still
                // forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a binding is pending until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data id is accepted; any other id returns false.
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
        // The entity is stored before its flag bit is set, so executeBindings sees the new entity
        // once it sees the bit.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of the data property, then schedules executeBindings for later.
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
            // The flags are copied and zeroed under the setters' lock, so a change made during
            // this pass leaves a bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String displayTime = null;
        com.zalrerex.sdk.module.ChatEntity data = mData;
        java.lang.String dataAvatar = null;
        java.lang.String dataTime = null;
        java.lang.String dataContent = null;
        boolean dataTimeIsNull = false;
        java.lang.String dataNickname = null;

        // The 0x3 mask covers the data bit and the invalidate-all bit; either one rereads every
        // field.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves all four strings null. Content and name are then set to
                // null text, and time becomes displayTime("").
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

            // Bits 0x8 and 0x4 record which way the null-time test went. The shown time itself is
            // picked from dataTimeIsNull below.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTimeIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: a null time calls displayTime(""), while any non-null time, even "", is passed
        // unchanged. The formatting is left to TimeUtils.
        if ((dirtyFlags & 0x3L) != 0) {

                // read TimeUtils.displayTime(data.time == null ? "" : data.time)
                displayTime = com.zalrerex.common.utils.TimeUtils.displayTime(((dataTimeIsNull) ? ("") : (dataTime)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The default avatar drawable is fetched twice from the view's context on each pass;
            // ImageViewBindingAdapter decides how each argument is used.
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivAvator, dataAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvator.getContext(), R.drawable.common_default_avatar), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvator.getContext(), R.drawable.common_default_avatar), true, false, 0);
            // The data binding setText adapter compares the new text with the current one before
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
