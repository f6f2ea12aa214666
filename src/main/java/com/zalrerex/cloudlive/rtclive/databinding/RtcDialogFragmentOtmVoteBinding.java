/*
 * Binds the vote dialog layout, made of a group, a RecyclerView, a text and a plain view, to typed
 * fields. Inflate overloads end in inflateInternal with the rtc_dialog_fragment_otm_vote layout
 * and bind overloads in the base class bind. A concrete subclass fills the fields through the
 * protected constructor, and overloads without a component use DataBindingUtil's default one.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.R;

public abstract class RtcDialogFragmentOtmVoteBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies visibility to the views it references together.
   */
  @NonNull
  public final Group groupTop;

  @NonNull
  public final RecyclerView rvVote;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final View view;

  /**
   * The local field count goes unchanged to ViewDataBinding, which sizes its observed field table
   * from it.
   */
  protected RtcDialogFragmentOtmVoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupTop, RecyclerView rvVote, TextView tv1, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTop = groupTop;
    this.rvVote = rvVote;
    this.tv1 = tv1;
    this.view = view;
  }

  @NonNull
  public static RtcDialogFragmentOtmVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is not yet in any view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RtcDialogFragmentOtmVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be a real parent for the view to be added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcDialogFragmentOtmVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, with the layout id fixed to rtc_dialog_fragment_otm_vote.
    return ViewDataBinding.<RtcDialogFragmentOtmVoteBinding>inflateInternal(inflater, R.layout.rtc_dialog_fragment_otm_vote, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RtcDialogFragmentOtmVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same call with a null parent and attachToRoot false.
    return ViewDataBinding.<RtcDialogFragmentOtmVoteBinding>inflateInternal(inflater, R.layout.rtc_dialog_fragment_otm_vote, null, false, component);
  }

  public static RtcDialogFragmentOtmVoteBinding bind(@NonNull View view) {
    // Binds a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcDialogFragmentOtmVoteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from this same layout.
    return (RtcDialogFragmentOtmVoteBinding)bind(component, view, R.layout.rtc_dialog_fragment_otm_vote);
  }
}
