/*
 * Gives typed access to the empty state of the course list: a logo image and two TextViews,
 * ivInterCourse and the tip text, inside a ConstraintLayout root. inflate produces the layout and
 * passes it to bind. bind resolves all three children by id in order and builds the holder only if
 * each one is found. The first missing child stops the search and becomes a NullPointerException
 * carrying its resource name.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.R;

public final class FragmentCourseListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCourseLogo;

  /**
   * This field holds a TextView, so the lookup and the constructor parameter for it use TextView
   * as well.
   */
  @NonNull
  public final TextView ivInterCourse;

  @NonNull
  public final TextView tvEmptyCourseTip;

  private FragmentCourseListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCourseLogo, @NonNull TextView ivInterCourse,
      @NonNull TextView tvEmptyCourseTip) {
    this.rootView = rootView;
    this.ivCourseLogo = ivCourseLogo;
    this.ivInterCourse = ivInterCourse;
    this.tvEmptyCourseTip = tvEmptyCourseTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; attachToParent true requires a non-null parent, since
    // the view is added to it here.
    View root = inflater.inflate(R.layout.fragment_course_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so after a break it names the first of the three
    // views that is missing; the views after it are not checked.
    missingId: {
      id = R.id.iv_course_logo;
      ImageView ivCourseLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseLogo == null) {
        break missingId;
      }

      id = R.id.iv_inter_course;
      TextView ivInterCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivInterCourse == null) {
        break missingId;
      }

      id = R.id.tv_empty_course_tip;
      TextView tvEmptyCourseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCourseTip == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new FragmentCourseListEmptyBinding((ConstraintLayout) rootView, ivCourseLogo,
          ivInterCourse, tvEmptyCourseTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
