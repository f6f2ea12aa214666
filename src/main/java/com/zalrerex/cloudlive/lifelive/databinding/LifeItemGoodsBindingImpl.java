/*
 * Fills the goods row from a LifeConfig.GoodsBean and routes taps on btnLink and long presses on
 * ivQRcode to the ItemClickHandler. setGoods and setClickHandler each OR a bit into mDirtyFlags
 * and request a rebind. executeBindings later copies and clears those bits under the object's lock
 * and updates only the views whose mask matches. The two listeners are created once in the
 * constructor and attached only when the full-refresh bit 0x4 is set. They read mGoods and
 * mClickHandler when fired, so changing either variable needs no new listeners.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;

public class LifeItemGoodsBindingImpl extends LifeItemGoodsBinding implements com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener.Listener, com.zalrerex.cloudlive.lifelive.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvLabel is found only by id, in slot 8 after the tagged views. It has no expression, so
        // its tag is not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLabel, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback7;
    /**
     * Click listener for btnLink. Its source id 2 reaches _internalCallbackOnClick, which does not
     * read it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Maps the layout's 9 views (slots 0 to 8) into an array, which the private constructor then
     * casts slot by slot.
     */
    public LifeItemGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LifeItemGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor: btnLink 6, ivQRcode 2, ivThumbnail 1,
        // tvLabel 8, tvOriginalPrice 5, tvPrice 4, tvQrcodeTips 7, tvTitle 3. Slot 0 is the root
        // layout. A field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were needed only to locate views during mapBindings. Clearing them leaves
        // setTag free for other uses.
        this.btnLink.setTag(null);
        this.ivQRcode.setTag(null);
        this.ivThumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvQrcodeTips.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so it can be looked up from the view again.
        setRootTag(root);
        // listeners
        mCallback8 = new com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener(this, 2);
        // Long-press listener for ivQRcode, with source id 1. The final listener fields must be
        // built here, before invalidateAll queues the first bind that attaches them.
        mCallback7 = new com.zalrerex.cloudlive.lifelive.generated.callback.OnLongClickListener(this, 1);
        // Queues the first bind with bit 0x4, which drives both the listener setup and every
        // goods-driven view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites instead of ORing. 0x4 alone is enough because every
                // update mask below (0x6 and 0x4) contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are behind the variables, including 0x4 right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler) variable);
        }
        else if (BR.goods == variableId) {
            setGoods((com.zalrerex.sdk.config.LifeConfig.GoodsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings tests, so a new handler redraws no view. The
     * callbacks simply read the new field at the next event.
     */
    public void setClickHandler(@Nullable com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which falls inside mask 0x6. The next bind refreshes every goods-driven view
     * but does not reattach the listeners.
     */
    public void setGoods(@Nullable com.zalrerex.sdk.config.LifeConfig.GoodsBean Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running at the same time adds its bit for the
        // next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTvPricePrice = null;
        java.lang.String goodsLinkText = null;
        int goodsQrcodeEmptyJavaLangStringEmptyStringVISIBLEGONE = 0;
        com.zalrerex.sdk.config.LifeConfig.GoodsBean goods = mGoods;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTvOriginalPricePrice = null;
        java.lang.String goodsName = null;
        java.lang.String goodsImage = null;
        java.lang.String goodsUrl = null;
        boolean goodsLinkTextEmpty = false;
        java.lang.String goodsOriginalPrice = null;
        java.lang.String goodsPrice = null;
        java.lang.String goodsQrcode = null;
        boolean goodsQrcodeEmpty = false;
        boolean goodsUrlEmpty = false;
        int goodsUrlEmptyViewGONEVISIBLE = 0;

        // Fields are read and values derived only when goods or the full-refresh bit changed.
        // Otherwise every local keeps its default and the matching update blocks are skipped too.
        if ((dirtyFlags & 0x6L) != 0) {
            // When goods is null every field stays null and TextUtils.isEmpty reports true. The QR
            // image, QR tip and link button then become GONE, the link text falls back to the
            // default, and both price strings are still formatted, with null arguments.
            if (goods != null) {
                // read goods.link_text
                goodsLinkText = goods.link_text;
                // read goods.qrcode
                goodsQrcode = goods.qrcode;
                // read goods.url
                goodsUrl = goods.url;
                // read goods.price
                goodsPrice = goods.price;
                // read goods.name
                goodsName = goods.name;
                // read goods.originalPrice
                goodsOriginalPrice = goods.originalPrice;
                // read goods.img
                goodsImage = goods.img;
            }


            // read TextUtils.isEmpty(goods.link_text)
            goodsLinkTextEmpty = android.text.TextUtils.isEmpty(goodsLinkText);
            // read TextUtils.isEmpty(goods.qrcode)
            goodsQrcodeEmpty = android.text.TextUtils.isEmpty(goodsQrcode);
            // read TextUtils.isEmpty(goods.url)
            goodsUrlEmpty = android.text.TextUtils.isEmpty(goodsUrl);
            // read @string/price
            androidxDatabindingViewDataBindingSafeUnboxTvPricePrice = tvPrice.getResources().getString(R.string.price, goodsPrice);
            // read @string/price
            androidxDatabindingViewDataBindingSafeUnboxTvOriginalPricePrice = tvOriginalPrice.getResources().getString(R.string.price, goodsOriginalPrice);
            // Records in the local flag copy which branch each emptiness check took: link_text
            // 0x100 or 0x80, qrcode 0x10 or 0x8, url 0x40 or 0x20.
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsLinkTextEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsQrcodeEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(goodsUrlEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read TextUtils.isEmpty(goods.qrcode) ? View.GONE : View.VISIBLE
            goodsQrcodeEmptyJavaLangStringEmptyStringVISIBLEGONE = ((goodsQrcodeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(goods.url) ? View.GONE : View.VISIBLE
            goodsUrlEmptyViewGONEVISIBLE = ((goodsUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // An empty or null link_text is replaced by default_link_text. For example, link_text ""
        // with a non-empty url shows a visible button with the default label.
        if ((dirtyFlags & 0x6L) != 0) {

            if (goodsLinkTextEmpty) {
                goodsLinkText = this.btnLink.getResources().getString(R.string.default_link_text);
            }
        }
        // Listeners are attached only on a full refresh. Setter calls alone never reach this
        // block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnLink.setOnClickListener(mCallback8);
            this.ivQRcode.setOnLongClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Button visibility follows url, not link_text. With url empty the button is GONE even
            // when link_text is set.
            this.btnLink.setVisibility(goodsUrlEmptyViewGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLink, goodsLinkText);
            // The QR image and tvQrcodeTips share one visibility value, derived from qrcode alone.
            this.ivQRcode.setVisibility(goodsQrcodeEmptyJavaLangStringEmptyStringVISIBLEGONE);
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivQRcode, goodsQrcode, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, false, false, 0);
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivThumbnail, goodsImage, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, false, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, androidxDatabindingViewDataBindingSafeUnboxTvOriginalPricePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, androidxDatabindingViewDataBindingSafeUnboxTvPricePrice);
            this.tvQrcodeTips.setVisibility(goodsQrcodeEmptyJavaLangStringEmptyStringVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, goodsName);
        }
    }
    /**
     * Runs for btnLink taps. It reads both fields once into locals, then forwards the view and the
     * current goods (possibly null) to onItemClick, or does nothing when no handler is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // goods
        com.zalrerex.sdk.config.LifeConfig.GoodsBean goods = mGoods;
        // clickHandler
        com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            clickHandler.onItemClick(callbackArg_0, goods);
        }
    }
    /**
     * Runs for long presses on ivQRcode. It returns the handler's result, or false when there is
     * no handler, which tells the view the press was not consumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // goods
        com.zalrerex.sdk.config.LifeConfig.GoodsBean goods = mGoods;
        // clickHandler
        com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;
        // clickHandler.onItemLongClick(view,goods)
        boolean clickHandlerOnItemLongClickViewGoods = false;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandlerOnItemLongClickViewGoods = clickHandler.onItemLongClick(callbackArg_0, goods);
        }
        return clickHandlerOnItemLongClickViewGoods;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): goods
        flag 2 (0x4L): null
        flags 3-8 (0x8L-0x100L): branches of the TextUtils.isEmpty checks on goods.qrcode, goods.url and goods.link_text
    flag mapping end*/
}
