/*
 * Binds the views and nested include bindings of the mixed live layout into the
 * RtcActivityLiveMixBinding fields. mapBindings fills a 15-slot array, and the private constructor
 * casts each slot into the base constructor and links every include as contained. The only state
 * is the dirty-flag word, read and written under synchronized(this). Field-change handlers set one
 * bit per include, invalidateAll sets bit 0x80, and executeBindings clears the word.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the same call
 * on to all seven include bindings, so the screen rebinds and follows one lifecycle owner as a
 * unit.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The slot indexes 0–14 used here must agree across sIncludes, sViewsWithIds and the constructor
 * casts, because a slot means one view or one include everywhere.
 */
public class RtcActivityLiveMixBindingImpl extends RtcActivityLiveMixBinding  {

    /**
     * Tells mapBindings which include tags sit under which tagged parent view, so that each
     * include becomes a nested binding in a fixed slot of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 15 to match the count passed to mapBindings, so every parent index and slot index
        // used below must be less than 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The three arrays are read in parallel, so the name, slot and layout id at the same
        // position belong together. Includes under the view in slot 0 fill slots 7, 8 and 9.
        sIncludes.setIncludes(0, 
            new String[] {"rtc_tool_bar", "rtc_layout_bottom_bar", "rtc_layout_swith_mode_tips"},
            new int[] {7, 8, 9},
            new int[] {com.zalrerex.cloudlive.rtclive.R.layout.rtc_tool_bar, com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_bottom_bar, com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_swith_mode_tips});
        // The view in slot 1 holds a single include, the network error tips, which goes to slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"rtc_layout_net_work_error_tips"},
            new int[] {6},
            new int[] {com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_net_work_error_tips});
        // The view in slot 2 holds the whiteboard, left and right operator includes, which go to
        // slots 3, 4 and 5.
        sIncludes.setIncludes(2, 
            new String[] {"rtc_layout_whiteboard_oprator_parent", "rtc_layout_live_otm_left_oprator", "rtc_layout_live_otm_right_oprator"},
            new int[] {3, 4, 5},
            new int[] {com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_whiteboard_oprator_parent, com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_otm_left_oprator, com.zalrerex.cloudlive.rtclive.R.layout.rtc_layout_live_otm_right_oprator});
        // Views found by resource id take slots 10–14. They come back as plain views, not nested
        // bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.ll_parent, 10);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.rv_video, 11);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.fl_rmtp_video_parent, 12);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.fl_rmtp_video, 13);
        sViewsWithIds.put(com.zalrerex.cloudlive.rtclive.R.id.fl_full_screen, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The FrameLayouts in slots 0, 1 and 2 are the tagged parents named in sIncludes. They are
     * held only in this class.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    /**
     * mapBindings walks the tree under root once and returns an array of 15 entries indexed by the
     * slots set up in the static block. The private constructor then unpacks that array.
     */
    public RtcActivityLiveMixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RtcActivityLiveMixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the local field count, one for each include and one for each case in onFieldChange.
        // Arguments must follow the base constructor's parameter order. Two of the FrameLayout
        // slots swapped would bind the wrong view without any error.
        super(bindingComponent, root, 7
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutBottomBarBinding) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutSwithModeTipsBinding) bindings[9]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmLeftOpratorBinding) bindings[4]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmRightOpratorBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcToolBarBinding) bindings[7]
            , (com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutWhiteboardOpratorParentBinding) bindings[3]
            );
        // Marks this binding as the container of each include, so a rebind that an include
        // requests is passed up to this binding.
        setContainedBinding(this.bottomBar);
        setContainedBinding(this.includeFlSwitchMode);
        setContainedBinding(this.leftOpratorRl);
        setContainedBinding(this.llBadNetStatus);
        // Once the reference is held, the tag that mapBindings used to find this view is cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.rightOpratorRl);
        setContainedBinding(this.toolBar);
        setContainedBinding(this.whiboardOprator);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) returns
        // it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x80 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value is assigned, not OR-ed, so any include bits are dropped. The includes are
        // invalidated themselves just below.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        whiboardOprator.invalidateAll();
        leftOpratorRl.invalidateAll();
        rightOpratorRl.invalidateAll();
        llBadNetStatus.invalidateAll();
        toolBar.invalidateAll();
        bottomBar.invalidateAll();
        includeFlSwitchMode.invalidateAll();
        // Schedules executeBindings to run later instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each include in turn. The first pending one returns
        // true, so the order changes only the cost, not the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (whiboardOprator.hasPendingBindings()) {
            return true;
        }
        if (leftOpratorRl.hasPendingBindings()) {
            return true;
        }
        if (rightOpratorRl.hasPendingBindings()) {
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
        // The base class is set first, then the same owner is given to every include so that all
        // of them share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        whiboardOprator.setLifecycleOwner(lifecycleOwner);
        leftOpratorRl.setLifecycleOwner(lifecycleOwner);
        rightOpratorRl.setLifecycleOwner(lifecycleOwner);
        llBadNetStatus.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        includeFlSwitchMode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include, from 0 for bottomBar to 6 for includeFlSwitchMode, as in
        // the flag map at the end of the class. Any other id returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBar((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutBottomBarBinding) object, fieldId);
            case 1 :
                return onChangeLlBadNetStatus((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding) object, fieldId);
            case 2 :
                return onChangeLeftOpratorRl((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmLeftOpratorBinding) object, fieldId);
            case 3 :
                return onChangeRightOpratorRl((com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmRightOpratorBinding) object, fieldId);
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
        // Only a change to the whole object (BR._all) marks the include dirty. A change with any
        // single field id returns false and leaves the flags as they are.
        if (fieldId == com.zalrerex.cloudlive.rtclive.BR._all) {
            synchronized(this) {
                    // Example: just after invalidateAll the flags are 0x80, and this OR makes them
                    // 0x81. Returning true tells the caller that a rebind is needed.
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
    private boolean onChangeLeftOpratorRl(com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmLeftOpratorBinding ViewModel, int fieldId) {
        if (fieldId == com.zalrerex.cloudlive.rtclive.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightOpratorRl(com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutLiveOtmRightOpratorBinding ViewModel, int fieldId) {
        if (fieldId == com.zalrerex.cloudlive.rtclive.BR._all) {
            synchronized(this) {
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
                    // 0x20 is flag 5, toolBar. Each handler owns a separate bit, so the changes of
                    // two includes never overwrite each other.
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
        // The flags are cleared under the lock before the includes run. A change that arrives
        // during this pass sets a new bit and is handled by the next rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings right away, in this fixed order.
        androidx.databinding.ViewDataBinding.executeBindingsOn(whiboardOprator);
        androidx.databinding.ViewDataBinding.executeBindingsOn(leftOpratorRl);
        androidx.databinding.ViewDataBinding.executeBindingsOn(rightOpratorRl);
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
        flag 2 (0x4L): leftOpratorRl
        flag 3 (0x8L): rightOpratorRl
        flag 4 (0x10L): whiboardOprator
        flag 5 (0x20L): toolBar
        flag 6 (0x40L): includeFlSwitchMode
        flag 7 (0x80L): null
    flag mapping end*/
}
