/*
 * Gives typed access to the list view inside the spinner drop-down layout. Both inflate overloads
 * end in bind, which requires the root to be a LinearLayout and the lv_spinner_list child to
 * exist. If the child is missing, bind throws a NullPointerException that names the missing
 * resource.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.R;

/**
 * 自定义spinner布局
 */
public final class CustomSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSpinnerList;

  private CustomSpinnerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvSpinnerList) {
    this.rootView = rootView;
    this.lvSpinnerList = lvSpinnerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is required; a null lookup breaks to the throw below with id still set to it.
    missingId: {
      id = R.id.lv_spinner_list;
      ListView lvSpinnerList = ViewBindings.findChildViewById(rootView, id);
      if (lvSpinnerList == null) {
        break missingId;
      }

      return new CustomSpinnerLayoutBinding((LinearLayout) rootView, lvSpinnerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
