/*
 * Binds one downloaded playback course item: a DownloadInfoMode object drives the course name, a
 * prefixed duration text, a formatted total size and whether that size label is visible.
 * setDownloadInfoMode, which setVariable also calls, stores the item, raises dirty flag 0x1 and
 * requests a rebind; invalidateAll raises flag 0x2 instead. The framework later calls
 * executeBindings. It snapshots and clears the flags under the lock and, if either low flag is
 * set, recomputes every value from the stored item and pushes the results into the three bound
 * text views.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.util.DimensionUtils;
import com.zalrerex.common.utils.TimeUtils;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

public class AdapterItemCourseListPlaybackBindingImpl extends AdapterItemCourseListPlaybackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views with no bound values to their slots 4 to 9 in the bindings
        // array; slots 0 to 3 are filled from the root and the three views that do receive bound
        // values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cb_select, 4);
        sViewsWithIds.put(R.id.iv_download_status, 5);
        sViewsWithIds.put(R.id.tv_course_finish_size, 6);
        sViewsWithIds.put(R.id.file_progress, 7);
        sViewsWithIds.put(R.id.tv_course_download_state, 8);
        sViewsWithIds.put(R.id.tv_course_zhubo_nikname, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterItemCourseListPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 10 entries, one per slot 0 to 9,
        // which the private constructor then casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterItemCourseListPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are tracked here, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the bound text views that were used to locate them
        // during mapping.
        this.mboundView0.setTag(null);
        this.tvCourseDuration.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvCourseTotalSize.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills the views even if no item
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them and sets only flag 1; the 0x3
                // mask in executeBindings still matches it, so a full refresh follows.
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
        // 9 is the id of the downloadInfoMode variable
        if (9 == variableId) {
            setDownloadInfoMode((com.zalrerex.sdk.offline.mode.DownloadInfoMode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDownloadInfoMode(@Nullable com.zalrerex.sdk.offline.mode.DownloadInfoMode DownloadInfoMode) {
        // The field is written before the flag is raised, so a binding pass that sees flag 0x1
        // reads the new item.
        this.mDownloadInfoMode = DownloadInfoMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock: a setter called while this pass runs raises fresh flags
        // and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int downloadInfoModeState = 0;
        int downloadInfoModeDuration = 0;
        java.lang.String downloadInfoModeTitle = null;
        java.lang.String downloadInfoModeToTalSizeUtilsGetSpeedFloatStringToTotalSizeJavaLangString = null;
        long downloadInfoModeTotalSize = 0;
        java.lang.String tvCourseDurationMStringFormatJavaLangStringTvCourseDurationDurationDisplayHHMMSSMDuration = null;
        int tvCourseTotalSizeAndroidVisibility = 0;
        DownloadInfoMode downloadInfoMode = mDownloadInfoMode;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the locals keep their defaults. The name becomes null, the size
                // text becomes DimensionUtils.formatBytes(0), the duration text becomes the prefix
                // plus TimeUtils.displayHHMMSS(0), and state 0 hides the size label.
                if (downloadInfoMode != null) {
                    // read downloadInfoMode.totalSize
                    downloadInfoModeTotalSize = downloadInfoMode.totalSize;
                    // read downloadInfoMode.title
                    downloadInfoModeTitle = downloadInfoMode.title;
                    // read downloadInfoMode.state
                    downloadInfoModeState = downloadInfoMode.state;
                    // read downloadInfoMode.duration
                    downloadInfoModeDuration = downloadInfoMode.duration;
                }

                downloadInfoModeToTalSizeUtilsGetSpeedFloatStringToTotalSizeJavaLangString = DimensionUtils.formatBytes(downloadInfoModeTotalSize);
                // the total size is only shown in state 5
                tvCourseTotalSizeAndroidVisibility = ((downloadInfoModeState) == (5)) ? (View.VISIBLE) : (View.GONE);
                // The duration text is a fixed escaped prefix followed by TimeUtils.displayHHMMSS
                // applied to the stored duration.
                tvCourseDurationMStringFormatJavaLangStringTvCourseDurationDurationDisplayHHMMSSMDuration = "\u65f6\u957f:" + TimeUtils.displayHHMMSS(downloadInfoModeDuration);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCourseDuration, tvCourseDurationMStringFormatJavaLangStringTvCourseDurationDurationDisplayHHMMSSMDuration);
            TextViewBindingAdapter.setText(this.tvCourseName, downloadInfoModeTitle);
            TextViewBindingAdapter.setText(this.tvCourseTotalSize, downloadInfoModeToTalSizeUtilsGetSpeedFloatStringToTotalSizeJavaLangString);
            // Visibility is set on every pass, so an item whose state moves away from 5 hides the
            // label again.
            this.tvCourseTotalSize.setVisibility(tvCourseTotalSizeAndroidVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloadInfoMode
        flag 1 (0x2L): null
    flag mapping end*/
}
