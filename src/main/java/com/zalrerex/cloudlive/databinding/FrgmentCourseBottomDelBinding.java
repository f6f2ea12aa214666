/*
 * Base binding for the select-mode bottom bar: it holds the three views that the concrete binding
 * finds. Its static factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.frgment_course_bottom_del, which return the binding made for that layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.R;

/**
 * Data-binding base for frgment_course_bottom_del, the bottom bar of a list in select mode: a
 * cancel icon, a select-all toggle and a delete button.
 */
public abstract class FrgmentCourseBottomDelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSelect;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already looked up, so the fields here are plain final references.
   */
  protected FrgmentCourseBottomDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel,
      TextView tvDel,
      TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.tvDel = tvDel;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static FrgmentCourseBottomDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated bar is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrgmentCourseBottomDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the bar's root gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout; no new views are made.
   */
  public static FrgmentCourseBottomDelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgmentCourseBottomDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgmentCourseBottomDelBinding>inflateInternal(inflater, R.layout.frgment_course_bottom_del, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FrgmentCourseBottomDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrgmentCourseBottomDelBinding>inflateInternal(inflater, R.layout.frgment_course_bottom_del, null, false, component);
  }

  @Deprecated
  public static FrgmentCourseBottomDelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgmentCourseBottomDelBinding)bind(component, view, R.layout.frgment_course_bottom_del);
  }
}
