/*
 * Implements the popup item binding by tracking changed inputs in a bitmask; executeBindings later
 * pushes the title, thumbnail and open-button listener into the views. Each setter stores a value,
 * sets its dirty bit and requests a rebind, while invalidateAll sets the bit that refreshes every
 * view. Clicks on btnOpen arrive through the OnClickListener callback interface this class
 * implements and reach _internalCallbackOnClick. That method reads the current handler and item at
 * click time. The dirty mask is read and written only under synchronized(this).
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;

public class LifeItemPopupBindingImpl extends LifeItemPopupBinding implements com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider view has an id but no bound expression, so it is mapped to slot 4 of the
        // bindings array. The tagged views fill slots 1 to 3, and the root takes slot 0.
        sViewsWithIds.put(R.id.line, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public LifeItemPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four child views handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LifeItemPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnOpen.setTag(null);
        this.ivThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. executeBindings tests it alone for the listener and
                // inside the 0x6 mask for the title and image, so every view is rebound.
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
            setClickHandler((com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.zalrerex.sdk.module.PopupItem) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No view is bound from the handler, so executeBindings never tests 0x1; the handler
            // is read only when btnOpen is clicked.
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
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A setter that runs during this pass
            // then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.sdk.module.PopupItem data = mData;
        java.lang.String dataImg1 = null;
        java.lang.String dataImg = null;
        java.lang.String dataTitle = null;
        boolean dataImg1IsEmpty = false;

        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.img1
                    dataImg1 = data.img1;
                }


                // read TextUtils.isEmpty(data.img1)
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

        if ((dirtyFlags & 0x10L) != 0) {

                // Reached only when img1 was empty. With null data, the fallback stays null.
                if (data != null) {
                    // read data.img
                    dataImg = data.img;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set on full refreshes only, because mCallback9 never changes after
            // construction.
            this.btnOpen.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // fall back to data.img when data.img1 is empty
                java.lang.String dataImg1IsEmptyDataImgDataImg1 = dataImg1IsEmpty ? dataImg : dataImg1;
                // Placeholder and error use the same default drawable, so loading and failure show
                // the same icon.
                android.graphics.drawable.Drawable placeholderDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivThumb.getContext(), com.zalrerex.cloudlive.lifelive.R.drawable.life_icon_item_popup_default);
                android.graphics.drawable.Drawable errorDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivThumb.getContext(), com.zalrerex.cloudlive.lifelive.R.drawable.life_icon_item_popup_default);
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivThumb, dataImg1IsEmptyDataImgDataImg1, placeholderDrawable, errorDrawable, false, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler
        com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;
        // data
        com.zalrerex.sdk.module.PopupItem data = mData;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            // data is passed through as it is, null if no item was set. A null handler makes the
            // click do nothing.
            clickHandler.onItemClick(callbackArg_0, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
