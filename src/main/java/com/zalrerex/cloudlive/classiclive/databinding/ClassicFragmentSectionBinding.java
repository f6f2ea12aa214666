/*
 * Binds the section fragment layout: a relative-layout root with a section list and a
 * swipe-to-refresh container. inflate funnels into bind, which requires both children and casts
 * the root to RelativeLayout. The returned object's fields and getRoot give direct access to these
 * views.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicFragmentSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView sectionList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private ClassicFragmentSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView sectionList, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.sectionList = sectionList;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicFragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is returned detached and without
    // container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicFragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so this call always returns the layout root
    // and attaching is left to addView.
    View root = inflater.inflate(R.layout.classic_fragment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicFragmentSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.section_list;
      ListView sectionList = ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.swipe;
      // The same swipe id also appears in other layouts of this package. The lookup is scoped to
      // rootView, so only this layout's view is returned.
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new ClassicFragmentSectionBinding((RelativeLayout) rootView, sectionList, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
