/*
 * Keeps the popup dialog's time label in step with the duration of the bound PopupItem. The
 * constructor maps the layout's views into a five-slot array, stores them through the superclass
 * and calls invalidateAll, so the first pass writes the label even before any item is set. setData
 * and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, and when either bit is set it formats the
 * duration into common_popup_ad_time_lable and writes the result to tvTime.
 */
package com.zalrerex.comon_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrerex.comon_ui.BR;
import com.zalrerex.comon_ui.R;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.widget.round.RoundTextView;

public class CommonDialogFragmentPopupAdBindingImpl extends CommonDialogFragmentPopupAdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Lists the views that have ids but no expression, each with its slot in the bindings array;
    // slot 0 is the root and slot 1 is tvTime, so neither appears here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.ivPopup, 3);
    sViewsWithIds.put(R.id.tv_save, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public CommonDialogFragmentPopupAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count: the root plus four children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CommonDialogFragmentPopupAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (RoundTextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Resets the tags on the views that carry an expression once mapBindings has found them.
    this.mboundView0.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 stands for the whole binding, so the next pass rewrites the label whether or
        // not an item has been set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any flag still waits for executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.data is accepted, and any other id returns false. A value that is not a PopupItem
    // fails the cast.
    if (BR.data == variableId) {
      setData((PopupItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable PopupItem Data) {
    this.mData = Data;
    synchronized(this) {
      // Uses the same lock that executeBindings holds while it reads and clears the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so a setData made during the pass sets a
      // fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String dataDurationTvTimeAndroidStringCommonPopupAdTimeLable1 = null;
    PopupItem data = mData;
    int dataDuration = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves dataDuration at 0, so after setData(null) the label is
                // formatted with 0.
                if (data != null) {
                    // read data.duration
                    dataDuration = data.duration;
                }
                // Runs for either flag, because mask 0x3 covers both 0x1 (data) and 0x2
                // (everything).
                dataDurationTvTimeAndroidStringCommonPopupAdTimeLable1 = tvTime.getResources().getString(R.string.common_popup_ad_time_lable, dataDuration);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.tvTime, dataDurationTvTimeAndroidStringCommonPopupAdTimeLable1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Data
      flag 1 (0x2L): null
    flag mapping end*/
}
