/*
 * Binds the classic_layout_guide layout, a RelativeLayout root holding a start TextView and a tip
 * CheckBox, to typed fields. inflate creates the tree and delegates to bind. bind finds
 * btn_guide_start and then cb_guide_tip, and fails with the first missing id's resource name.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicLayoutGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGuideStart;

  @NonNull
  public final CheckBox cbGuideTip;

  private ClassicLayoutGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGuideStart, @NonNull CheckBox cbGuideTip) {
    this.rootView = rootView;
    this.btnGuideStart = btnGuideStart;
    this.cbGuideTip = cbGuideTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater apply the parent's layout params while
    // returning the inflated root. Attaching happens separately just below.
    View root = inflater.inflate(R.layout.classic_layout_guide, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutGuideBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_guide_start;
      TextView btnGuideStart = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideStart == null) {
        break missingId;
      }

      id = R.id.cb_guide_tip;
      CheckBox cbGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (cbGuideTip == null) {
        break missingId;
      }

      // Both children were found. The cast requires the layout's top element to be a
      // RelativeLayout.
      return new ClassicLayoutGuideBinding((RelativeLayout) rootView, btnGuideStart, cbGuideTip);
    }
    // This line is only reached by a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
