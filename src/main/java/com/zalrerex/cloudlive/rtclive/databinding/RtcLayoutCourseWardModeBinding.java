/*
 * Declares the binding for rtc_layout_course_ward_mode: a RecyclerView plus two nested bindings
 * for the included layouts rtc_layout_live_otm_right_oprator and
 * rtc_layout_whiteboard_oprator_parent. Views inside the included layouts are reached through
 * those nested bindings. Static factories resolve the default component and delegate to
 * ViewDataBinding's bind or inflateInternal with this layout id, casting the result.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.R;

public abstract class RtcLayoutCourseWardModeBinding extends ViewDataBinding {
  /**
   * Typed as the included layout's own binding, so its views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final RtcLayoutLiveOtmRightOpratorBinding rightOperatorRl;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final RtcLayoutWhiteboardOpratorParentBinding whiteboardOperator;

  /**
   * Stores the nested bindings and the list. A concrete subclass supplies them from the bindings
   * array and passes its count of observed fields.
   */
  protected RtcLayoutCourseWardModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RtcLayoutLiveOtmRightOpratorBinding rightOperatorRl,
      RecyclerView rvVideo, RtcLayoutWhiteboardOpratorParentBinding whiteboardOperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightOperatorRl = rightOperatorRl;
    this.rvVideo = rvVideo;
    this.whiteboardOperator = whiteboardOperator;
  }

  public static RtcLayoutCourseWardModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcLayoutCourseWardModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast assumes that binding is
    // of this type.
    return (RtcLayoutCourseWardModeBinding)bind(component, view, R.layout.rtc_layout_course_ward_mode);
  }

  @NonNull
  public static RtcLayoutCourseWardModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcLayoutCourseWardModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RtcLayoutCourseWardModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return (RtcLayoutCourseWardModeBinding)inflateInternal(inflater, R.layout.rtc_layout_course_ward_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RtcLayoutCourseWardModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places getRoot() in a hierarchy.
    return (RtcLayoutCourseWardModeBinding)inflateInternal(inflater, R.layout.rtc_layout_course_ward_mode, null, false, component);
  }
}
