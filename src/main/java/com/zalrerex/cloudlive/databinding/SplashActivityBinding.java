/*
 * Binds the splash_activity layout. inflate turns R.layout.splash_activity into a view tree under
 * an optional parent, and bind finds two children, the ImageView icon and the TextView
 * iv_app_describe. It wraps them with the RelativeLayout root in a holder whose fields are fixed
 * at construction. If either child is absent, bind throws a NullPointerException naming the first
 * missing id instead of returning a partly filled holder.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView ivAppDescribe;

  private SplashActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView ivAppDescribe) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivAppDescribe = ivAppDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // A null result from either lookup breaks out of this labeled block, skipping the constructor
    // and going straight to the exception.
    missingId: {
      id = R.id.icon;
      // findChildViewById searches rootView's descendants and returns null if rootView is not a
      // ViewGroup.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_app_describe;
      TextView ivAppDescribe = ViewBindings.findChildViewById(rootView, id);
      if (ivAppDescribe == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout; any other layout type throws ClassCastException
      // here.
      return new SplashActivityBinding((RelativeLayout) rootView, icon, ivAppDescribe);
    }
    // The int id is turned into its full package:type/entry name. For example, when only
    // iv_app_describe is missing, the message ends in "id/iv_app_describe".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
