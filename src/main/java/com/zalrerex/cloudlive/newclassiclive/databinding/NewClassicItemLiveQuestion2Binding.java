/*
 * Wraps the question group layout, whose root RecyclerView is also exposed as rv, so both fields
 * name one view. Inflation adds the root to parent only when asked, then calls bind, which checks
 * for null and casts.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.cloudlive.newclassiclive.R;

/**
 * View binding for one question group: a nested list of the question and its answers.
 */
public final class NewClassicItemLiveQuestion2Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private NewClassicItemLiveQuestion2Binding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicItemLiveQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicItemLiveQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater returns the layout root itself; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.new_classic_item_live_question2, parent, false);
    if (attachToParent) {
      // This call requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicItemLiveQuestion2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id; a root of another type makes this cast throw ClassCastException.
    RecyclerView rv = (RecyclerView) rootView;

    return new NewClassicItemLiveQuestion2Binding((RecyclerView) rootView, rv);
  }
}
