/*
 * Wraps the question tab layout, whose only view is its RecyclerView root, so rvQuestion and
 * getRoot refer to one object. The one-argument inflate passes a null parent with no attaching,
 * the three-argument inflate adds the root itself when asked, and both hand the new root to bind.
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
 * View binding for the question tab: one list.
 */
public final class NewClassicFragmentLiveQuestionsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvQuestion;

  private NewClassicFragmentLiveQuestionsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvQuestion) {
    this.rootView = rootView;
    this.rvQuestion = rvQuestion;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicFragmentLiveQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicFragmentLiveQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false here so the returned view is the layout root; adding it to
    // parent afterwards gives the same attachment.
    View root = inflater.inflate(R.layout.new_classic_fragment_live_questions, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicFragmentLiveQuestionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting rather than searching means bind accepts any RecyclerView, and fails with
    // ClassCastException on any other view.
    RecyclerView rvQuestion = (RecyclerView) rootView;

    return new NewClassicFragmentLiveQuestionsBinding((RecyclerView) rootView, rvQuestion);
  }
}
