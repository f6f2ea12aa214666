/*
 * Holds direct references to the root ConstraintLayout, the TimerView and the BLTextView of the
 * common_dialog_fragment_prevent_cheating_sign layout. Both inflate methods end in bind, which
 * looks up each child by id in a fixed order and builds the holder only when every child is found.
 * If a child is missing, the id being searched at that moment is turned into its resource name and
 * thrown as a NullPointerException, so the message names the first absent view.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.zalrerex.comon_ui.R;
import com.zalrerex.widget.TimerView;

public final class CommonDialogFragmentPreventCheatingSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimerView timerView;

  @NonNull
  public final BLTextView tvContinueStudying;

  private CommonDialogFragmentPreventCheatingSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimerView timerView, @NonNull BLTextView tvContinueStudying) {
    this.rootView = rootView;
    this.timerView = timerView;
    this.tvContinueStudying = tvContinueStudying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogFragmentPreventCheatingSignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogFragmentPreventCheatingSignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout parameters and the
    // add is done here. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.common_dialog_fragment_prevent_cheating_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogFragmentPreventCheatingSignBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still holding the id that was not found, skipping the
    // return.
    missingId: {
      id = R.id.timerView;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.tv_continue_studying;
      BLTextView tvContinueStudying = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueStudying == null) {
        break missingId;
      }

      // The cast requires the given view itself to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new CommonDialogFragmentPreventCheatingSignBinding((ConstraintLayout) rootView,
          timerView, tvContinueStudying);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
