/*
 * Connects the rtc_activity_live_otm layout to RtcActivityLiveOtmBinding. mapBindings fills an
 * array of 20 slots, and the private constructor casts each slot into the base-class fields and
 * marks the seven include bindings as contained. A single dirty-flag word, guarded by
 * synchronized(this), records which include reported a whole-object change (bits 0x1–0x40) and
 * whether a full invalidation is pending (0x80). Each of invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings passes its call to every include. A rebind of this binding
 * therefore always drives the roll, toolbar, bottom bar and the other includes too.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Slots 0–19 must mean the same view or include in sIncludes, sViewsWithIds and the constructor
 * casts.
 */
public class RtcActivityLiveOtmBindingImpl extends RtcActivityLiveOtmBinding  {

    /**
     * Include table: for tagged parents 0, 1 and 2, it lists the include tags each one holds and
     * the slots their bindings take.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 equals the count passed to mapBindings. Indexes 0–19 cover the tagged views, the
        // includes and the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The root in slot 0 holds the toolbar, bottom bar and switch-mode tips, in slots 7, 8 and
        // 9. Entries at the same position in the three arrays go together.
        sIncludes.setIncludes(0, 
            new String[] {"rtc_tool_bar", "rtc_layout_bottom_bar", "rtc_layout_swith_mode_tips"},
            new int[] {7, 8, 9},
            new int[] {com.zalrerex.cloudlive.rtclive.R.layout.rtc_tool_bar, com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_bottom_bar, com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_swith_mode_tips});
        // The view in slot 1 holds the whiteboard, right operator and network error includes, in
        // slots 3, 4 and 6. Slot 5 is not here because its include sits under another parent.
        sIncludes.setIncludes(1, 
            new String[] {"rtc_layout_whiteboard_oprator_parent", "rtc_layout_live_otm_right_oprator", "rtc_layout_net_work_error_tips"},
            new int[] {3, 4, 6},
            new int[] {com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_whiteboard_oprator_parent, com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_otm_right_oprator, com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_net_work_error_tips});
        // The roll include, slot 5, sits inside the view in slot 2, which the constructor passes
        // on as llContainer.
        sIncludes.setIncludes(2, 
            new String[] {"rtc_layout_otm_roll"},
            new int[] {5},
            new int[] {com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_otm_roll});
        // Ten views found by id take slots 10–19 as plain view references, with no nested binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.ml_multi_status, 10);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.ll_parent, 11);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.rv_video, 12);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.live_mode_layout_container, 13);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.dkv_danmu, 14);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.fl_inter_action, 15);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.fl_lottery, 16);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.fl_rmtp_video_parent, 17);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.fl_rmtp_video, 18);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.fl_full_screen, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slots 0 and 1 are tagged FrameLayouts held only here, while the tagged view in slot 2 is
     * published as llContainer.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public RtcActivityLiveOtmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the 20-entry array in slot order
        // for the private constructor to unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RtcActivityLiveOtmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields, one for each include. The casts follow the base constructor's
        // alphabetical order, so bindings[2] lands in llContainer and bindings[11] in llParent.
        // Both are LinearLayouts, so the compiler cannot tell them apart.
        super(bindingComponent, root, 7
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutBottomBarBinding) bindings[8]
            , (master.flame.danmaku.ui.widget.DanmakuView) bindings[14]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutSwithModeTipsBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zalrerex.widget.MultipleStatusLayout) bindings[10]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutOtmRollBinding) bindings[5]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmRightOpratorBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcToolBarBinding) bindings[7]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutWhiteboardOpratorParentBinding) bindings[3]
            );
        // Makes this binding the container of each include, so that a rebind one of them requests
        // goes through this binding.
        setContainedBinding(this.bottomBar);
        setContainedBinding(this.includeFlSwitchMode);
        setContainedBinding(this.llBadNetStatus);
        // llContainer is a tagged view (slot 2), so its lookup tag is cleared in the same way as
        // the tags of the private FrameLayouts.
        this.llContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.otmRoll);
        setContainedBinding(this.rightOpratorRl);
        setContainedBinding(this.toolBar);
        setContainedBinding(this.whiboardOprator);
        // Stores this binding on root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x80 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, so earlier include bits are dropped. Every include is
                // invalidated itself right after.
                mDirtyFlags = 0x80L;
        }
        whiboardOprator.invalidateAll();
        rightOpratorRl.invalidateAll();
        otmRoll.invalidateAll();
        llBadNetStatus.invalidateAll();
        toolBar.invalidateAll();
        bottomBar.invalidateAll();
        includeFlSwitchMode.invalidateAll();
        // Schedules executeBindings for later instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when any own bit is set or any include still has work. The search stops at the
        // first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (whiboardOprator.hasPendingBindings()) {
            return true;
        }
        if (rightOpratorRl.hasPendingBindings()) {
            return true;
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
        if (includeFlSwitchMode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable state: the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class is set first, then every include gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        whiboardOprator.setLifecycleOwner(lifecycleOwner);
        rightOpratorRl.setLifecycleOwner(lifecycleOwner);
        otmRoll.setLifecycleOwner(lifecycleOwner);
        llBadNetStatus.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        includeFlSwitchMode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // In this class id 2 is rightOpratorRl and id 3 is otmRoll, as in the flag map at the end.
        // Each handler's bit must follow this table, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutBottomBarBinding) object, fieldId);
            case 1 :
                return onChangeLlBadNetStatus((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding) object, fieldId);
            case 2 :
                return onChangeRightOpratorRl((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmRightOpratorBinding) object, fieldId);
            case 3 :
                return onChangeOtmRoll((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutOtmRollBinding) object, fieldId);
            case 4 :
                return onChangeWhiboardOprator((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutWhiteboardOpratorParentBinding) object, fieldId);
            case 5 :
                return onChangeToolBar((com.zalrerex.cloudlive.rtclive.databinding.RtcToolBarBinding) object, fieldId);
            case 6 :
                return onChangeIncludeFlSwitchMode((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutSwithModeTipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBar(com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutBottomBarBinding ViewModel, int fieldId) {
        // Only BR._all marks the include dirty. A change with any single field id returns false
        // and sets nothing.
        if (fieldId == com.zalrerex.cloudlive.rtclive.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlBadNetStatus(com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding ViewModel, int fieldId) {
        if (fieldId == com.zalrerex.cloudlive.rtclive.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightOpratorRl(com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmRightOpratorBinding ViewModel, int fieldId) {
        if (fieldId == com.zalrerex.cloudlive.rtclive.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtmRoll(com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutOtmRollBinding ViewModel, int fieldId) {
        if (fieldId == com.zalrerex.cloudlive.rtclive.BR._all) {
            synchronized(this) {
                    // 0x8 is flag 3, otmRoll. For example, flags of 0x80 after invalidateAll
                    // become 0x88.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWhiboardOprator(com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutWhiteboardOpratorParentBinding ViewModel, int fieldId) {
        if (fieldId == com.zalrerex.cloudlive.rtclive.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBar(com.zalrerex.cloudlive.rtclive.databinding.RtcToolBarBinding ViewModel, int fieldId) {
        if (fieldId == com.zalrerex.cloudlive.rtclive.BR._all) {
            synchronized(this) {
                    // Each include has its own bit, so two includes changing between passes both
                    // stay recorded, as in 0x20 | 0x40 = 0x60.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeFlSwitchMode(com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutSwithModeTipsBinding ViewModel, int fieldId) {
        if (fieldId == com.zalrerex.cloudlive.rtclive.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the includes run, so a change made during
        // the pass sets a new bit and waits for the next rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each include's pending bindings run right away, in this fixed order.
        androidx.databinding.ViewDataBinding.executeBindingsOn(whiboardOprator);
        androidx.databinding.ViewDataBinding.executeBindingsOn(rightOpratorRl);
        androidx.databinding.ViewDataBinding.executeBindingsOn(otmRoll);
        androidx.databinding.ViewDataBinding.executeBindingsOn(llBadNetStatus);
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeFlSwitchMode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBar
        flag 1 (0x2L): llBadNetStatus
        flag 2 (0x4L): rightOpratorRl
        flag 3 (0x8L): otmRoll
        flag 4 (0x10L): whiboardOprator
        flag 5 (0x20L): toolBar
        flag 6 (0x40L): includeFlSwitchMode
        flag 7 (0x80L): null
    flag mapping end*/
}
