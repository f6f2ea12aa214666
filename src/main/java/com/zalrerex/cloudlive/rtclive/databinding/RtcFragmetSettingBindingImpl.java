/*
 * Builds the settings binding: the static id table assigns each of the fifteen ids a slot,
 * mapBindings walks the tree and fills a sixteen-slot array, and the private constructor casts
 * slots 1 to 15 into the base class's fields. It then clears the root's layout tag, stores the
 * binding on the root and calls invalidateAll. Since there are no variables or observed fields,
 * the pass that follows only resets mDirtyFlags under the lock.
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
 * rtc_fragmet_setting: its views are found by their ids (slot 0 is the root).
 */
public class RtcFragmetSettingBindingImpl extends RtcFragmetSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values must run 1 to 15 without gaps and match the index each cast in the private
        // constructor reads; for example sw_danmaku maps to 7, so bindings[7] becomes swDanmaku.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sw_camera, 1);
        sViewsWithIds.put(R.id.sw_microphone, 2);
        sViewsWithIds.put(R.id.sw_camera_swap, 3);
        sViewsWithIds.put(R.id.sw_camera_mirror, 4);
        sViewsWithIds.put(R.id.sw_camera_beauty, 5);
        sViewsWithIds.put(R.id.sw_speaker, 6);
        sViewsWithIds.put(R.id.sw_danmaku, 7);
        sViewsWithIds.put(R.id.sw_language, 8);
        sViewsWithIds.put(R.id.tv_camera_swap, 9);
        sViewsWithIds.put(R.id.fl_camera_swap, 10);
        sViewsWithIds.put(R.id.tv_camera_mirror, 11);
        sViewsWithIds.put(R.id.fl_camera_mirror, 12);
        sViewsWithIds.put(R.id.tv_camera_beauty, 13);
        sViewsWithIds.put(R.id.fl_camera_beauty, 14);
        sViewsWithIds.put(R.id.tv_language, 15);
    }

    private long mDirtyFlags = -1L;

    public RtcFragmetSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 = slot 0 for the root plus the fifteen ids above; a new id needs a higher slot, a
        // larger count and a matching constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RtcFragmetSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast checks the type at run time: if the view with id sw_language were not a
        // MySwitchButton, this line would throw ClassCastException and no binding would be made.
        super(bindingComponent, root, 0
            , (com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton) bindings[1]
            , (com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton) bindings[2]
            , (com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton) bindings[3]
            , (com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton) bindings[4]
            , (com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton) bindings[5]
            , (com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton) bindings[6]
            , (com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton) bindings[7]
            , (com.zalrerex.cloudlive.rtclive.play.live.rtc.view.MySwitchButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the pass that clears the flag; until that pass
        // runs, hasPendingBindings reports true.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
