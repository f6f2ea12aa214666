/*
 * Holds the webview screen's views: the root LinearLayout, a centered-title toolbar and a WebView.
 * Both inflate overloads build the layout and then call bind. bind looks up each child by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.R;
import com.zalrerex.widget.CenterTitleToolbar;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityServiceProtocal;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final WebView webview;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityServiceProtocal, @NonNull CenterTitleToolbar toolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    // This is the same object as rootView, because bind casts the root itself for this field.
    this.activityServiceProtocal = activityServiceProtocal;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and it is added by hand when attachToParent
    // is true. In that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this block, leaving id set to the view that was
    // missing. The toolbar is checked before the webview.
    missingId: {
      LinearLayout activityServiceProtocal = (LinearLayout) rootView;

      id = R.id.toolbar;
      CenterTitleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, activityServiceProtocal, toolbar,
          webview);
    }
    // Turns the missing id into its resource name, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
