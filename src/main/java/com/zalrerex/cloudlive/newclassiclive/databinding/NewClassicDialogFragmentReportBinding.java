package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.NewClassicReportDialogFragment;

/**
 * Holds the views of new_classic_dialog_fragment_report. The implementing class wires the handler's
 * report-item click and text-change callbacks to these views.
 */
public abstract class NewClassicDialogFragmentReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final EditText editOtherReasons;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvIllegal;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvOtherReasons;

  @NonNull
  public final TextView tvPorn;

  @NonNull
  public final TextView tvReaction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvnfringement;

  /**
   * Null until setHandler is called. While it is null, the report items and the text field carry
   * no handler listeners.
   */
  @Bindable
  protected NewClassicReportDialogFragment.EventHandler mHandler;

  protected NewClassicDialogFragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ConstraintLayout editLayout, EditText editOtherReasons,
      GridLayout gridLayout, View splitLine, TextView tvIllegal, TextView tvInputNum,
      TextView tvOtherReasons, TextView tvPorn, TextView tvReaction, TextView tvTitle,
      TextView tvnfringement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.editLayout = editLayout;
    this.editOtherReasons = editOtherReasons;
    this.gridLayout = gridLayout;
    this.splitLine = splitLine;
    this.tvIllegal = tvIllegal;
    this.tvInputNum = tvInputNum;
    this.tvOtherReasons = tvOtherReasons;
    this.tvPorn = tvPorn;
    this.tvReaction = tvReaction;
    this.tvTitle = tvTitle;
    this.tvnfringement = tvnfringement;
  }

  /**
   * Implementations must schedule a rebind, so that the listeners follow the new handler or are
   * cleared for null.
   */
  public abstract void setHandler(@Nullable NewClassicReportDialogFragment.EventHandler handler);

  @Nullable
  public NewClassicReportDialogFragment.EventHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static NewClassicDialogFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered with DataBindingUtil as the default. That component may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewClassicDialogFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewClassicDialogFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The inflated layout is attached to parent only when attachToParent is true. The returned
    // binding wraps the layout root either way.
    return ViewDataBinding.<NewClassicDialogFragmentReportBinding>inflateInternal(inflater, R.layout.new_classic_dialog_fragment_report, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static NewClassicDialogFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewClassicDialogFragmentReportBinding>inflateInternal(inflater, R.layout.new_classic_dialog_fragment_report, null, false, component);
  }

  public static NewClassicDialogFragmentReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewClassicDialogFragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast assumes the view was inflated from new_classic_dialog_fragment_report.
    return (NewClassicDialogFragmentReportBinding)bind(component, view, R.layout.new_classic_dialog_fragment_report);
  }
}
