/*
 * Binds one conversation row of a list: a RelativeLayout root holding an avatar image and name,
 * message and time text views. Each setter stores its variable, sets a bit in mDirtyFlags under
 * the object lock and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The data object drives every view, and message and
 * time are hidden when null; the click handler is read only when the root is clicked. The
 * lastChatEntity variable is stored, but it sets no flag and no view reads it.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;

public class LifeItemCustomServiceBindingImpl extends LifeItemCustomServiceBinding implements com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-only views for this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LifeItemCustomServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a five-slot array of the layout's bound views, which the private
        // constructor casts to the root RelativeLayout, the ImageView and the three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LifeItemCustomServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views have been found through mapBindings; setRootTag then
        // ties this binding to the root view.
        this.ivAvator.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x8, so the first executeBindings both fills
        // the views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x8 lies inside the 0xc mask, so this one bit is enough to
                // refresh the data views as well as the listener.
                mDirtyFlags = 0x8L;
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
        // Routes by BR id; an id not used here returns false so the caller knows the variable does
        // not belong to this layout, while a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (BR.lastChatEntity == variableId) {
            setLastChatEntity((com.zalrerex.sdk.module.ChatEntity) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.zalrerex.sdk.module.PrivateChatConversationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLastChatEntity(@Nullable com.zalrerex.sdk.module.ChatEntity LastChatEntity) {
        this.mLastChatEntity = LastChatEntity;
    }
    @Override
    public void setClickHandler(@Nullable com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is outside both masks tested in executeBindings, so the rebind this requests
            // updates no view; the new handler takes effect on the next click because the click
            // callback reads the field then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.zalrerex.sdk.module.PrivateChatConversationInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 falls in the 0xc mask, so new data refreshes avatar, name, message and time
            // but does not re-attach the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter running during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.sdk.module.PrivateChatConversationInfo data = mData;
        java.lang.String dataTime = null;
        java.lang.String dataNickname = null;
        int dataTimeEmptyVISIBLEGONE = 0;
        int dataMsgEmptyVISIBLEGONE = 0;
        java.lang.String dataMsg = null;
        java.lang.String dataTime1 = null;
        boolean dataTimeEmpty = false;
        boolean dataMsgEmpty = false;
        java.lang.String dataAvatar = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With null data every string stays null, so message and time both count as empty
                // and their views are hidden, while nickname and avatar receive null.
                if (data != null) {
                    // read data.msg
                    dataMsg = data.getMsg();
                    // read data.time
                    dataTime1 = data.getTime();
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.nickname
                    dataNickname = data.getNickname();
                }


                // read data.msg == null
                dataMsgEmpty = dataMsg == null;
                // read data.time == null
                dataTimeEmpty = dataTime1 == null;
            // These bits only record which branch was taken in the local copy; nothing later in
            // this method reads them.
            if((dirtyFlags & 0xcL) != 0) {
                if(dataMsgEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(dataTimeEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read data.time == null ? View.GONE : View.VISIBLE
                dataTimeEmptyVISIBLEGONE = dataTimeEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read data.msg == null ? View.GONE : View.VISIBLE
                dataMsgEmptyVISIBLEGONE = dataMsgEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // Example: a null time gives displayTime("") with tvTime GONE; a non-null time is
                // passed to displayTime and the view is VISIBLE.
                if (dataTimeEmpty) {
                    // read TimeUtils.displayTime("")
                    dataTime = com.zalrerex.common.utils.TimeUtils.displayTime("");
                }
                else {
                    // read data.time
                    dataTime = dataTime1;
                    // read TimeUtils.displayTime(data.time)
                    dataTime = com.zalrerex.common.utils.TimeUtils.displayTime(dataTime);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The default avatar drawable is supplied for both drawable arguments of loadImage,
            // and the boolean and int arguments are fixed.
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivAvator, dataAvatar, AppCompatResources.getDrawable(this.ivAvator.getContext(), R.drawable.common_default_avatar), AppCompatResources.getDrawable(this.ivAvator.getContext(), R.drawable.common_default_avatar), true, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataMsg);
            this.tvContent.setVisibility(dataMsgEmptyVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataTime);
            this.tvTime.setVisibility(dataTimeEmptyVISIBLEGONE);
        }
        // Only the invalidateAll bit attaches the listener; mCallback3 never changes, so setting
        // it once is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;
        // Both fields are copied to locals once, so the null check and the call see the same
        // handler.
        com.zalrerex.sdk.module.PrivateChatConversationInfo data = mData;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // Without a handler the click is ignored; with one, the clicked view and the current data,
        // possibly null, are passed on.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {








            clickHandler.onItemClick(callbackArg_0, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lastChatEntity
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
