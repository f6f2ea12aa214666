/*
 * Connects the eleven views of rtc_item_gallery_mode_video that have ids to the base binding and
 * fills the name text from the VideoStatusData variable. setVideoData stores the value, ORs bit 1
 * into the dirty flags and asks for a rebind. The data-binding runtime then calls executeBindings,
 * which clears the flags and copies the nickname of the data's user entity into tvName.
 * setVariable reaches the same setter by BR id, so both paths behave the same.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.rtclive.R;

/**
 * rtc_item_gallery_mode_video: its views are found by their ids (slot 0 is the root).
 */
public class RtcItemGalleryModeVideoBindingImpl extends RtcItemGalleryModeVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 must match the bindings indexes cast in the constructor and the parameter
        // order of the base class.
        sViewsWithIds.put(R.id.iv_audio, 1);
        sViewsWithIds.put(R.id.all_close, 2);
        sViewsWithIds.put(R.id.progress_loading, 3);
        sViewsWithIds.put(R.id.iv_all_close_avatar, 4);
        sViewsWithIds.put(R.id.award_ll, 5);
        sViewsWithIds.put(R.id.tv_award_count, 6);
        sViewsWithIds.put(R.id.iv_audio_process, 7);
        sViewsWithIds.put(R.id.video_layout, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.iv_rtc_full_exit_screen, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
    }

    /**
     * -1 sets every bit, so the binding counts as pending before the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public RtcItemGalleryModeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RtcItemGalleryModeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.zalrerex.widget.ProcessView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.zalrerex.widget.round.RoundLinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Lets a later bind call on this root return this binding and not map the views again.
        setRootTag(root);
        // Runs last so the first pass finds every view field set; with no data yet, that pass
        // leaves tvName alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        // The only variable. A non-null value of another type fails the cast with
        // ClassCastException, while null is accepted and stored.
        if (com.zalrerex.cloudlive.rtclive.BR.videoData == variableId) {
            setVideoData((com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVideoData(@Nullable com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData value) {
        // Stored before the flag is set, so the pass triggered below reads the new value.
        this.mVideoData = value;
        synchronized(this) {
            // OR keeps any bit already pending. With one variable the only bit is 1, so 0 | 1 = 1
            // makes hasPendingBindings true.
            mDirtyFlags |= 1L;
        }
        // Schedules executeBindings without running it, so several setVideoData calls in a row
        // lead to one update with the last value.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before mVideoData is read. A setVideoData that lands after
            // this point sets the bit again and requests another pass.
            mDirtyFlags = 0;
        }
        // The cell's name is the member's nickname (the adapter sets every other part).
        if (mVideoData != null && mVideoData.getRtcUserEntity() != null) {
            // Reached only when both the data and its user entity are non-null; otherwise tvName
            // keeps the text it already had.
            tvName.setText(mVideoData.getRtcUserEntity().getNickname());
        }
    }
}
