/*
 * Builds a view-binding holder for the common_fragment_vote layout, whose root is a
 * MultipleStatusLayout. inflate hands the new root to bind, which finds the included vote layout
 * by id and binds it through CommonLayoutVoteBinding.bind. The root therefore appears twice: once
 * as the value of getRoot and once as the multipleStatusLayout field.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.comon_ui.R;
import com.zalrerex.widget.MultipleStatusLayout;

/**
 * One vote: the vote page inside a status layout whose empty view is the success page.
 */
public final class CommonFragmentVoteBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  /**
   * Nested binding for the included vote layout; that layout's views are reached through it, not
   * through this class.
   */
  @NonNull
  public final CommonLayoutVoteBinding layoutVoteInclude;

  @NonNull
  public final MultipleStatusLayout multipleStatusLayout;

  private CommonFragmentVoteBinding(@NonNull MultipleStatusLayout rootView, @NonNull CommonLayoutVoteBinding layoutVoteInclude, @NonNull MultipleStatusLayout multipleStatusLayout) {
    this.rootView = rootView;
    this.layoutVoteInclude = layoutVoteInclude;
    this.multipleStatusLayout = multipleStatusLayout;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_fragment_vote, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentVoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_vote_include;
      View layoutVoteInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoteInclude == null) {
        break missingId;
      }
      // A failure inside the nested bind is thrown from there, not from the missing-id path below.
      CommonLayoutVoteBinding binding_layoutVoteInclude = CommonLayoutVoteBinding.bind(layoutVoteInclude);

      // The root itself is the status layout, so both constructor arguments are the same object; a
      // root of another type fails this cast.
      MultipleStatusLayout multipleStatusLayout = (MultipleStatusLayout) rootView;

      return new CommonFragmentVoteBinding((MultipleStatusLayout) rootView, binding_layoutVoteInclude, multipleStatusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
