/*
 * Wraps the inflated message-view layout, a LinearLayout root holding a CommonTabLayout, an
 * ImageView and a ViewPager, and exposes them as typed final fields. Both inflate methods produce
 * the view tree from R.layout.classic_layout_message_view and hand it to bind. bind resolves the
 * three child IDs in order and builds the object through the private constructor, or throws naming
 * the first ID it could not find.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicLayoutMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout commonTablayout;

  @NonNull
  public final ImageView ivStartDownload;

  @NonNull
  public final ViewPager viewPager;

  private ClassicLayoutMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout commonTablayout, @NonNull ImageView ivStartDownload,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.commonTablayout = commonTablayout;
    this.ivStartDownload = ivStartDownload;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while the explicit addView
    // below controls attachment; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.classic_layout_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutMessageViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookup order common_tablayout, iv_start_download, view_pager decides which ID is
    // reported when several are missing.
    missingId: {
      id = R.id.common_tablayout;
      CommonTabLayout commonTablayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTablayout == null) {
        break missingId;
      }

      id = R.id.iv_start_download;
      ImageView ivStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDownload == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, else this cast throws ClassCastException after all
      // three lookups succeeded.
      return new ClassicLayoutMessageViewBinding((LinearLayout) rootView, commonTablayout,
          ivStartDownload, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
