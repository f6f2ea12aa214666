/*
 * Declares the typed view fields of the course list screen and the entry points that build it. The
 * inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads through the
 * framework's bind; both are keyed to R.layout.fragment_course_list and use DataBindingUtil's
 * default component unless one is given. Besides plain views it exposes two child bindings for
 * included layouts, the bottom delete bar and the network error tip. The concrete subclass ties
 * their lifecycles to this binding. The one variable, test, is stored in mTest through the
 * abstract setTest and read back by getTest.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutNetWorkErrorTipsBinding;
import com.zalrerex.widget.MultipleStatusLayout;

public abstract class FragmentCourseListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabToTop;

  /**
   * A child binding rather than a view: the binding object of the included bottom-delete layout.
   */
  @NonNull
  public final FrgmentCourseBottomDelBinding llBottom;

  @NonNull
  public final MultipleStatusLayout multiStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RtcLayoutNetWorkErrorTipsBinding tipNetWorkError;

  /**
   * Bindable marks this as a data-binding property, which the subclass sets.
   */
  @Bindable
  protected String mTest;

  /**
   * The local field count tells the base class how many observed fields the subclass tracks; the
   * views arrive already cast from the subclass's bindings array.
   */
  protected FragmentCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabToTop, FrgmentCourseBottomDelBinding llBottom,
      MultipleStatusLayout multiStatusLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RtcLayoutNetWorkErrorTipsBinding tipNetWorkError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabToTop = fabToTop;
    this.llBottom = llBottom;
    this.multiStatusLayout = multiStatusLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tipNetWorkError = tipNetWorkError;
  }

  public abstract void setTest(@Nullable String test);

  @Nullable
  public String getTest() {
    return mTest;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentCourseListBinding>inflateInternal(inflater, R.layout.fragment_course_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseListBinding>inflateInternal(inflater, R.layout.fragment_course_list, null, false, component);
  }

  public static FragmentCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_course_list, since the framework picks
    // the binding class from that layout id.
    return (FragmentCourseListBinding)bind(component, view, R.layout.fragment_course_list);
  }
}
