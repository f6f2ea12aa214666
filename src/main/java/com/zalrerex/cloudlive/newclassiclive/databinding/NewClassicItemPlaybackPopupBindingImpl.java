/*
 * Binds one popup list row (thumbnail, title, open button and a line view) to a PopupItem and a
 * click handler. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views they cover. Bit 0x1
 * is the handler, 0x2 the data and 0x4 a full refresh, while 0x8 or 0x10 record which image field
 * was chosen. Clicks on the open button come back through _internalCallbackOnClick, which reads
 * the handler and data as they are at click time.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.cloudlive.newclassiclive.BR;
import com.zalrerex.cloudlive.newclassiclive.R;

public class NewClassicItemPlaybackPopupBindingImpl extends NewClassicItemPlaybackPopupBinding implements com.zalrerex.cloudlive.newclassiclive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.line is looked up by id and stored in slot 4 of the five-slot array that
        // mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4
     * alone.
     */
    private long mDirtyFlags = -1L;

    public NewClassicItemPlaybackPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewClassicItemPlaybackPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are cast and passed to the superclass; a view of the wrong type in any
        // slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.btnOpen.setTag(null);
        this.ivThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalrerex.cloudlive.newclassiclive.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets the button listener and binds the image
        // and title even if setData is never called, in which case both get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2 bits, but 0x4 already covers the
                // work they would cause.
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
        if (BR.clickHandler == variableId) {
            setClickHandler((com.zalrerex.comon_ui.adapter.BaseDatabindingRecyclerViewAdapter.ItemClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.zalrerex.sdk.module.PopupItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 leads to no view update in executeBindings, because the handler is only read when
     * the button is clicked.
     */
    public void setClickHandler(@Nullable com.zalrerex.comon_ui.adapter.BaseDatabindingRecyclerViewAdapter.ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    public void setData(@Nullable com.zalrerex.sdk.module.PopupItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        // Reading and clearing the flags in one locked step means a setter running during the view
        // updates sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.sdk.module.PopupItem data = mData;
        java.lang.String dataImg = null;
        java.lang.String dataImg1TitleJavaLangStringDataTitle = null;
        java.lang.String dataImg1 = null;
        java.lang.String dataTitle = null;
        boolean dataImg1IsEmpty = false;

        // The 0x6 mask means the data changed or a full refresh is pending. With null data both
        // fields stay null, TextUtils.isEmpty(null) is true, and the 0x10 branch is taken.
        if ((dirtyFlags & 0x6L) != 0) {


                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.img1
                    dataImg1 = data.img1;
                }


                // read data.img1.isEmpty()
                dataImg1IsEmpty = android.text.TextUtils.isEmpty(dataImg1);
            if((dirtyFlags & 0x6L) != 0) {
                if(dataImg1IsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // img is read only when img1 is empty. For example, img1 "" with img "a.png" yields
        // "a.png", while img1 "b.png" yields "b.png" and img is never read.
        if ((dirtyFlags & 0x10L) != 0) {
                if (data != null) {
                    // read data.img
                    dataImg = data.img;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read data.img1.isEmpty() ? data.img : data.img1
                dataImg1TitleJavaLangStringDataTitle = dataImg1IsEmpty ? dataImg : dataImg1;
        }

        // The listener never changes after construction, so it is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnOpen.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same default drawable is passed for both drawable arguments, and the image and
            // title are updated together.
            com.zalrerex.comon_ui.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivThumb, dataImg1TitleJavaLangStringDataTitle, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivThumb.getContext(), R.drawable.common_icon_item_popup_default), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivThumb.getContext(), R.drawable.common_icon_item_popup_default), false, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.zalrerex.comon_ui.adapter.BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;
        // data
        com.zalrerex.sdk.module.PopupItem data = mData;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // A null handler makes the click do nothing. data is passed on as read, possibly null, and
        // sourceId goes unchecked because this class creates only one callback.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onItemClick(callbackArg_0, data);
        }
    }
}
