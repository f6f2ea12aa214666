/*
 * Binds the tip_layout layout. inflate creates the view tree and bind resolves its CheckBox
 * cb_isSelected and TextView tv_error_tip, storing them with the LinearLayout root. The checkbox
 * is looked up first, so when both views are absent the exception reports cb_isSelected. Callers
 * then read or set the checkbox state and the tip text through the public fields.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.R;

public final class TipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbIsSelected;

  @NonNull
  public final TextView tvErrorTip;

  private TipLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbIsSelected,
      @NonNull TextView tvErrorTip) {
    this.rootView = rootView;
    this.cbIsSelected = cbIsSelected;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent contributes layout params only. Attaching is
    // done below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block with id set to that view's resource,
    // skipping the constructor.
    missingId: {
      id = R.id.cb_isSelected;
      // The id name mixes case, which is why it appears as cb_isSelected on R.id. The view's class
      // must be CheckBox or a subclass of it.
      CheckBox cbIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbIsSelected == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast; otherwise ClassCastException is
      // thrown.
      return new TipLayoutBinding((LinearLayout) rootView, cbIsSelected, tvErrorTip);
    }
    // getResourceName produces the full resource name. For example, a missing tv_error_tip gives a
    // message ending in "id/tv_error_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
