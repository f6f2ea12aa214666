/*
 * Concrete speaker-mode binding. A static table maps each child ID to a slot, and mapBindings
 * collects the views into an array once at construction. The private constructor casts each slot
 * and passes it to the abstract parent in the parent's alphabetical parameter order. After that,
 * the dirty-flag methods only track whether a rebind is pending, because there are no variables or
 * observable fields to bind.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

public class RtcLayoutSpeakerModeBindingImpl extends RtcLayoutSpeakerModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The child IDs take slots 1 to 14 and slot 0 is reserved for the root, which is why
        // mapBindings is asked for 15 slots.
        sViewsWithIds.put(R.id.rtc_speaker_rv_video_parent, 1);
        sViewsWithIds.put(R.id.rv_video, 2);
        sViewsWithIds.put(R.id.fl_video_parent, 3);
        sViewsWithIds.put(R.id.fl_video_layout, 4);
        sViewsWithIds.put(R.id.video_layout, 5);
        sViewsWithIds.put(R.id.fl_speaker_all_close, 6);
        sViewsWithIds.put(R.id.iv_speaker_all_close_avatar, 7);
        sViewsWithIds.put(R.id.progress_speaker_loading, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.iv_speaker_logo, 10);
        sViewsWithIds.put(R.id.rtc_speaker_mode_tv_name, 11);
        sViewsWithIds.put(R.id.iv_speaker_audio, 12);
        sViewsWithIds.put(R.id.iv_speaker_audio_process, 13);
        sViewsWithIds.put(R.id.full_exit_screen, 14);
    }

    public RtcLayoutSpeakerModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RtcLayoutSpeakerModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes its slot from the table above. For example, rv_video maps to 2, so
        // bindings[2] becomes the rvVideo field. A view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zalrerex.widget.round.RoundImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (com.zalrerex.widget.ProcessView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (com.zalrerex.widget.round.RoundLinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        // liveStatus came from slot 0 and is the root view. Its tag is cleared before setRootTag
        // associates this binding with the root.
        this.liveStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending bit; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so every variableId is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
