/*
 * Concrete binding for a recommended-goods row. The two setters store their value, set a dirty
 * bit, notify observers and request a rebind. executeBindings then copies and clears the bits. It
 * sets the row's click listener only on a full invalidate, and refreshes the image, title and
 * price when the goods or a full invalidate are dirty. A tap goes through the callback created in
 * the constructor to _internalCallbackOnClick, which forwards the view and the current goods to
 * the handler.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.sdk.config.LifeConfig;

/**
 * Binds a good's picture, name and price; a tap on the row goes to the click handler with the
 * good.
 */
public class LifeItemRecommendGoodsBindingImpl extends LifeItemRecommendGoodsBinding implements com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views are reached through their binding tags, so no id map is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View mboundView0;
    /**
     * Created once in the constructor and set on the root on full-invalidate passes.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 click handler set, 0x2 goods set, 0x4 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public LifeItemRecommendGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, thumbnail 1, title 2, price 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LifeItemRecommendGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Kept so that executeBindings can set the click listener on the root.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.ivThumbnail.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, where it is not checked
        // because this is the only callback.
        mCallback1 = new com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so the first pass both attaches the listener and binds the goods.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone triggers every block: the listener tests
            // 0x4 and the goods block tests 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the clickHandler and goods ids and false for any other id. A value of
        // the wrong type for a known id throws ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((BaseDatabindingRecyclerViewAdapter.ItemClickHandler) variable);
        } else if (BR.goods == variableId) {
            setGoods((LifeConfig.GoodsBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 alone updates no view in executeBindings, because the handler is read at tap
            // time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setGoods(@Nullable LifeConfig.GoodsBean goods) {
        this.mGoods = goods;
        synchronized(this) {
            // Bit 0x2 makes the next pass rewrite the picture, title and price.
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
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter that runs during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three views use the same bean.
        LifeConfig.GoodsBean goods = mGoods;
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // 0x6 is goods (0x2) or full invalidate (0x4). For example, after only setClickHandler the
        // flags are 0x1 and both blocks are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null bean, all three values are null.
            String goodsImg = goods != null ? goods.img : null;
            String goodsName = goods != null ? goods.name : null;
            String goodsPrice = goods != null ? goods.price : null;
            // Only the image url varies per row; the remaining arguments are the same for every
            // row.
            com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivThumbnail, goodsImg, null, null, false, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, goodsName);
            // The raw price string is the format argument of the price string resource.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, this.tvPrice.getResources().getString(R.string.price, goodsPrice));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the handler at tap time, so a handler set after binding still gets taps, and with
        // none set a tap does nothing.
        BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;
        if (clickHandler != null) {
            // Passes the clicked view and the current goods, which may be null.
            clickHandler.onItemClick(callbackArg_0, mGoods);
        }
    }
}
