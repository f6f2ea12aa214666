/*
 * Ties the sign-in dialog's root binding to the binding of its included signing-in layout. The
 * constructor maps two slots, with slot 0 as the MultipleStatusLayout root and slot 1 as the
 * included binding, registers that binding as contained and invalidates everything. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass on to the included binding. A change reported
 * by that binding sets flag 0x1, and executeBindings clears the flags and then runs the included
 * binding's pending work, because this layout has no expressions of its own.
 */
package com.zalrerex.comon_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalrerex.comon_ui.BR;
import com.zalrerex.comon_ui.R;
import com.zalrerex.widget.MultipleStatusLayout;

public class CommonDialogFragmentSignInBindingImpl extends CommonDialogFragmentSignInBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Declares one include in slot 0, the root, placed in binding slot 1 and built from
    // common_layout_signing_in.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"common_layout_signing_in"},
        new int[] {1},
        new int[] {R.layout.common_layout_signing_in});
    sViewsWithIds = null;
  }

  public CommonDialogFragmentSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root and the include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CommonDialogFragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.zalrerex.comon_ui.databinding.CommonLayoutSigningInBinding) bindings[1]
        , (MultipleStatusLayout) bindings[0]
        );
    // Registers the included binding as local field 0, so its changes reach onFieldChange and it
    // runs during this binding's pass.
    setContainedBinding(this.layoutSigningIn);
    this.multipleStatusLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 stands for the whole binding.
        mDirtyFlags = 0x2L;
    }
    // Also invalidates the included binding, so both rebind on the next pass.
    layoutSigningIn.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the included binding counts as pending here too.
    if (layoutSigningIn.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so that LiveData in the included layout is observed under the same
    // lifecycle.
    layoutSigningIn.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included binding, is observed; any other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeLayoutSigningIn((com.zalrerex.comon_ui.databinding.CommonLayoutSigningInBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutSigningIn(com.zalrerex.comon_ui.databinding.CommonLayoutSigningInBinding LayoutSigningIn, int fieldId) {
    // Only BR._all marks the include dirty; any other fieldId returns false, so no rebind is
    // requested.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared without being read, since no expression in this layout depends on them.
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending bindings as part of this pass.
    executeBindingsOn(layoutSigningIn);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutSigningIn
      flag 1 (0x2L): null
    flag mapping end*/
}
