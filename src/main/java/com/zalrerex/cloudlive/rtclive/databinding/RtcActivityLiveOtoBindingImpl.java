/*
 * Concrete binding for the one-to-one live activity layout; it holds no variables of its own and
 * mainly relays work to its four included bindings. A static table places each included layout and
 * each view with an id into a fixed slot of a 13-entry array that mapBindings fills from the view
 * tree. The constructor reads its fields from those slots and registers the included bindings.
 * Invalidation, pending checks, lifecycle owner and execution are then forwarded to those four
 * children. A change reported by a child sets that child's bit in mDirtyFlags, and executeBindings
 * clears every bit before running each child's pending work.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalrerex.cloudlive.rtclive.BR;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.MultipleStatusLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public class RtcActivityLiveOtoBindingImpl extends RtcActivityLiveOtoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots, matching the count passed to mapBindings; slots 0 to 2 are containers that
    // hold included layouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The root, slot 0, holds the tool bar in slot 5 and the bottom bar in slot 6.
    sIncludes.setIncludes(0, 
        new String[] {"rtc_tool_bar", "rtc_layout_bottom_bar"},
        new int[] {5, 6},
        new int[] {R.layout.rtc_tool_bar,
            R.layout.rtc_layout_bottom_bar});
    // The container in slot 1 holds the network error tips, which land in slot 4.
    sIncludes.setIncludes(1, 
        new String[] {"rtc_layout_net_work_error_tips"},
        new int[] {4},
        new int[] {R.layout.rtc_layout_net_work_error_tips});
    // The LinearLayout in slot 2 (llContainer) holds the roll layout, which lands in slot 3.
    sIncludes.setIncludes(2, 
        new String[] {"rtc_layout_otm_roll"},
        new int[] {3},
        new int[] {R.layout.rtc_layout_otm_roll});
    // Views reached by id take slots 7 to 12; the constructor casts each slot to the type its
    // field expects.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ml_multi_status, 7);
    sViewsWithIds.put(R.id.live_mode_layout_container, 8);
    sViewsWithIds.put(R.id.dkv_danmu, 9);
    sViewsWithIds.put(R.id.fl_inter_action, 10);
    sViewsWithIds.put(R.id.fl_lottery, 11);
    sViewsWithIds.put(R.id.fl_full_screen, 12);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView1;

  public RtcActivityLiveOtoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private RtcActivityLiveOtoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 4 covers the four included bindings, which onFieldChange handles as
    // ids 0 to 3.
    super(bindingComponent, root, 4
      , (RtcLayoutBottomBarBinding) bindings[6]
      , (DanmakuView) bindings[9]
      , (FrameLayout) bindings[12]
      , (FrameLayout) bindings[10]
      , (FrameLayout) bindings[11]
      , (FrameLayout) bindings[8]
      , (RtcLayoutNetWorkErrorTipsBinding) bindings[4]
      , (LinearLayout) bindings[2]
      , (MultipleStatusLayout) bindings[7]
      , (RtcLayoutOtmRollBinding) bindings[3]
      , (RtcToolBarBinding) bindings[5]
      );
    // Registering each included binding lets its changes reach this binding's onFieldChange.
    setContainedBinding(this.bottomBar);
    setContainedBinding(this.llBadNetStatus);
    // Clearing the tags on the bound containers leaves only the root tagged, through setRootTag.
    this.llContainer.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.otmRoll);
    setContainedBinding(this.toolBar);
    setRootTag(root);
    // Schedules the first binding pass so the included layouts get bound too.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 4 is set because this layout has no expressions of its own; the children are
        // invalidated one by one below.
        mDirtyFlags = 0x10L;
    }
    otmRoll.invalidateAll();
    llBadNetStatus.invalidateAll();
    toolBar.invalidateAll();
    bottomBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (otmRoll.hasPendingBindings()) {
        return true;
    }
    if (llBadNetStatus.hasPendingBindings()) {
        return true;
    }
    if (toolBar.hasPendingBindings()) {
        return true;
    }
    if (bottomBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are stored; the result is true for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each included binding gets the same owner so that all of them follow one lifecycle.
    otmRoll.setLifecycleOwner(lifecycleOwner);
    llBadNetStatus.setLifecycleOwner(lifecycleOwner);
    toolBar.setLifecycleOwner(lifecycleOwner);
    bottomBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local id maps to one child and to one bit in the flag mapping below; an unknown id
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeBottomBar((RtcLayoutBottomBarBinding) object, fieldId);
      case 1 :
        return onChangeOtmRoll((RtcLayoutOtmRollBinding) object, fieldId);
      case 2 :
        return onChangeLlBadNetStatus((RtcLayoutNetWorkErrorTipsBinding) object, fieldId);
      case 3 :
        return onChangeToolBar((RtcToolBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomBar(RtcLayoutBottomBarBinding BottomBar, int fieldId) {
    // Only a change of every field (BR._all) counts; with flag 4 still set, mDirtyFlags goes from
    // 0x10 to 0x11.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOtmRoll(RtcLayoutOtmRollBinding OtmRoll, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLlBadNetStatus(RtcLayoutNetWorkErrorTipsBinding LlBadNetStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolBar(RtcToolBarBinding ToolBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }



  @Override
  protected void executeBindings() {
    synchronized(this) {
      // All flags are cleared before the children run, so a change reported during the pass sets
      // its bit again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(otmRoll);
    executeBindingsOn(llBadNetStatus);
    executeBindingsOn(toolBar);
    executeBindingsOn(bottomBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bottomBar
      flag 1 (0x2L): otmRoll
      flag 2 (0x4L): llBadNetStatus
      flag 3 (0x8L): toolBar
      flag 4 (0x10L): null
    flag mapping end*/
}
