/*
 * View binding for a lucky bag receive-info row: a BLEditText input plus a required-flag and a
 * title TextView, under a ConstraintLayout root. inflate never attaches during inflation. It
 * attaches afterwards when asked, so every path goes through bind. bind looks up the three views
 * in a fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.zalrerex.comon_ui.R;

public final class CommonItemLuckyBagReceiveInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText edtInput;

  @NonNull
  public final TextView tvRequiredFlag;

  @NonNull
  public final TextView tvTitle;

  private CommonItemLuckyBagReceiveInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText edtInput, @NonNull TextView tvRequiredFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.tvRequiredFlag = tvRequiredFlag;
    this.tvTitle = tvTitle;
  }

   
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemLuckyBagReceiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemLuckyBagReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. With attachToParent true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.common_item_lucky_bag_receive_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemLuckyBagReceiveInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error message. If both edt_input and tv_title are missing, only
    // edt_input is reported, because the first break exits the block.
    missingId: {
      id = R.id.edt_input;
      BLEditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.tv_required_flag;
      TextView tvRequiredFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; any other root type throws
      // ClassCastException.
      return new CommonItemLuckyBagReceiveInfoBinding((ConstraintLayout) rootView, edtInput,
          tvRequiredFlag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
