/*
 * Wraps the network choice layout so code can reach its close image, operator grid, segment tab
 * layout and four text views as typed fields. Inflating loads
 * R.layout.classic_layout_network_choice and passes the root to bind. bind looks up seven child
 * IDs one by one and, only when all are present, constructs the binding with the root cast to
 * LinearLayout. A missing ID ends the search at once and raises a NullPointerException carrying
 * that ID's resource name.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicLayoutNetworkChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final GridView gvOperator;

  @NonNull
  public final SegmentTabLayout tbCdnLine;

  @NonNull
  public final TextView tvDialogSpeed;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvNetInfoTip;

  @NonNull
  public final TextView tvOperatorTip;

  private ClassicLayoutNetworkChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull GridView gvOperator,
      @NonNull SegmentTabLayout tbCdnLine, @NonNull TextView tvDialogSpeed,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvNetInfoTip,
      @NonNull TextView tvOperatorTip) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.gvOperator = gvOperator;
    this.tbCdnLine = tbCdnLine;
    this.tvDialogSpeed = tvDialogSpeed;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNetInfoTip = tvNetInfoTip;
    this.tvOperatorTip = tvOperatorTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicLayoutNetworkChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicLayoutNetworkChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classic_layout_network_choice, parent, false);
    if (attachToParent) {
      // Attachment happens here rather than inside inflate, so bind always receives the layout's
      // own root instead of the parent; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicLayoutNetworkChoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Up to six lookups may succeed before a failure; for example, if tv_netInfo_tip is missing,
    // id holds R.id.tv_netInfo_tip when the block is left and the message names it, even if
    // tv_operator_tip is also missing.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.gv_operator;
      GridView gvOperator = ViewBindings.findChildViewById(rootView, id);
      if (gvOperator == null) {
        break missingId;
      }

      id = R.id.tb_cdn_line;
      SegmentTabLayout tbCdnLine = ViewBindings.findChildViewById(rootView, id);
      if (tbCdnLine == null) {
        break missingId;
      }

      id = R.id.tv_dialog_speed;
      TextView tvDialogSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSpeed == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_netInfo_tip;
      TextView tvNetInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNetInfoTip == null) {
        break missingId;
      }

      id = R.id.tv_operator_tip;
      TextView tvOperatorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorTip == null) {
        break missingId;
      }

      return new ClassicLayoutNetworkChoiceBinding((LinearLayout) rootView, closeIv, gvOperator,
          tbCdnLine, tvDialogSpeed, tvDialogTitle, tvNetInfoTip, tvOperatorTip);
    }
    // Reached only after a break; a complete set of lookups returns from inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
