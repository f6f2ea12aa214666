/*
 * Declares the views of one playback-list row and its bindable downloadInfoMode variable. The
 * views are a selection checkbox, a file progress bar, a download status icon, and texts for
 * state, duration, finished and total size, name and nickname. The static inflate and bind methods
 * go through ViewDataBinding with the adapter_item_course_list_playback layout, and use the
 * default component when none is given. A concrete subclass supplies setDownloadInfoMode and
 * decides which views it updates.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.R;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

public abstract class AdapterItemCourseListPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ProgressBar fileProgress;

  @NonNull
  public final ImageView ivDownloadStatus;

  @NonNull
  public final TextView tvCourseDownloadState;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseFinishSize;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTotalSize;

  @NonNull
  public final TextView tvCourseZhuboNikname;

  /**
   * Holds the row's current DownloadInfoMode. It is null until the subclass's setDownloadInfoMode
   * stores a value.
   */
  @Bindable
  protected DownloadInfoMode mDownloadInfoMode;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The view arguments are stored unchanged in the public final fields.
   */
  protected AdapterItemCourseListPlaybackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelect, ProgressBar fileProgress, ImageView ivDownloadStatus,
      TextView tvCourseDownloadState, TextView tvCourseDuration, TextView tvCourseFinishSize,
      TextView tvCourseName, TextView tvCourseTotalSize, TextView tvCourseZhuboNikname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.fileProgress = fileProgress;
    this.ivDownloadStatus = ivDownloadStatus;
    this.tvCourseDownloadState = tvCourseDownloadState;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseFinishSize = tvCourseFinishSize;
    this.tvCourseName = tvCourseName;
    this.tvCourseTotalSize = tvCourseTotalSize;
    this.tvCourseZhuboNikname = tvCourseZhuboNikname;
  }

  /**
   * The subclass implements this. It is expected to store the value and schedule a rebind of the
   * row's views.
   */
  public abstract void setDownloadInfoMode(@Nullable DownloadInfoMode downloadInfoMode);

  @Nullable
  public DownloadInfoMode getDownloadInfoMode() {
    // Returns the last value set, and null before any call.
    return mDownloadInfoMode;
  }

  @NonNull
  public static AdapterItemCourseListPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with DataBindingUtil's default component, with no parent
    // and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemCourseListPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemCourseListPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the playback row layout and creates its matching binding, which is
    // then cast to this type.
    return ViewDataBinding.<AdapterItemCourseListPlaybackBinding>inflateInternal(inflater, R.layout.adapter_item_course_list_playback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterItemCourseListPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<AdapterItemCourseListPlaybackBinding>inflateInternal(inflater, R.layout.adapter_item_course_list_playback, null, false, component);
  }

  public static AdapterItemCourseListPlaybackBinding bind(@NonNull View view) {
    // Attaches a binding to a row view that has already been inflated, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemCourseListPlaybackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this view and the playback row layout id and casts it to this type.
    return (AdapterItemCourseListPlaybackBinding)bind(component, view, R.layout.adapter_item_course_list_playback);
  }
}
