/*
 * Declares the views of one course-list row and its bindable courseBean variable. A concrete
 * subclass supplies setCourseBean and the binding logic. The static inflate and bind methods go
 * through ViewDataBinding with the adapter_item_course_list layout, and fall back to
 * DataBindingUtil's default component when none is given.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.R;
import com.zalrerex.noncoresdk.bean.CourseListBean;
import com.zalrerex.widget.round.RoundLinearLayout;

public abstract class AdapterItemCourseListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivCourseState;

  @NonNull
  public final ImageView ivCourseStateGif;

  @NonNull
  public final RoundLinearLayout llCourseState;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseState;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseZhuboNikname;

  /**
   * Announced through notifyPropertyChanged when the subclass's setCourseBean stores a new bean.
   * It is null until that setter runs.
   */
  @Bindable
  protected CourseListBean.CourseBean mCourseBean;

  /**
   * _localFieldCount is how many observable slots the subclass registers.
   * AdapterItemCourseListBindingImpl passes 0, because it observes no fields inside the bean.
   */
  protected AdapterItemCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, ImageView ivCourseState, ImageView ivCourseStateGif,
      RoundLinearLayout llCourseState, TextView tvCourseName, TextView tvCourseState,
      TextView tvCourseTime, TextView tvCourseZhuboNikname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivCourseState = ivCourseState;
    this.ivCourseStateGif = ivCourseStateGif;
    this.llCourseState = llCourseState;
    this.tvCourseName = tvCourseName;
    this.tvCourseState = tvCourseState;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseZhuboNikname = tvCourseZhuboNikname;
  }

  /**
   * The implementation stores the bean, marks it dirty and schedules a rebind rather than updating
   * the views right away.
   */
  public abstract void setCourseBean(@Nullable CourseListBean.CourseBean courseBean);

  @Nullable
  public CourseListBean.CourseBean getCourseBean() {
    // Returns whatever was last set, and null before any call to setCourseBean.
    return mCourseBean;
  }

  @NonNull
  public static AdapterItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and creates the binding that matches it. The result
    // is then cast to this type.
    return ViewDataBinding.<AdapterItemCourseListBinding>inflateInternal(inflater, R.layout.adapter_item_course_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<AdapterItemCourseListBinding>inflateInternal(inflater, R.layout.adapter_item_course_list, null, false, component);
  }

  public static AdapterItemCourseListBinding bind(@NonNull View view) {
    // Attaches a binding to a row view that has already been inflated, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view and layout id and casts it to this type.
    return (AdapterItemCourseListBinding)bind(component, view, R.layout.adapter_item_course_list);
  }
}
