/*
 * Binds the quick answer sheet success layout, a RoundLinearLayout with no child views held by id.
 * inflate inflates the layout, attaches it on request and passes it to bind, which only checks for
 * null and wraps the root.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.comon_ui.R;
import com.zalrerex.widget.round.RoundLinearLayout;

public final class CommonDialogFragmentQuickAnswerSheetSuccessBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  private CommonDialogFragmentQuickAnswerSheetSuccessBinding(@NonNull RoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogFragmentQuickAnswerSheetSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogFragmentQuickAnswerSheetSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView below does the attaching, and it throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_fragment_quick_answer_sheet_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogFragmentQuickAnswerSheetSuccessBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail first, and a cast of null succeeds in Java, so
    // without this check a null root would be wrapped silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new CommonDialogFragmentQuickAnswerSheetSuccessBinding((RoundLinearLayout) rootView);
  }
}
