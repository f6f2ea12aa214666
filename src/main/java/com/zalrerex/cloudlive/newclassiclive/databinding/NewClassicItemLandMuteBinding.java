/*
 * Binds the landscape mute item layout, whose root is itself a BLTextView. The same object is
 * exposed both through getRoot and through tvMute. bind does no child lookup; it only checks for
 * null and casts.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.zalrerex.cloudlive.newclassiclive.R;

public final class NewClassicItemLandMuteBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  /**
   * Refers to the same view as rootView, because the layout's root is the text itself.
   */
  @NonNull
  public final BLTextView tvMute;

  private NewClassicItemLandMuteBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvMute) {
    this.rootView = rootView;
    this.tvMute = tvMute;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicItemLandMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicItemLandMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_classic_item_land_mute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicItemLandMuteBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and store null in both fields, so this explicit check is
    // what makes a null root throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BLTextView throws ClassCastException here.
    BLTextView tvMute = (BLTextView) rootView;

    return new NewClassicItemLandMuteBinding((BLTextView) rootView, tvMute);
  }
}
