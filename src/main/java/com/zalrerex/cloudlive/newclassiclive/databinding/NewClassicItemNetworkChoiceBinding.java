/*
 * Wraps a single line entry whose whole layout is one TextView, exposed as both the root and
 * tvNetwork. inflate creates it unattached, adds it to parent only when asked, and passes it to
 * bind, which checks for null and casts it.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.cloudlive.newclassiclive.R;

/**
 * View binding for one line entry.
 */
public final class NewClassicItemNetworkChoiceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNetwork;

  private NewClassicItemNetworkChoiceBinding(@NonNull TextView rootView, @NonNull TextView tvNetwork) {
    this.rootView = rootView;
    this.tvNetwork = tvNetwork;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicItemNetworkChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicItemNetworkChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the TextView itself, which bind casts.
    View root = inflater.inflate(R.layout.new_classic_item_network_choice, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicItemNetworkChoiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id; a root that is not a TextView throws ClassCastException here.
    TextView tvNetwork = (TextView) rootView;

    return new NewClassicItemNetworkChoiceBinding((TextView) rootView, tvNetwork);
  }
}
