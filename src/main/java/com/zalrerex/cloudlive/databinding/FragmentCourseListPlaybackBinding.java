/*
 * Abstract binding for fragment_course_list_playback, holding final references to six views found
 * by id, set once by the generated implementation's constructor. Its static factories inflate the
 * layout or bind an existing view. The overloads without a component supply DataBindingUtil's
 * default one, and the deprecated ones call into ViewDataBinding with this layout's id.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.widget.MultipleStatusLayout;

/**
 * Data-binding base for fragment_course_list_playback: the offline playback list in a status
 * layout, with the select-mode bottom bar (cancel, select all, delete).
 */
public abstract class FragmentCourseListPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MultipleStatusLayout multiStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSelect;

  /**
   * The views arrive in alphabetical order of field name, not layout order: the implementation
   * passes its slot 4 (iv_cancel) first and its slot 5 (tv_select) last.
   */
  protected FragmentCourseListPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel,
      LinearLayout llBottom,
      MultipleStatusLayout multiStatusLayout,
      RecyclerView recyclerView,
      TextView tvDel,
      TextView tvSelect) {
    // _localFieldCount sizes the observable-field slots; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.llBottom = llBottom;
    this.multiStatusLayout = multiStatusLayout;
    this.recyclerView = recyclerView;
    this.tvDel = tvDel;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static FragmentCourseListPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding comes back either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseListPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCourseListPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseListPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseListPlaybackBinding>inflateInternal(inflater, R.layout.fragment_course_list_playback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseListPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the deprecated overload above, with no parent and no attach.
    return ViewDataBinding.<FragmentCourseListPlaybackBinding>inflateInternal(inflater, R.layout.fragment_course_list_playback, null, false, component);
  }

  @Deprecated
  public static FragmentCourseListPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id and narrows it to this type.
    return (FragmentCourseListPlaybackBinding)bind(component, view, R.layout.fragment_course_list_playback);
  }
}
