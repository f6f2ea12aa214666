/*
 * Concrete binding for the lottery winner row, driven by a two-bit dirty mask. Bit 0x1 marks a new
 * resultItem and bit 0x2 marks a full invalidation. setResultItem and invalidateAll set a bit and
 * request a rebind. executeBindings then takes a snapshot of the mask, clears it under the lock
 * and writes resultItem.nickname into the root's second view. tvWinNum gets no value from this
 * class.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.comon_ui.BR;
import com.zalrerex.comon_ui.R;

public class CommonItemLotteryWiningListBindingImpl extends CommonItemLotteryWiningListBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Puts tv_win_num into slot 2 of the three-slot bindings array. Slot 0 holds the root and slot
    // 1 holds the untagged TextView bound below.
    sViewsWithIds.put(R.id.tv_win_num, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public CommonItemLotteryWiningListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CommonItemLotteryWiningListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // The root is tagged before invalidateAll, and invalidateAll replaces the all-ones initial
    // mask with 0x2 so the first pass runs.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other id leaves the binding unchanged and returns false.
    if (BR.resultItem == variableId) {
      setResultItem((com.zalrerex.sdk.module.LotteryResult.ResultItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResultItem(@Nullable com.zalrerex.sdk.module.LotteryResult.ResultItem ResultItem) {
    this.mResultItem = ResultItem;
    synchronized(this) {
      // OR-ing keeps any pending 0x2 bit. The lock guards against executeBindings clearing the
      // mask at the same time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.resultItem);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because there are no observable local fields (count 0), so there is nothing to
    // track.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zalrerex.sdk.module.LotteryResult.ResultItem resultItem = mResultItem;
    java.lang.String resultItemNickname = null;

    // The test 0x3 covers both bits. For example, a mask of 0x1 after setResultItem or 0x2 after
    // invalidateAll both read the nickname. A null item leaves resultItemNickname null, and the
    // text is then set from null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (resultItem != null) {
          // read resultItem.nickname
          resultItemNickname = resultItem.nickname;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resultItemNickname);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): resultItem
      flag 1 (0x2L): null
    flag mapping end*/
}
