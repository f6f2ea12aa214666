/*
 * Implements the not-winning binding. The constructor maps the layout into four view slots, passes
 * the close image and link text to the base, keeps the root and the prize text itself, and ends
 * with a full invalidation. setLottery stores the result and sets a dirty bit. The scheduled pass
 * then reads and clears the bits under the lock and writes the prize name and its visibility.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.comon_ui.BR;
import com.zalrerex.comon_ui.R;

/**
 * Binds the prize line to the lottery: its prize name, shown only when there is a prize.
 */
public class CommonFragmentNotWinningLotteryBindingImpl extends CommonFragmentNotWinningLotteryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 hold views known only by id; slot 0 is the tagged root and slot 1 is the
        // text view that the expressions write to.
        sViewsWithIds.put(R.id.iv_lottery_not_winning_close, 2);
        sViewsWithIds.put(R.id.tv_lottery_view_not_winning, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public CommonFragmentNotWinningLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonFragmentNotWinningLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the tags drops the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and replaces any pending bits; the 0x3 mask in
                // executeBindings treats it the same as a lottery change.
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
        // Unknown ids return false and change nothing; a value that is not a LotteryResult throws
        // on the cast.
        if (BR.lottery == variableId) {
            setLottery((com.zalrerex.sdk.module.LotteryResult) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLottery(@Nullable com.zalrerex.sdk.module.LotteryResult Lottery) {
        this.mLottery = Lottery;
        synchronized(this) {
            // OR-ing keeps earlier pending bits, so several calls before the next pass lead to a
            // single pass that uses the latest value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lottery);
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
            // Copying and clearing in one locked step means that a bit set after this point is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.sdk.module.LotteryResult lottery = mLottery;
        java.lang.String lotteryPrizeName = null;
        int lotteryHavePrizeViewVISIBLEViewGONE = 0;

        // Example: setLottery(null) leaves the name null and havePrize false, so the text is
        // cleared and the view is GONE; a result with havePrize true shows its prize name as
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean lotteryHavePrize = false;

            if (lottery != null) {
                // read lottery.prizeName
                lotteryPrizeName = lottery.getPrizeName();
                // read lottery.havePrize
                lotteryHavePrize = lottery.isHavePrize();
            }
            // read lottery.havePrize ? View.VISIBLE : View.GONE
            lotteryHavePrizeViewVISIBLEViewGONE = ((lotteryHavePrize) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, lotteryPrizeName);
            this.mboundView1.setVisibility(lotteryHavePrizeViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lottery
        flag 1 (0x2L): null
    flag mapping end*/
}
