/*
 * Inflates or wraps the invite ranking fragment layout and returns its FrameLayout root with three
 * required child views: the status layout, the list and the refresh wrapper. Both inflate
 * overloads end in bind. bind looks the three views up in a fixed order and builds the binding
 * only if all three are found; otherwise it throws for the first id that is missing.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.widget.MultipleStatusLayout;

/**
 * Views of life_fragment_invitation_list: the invite ranking, refreshable and paged, with its empty state.
 */
public final class LifeFragmentInvitationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field is final and non-null once bind succeeds, so callers need no null checks on these
   * views.
   */
  @NonNull
  public final MultipleStatusLayout multiStatusLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LifeFragmentInvitationListBinding(@NonNull FrameLayout rootView, @NonNull MultipleStatusLayout multiStatusLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.multiStatusLayout = multiStatusLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeFragmentInvitationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeFragmentInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.life_fragment_invitation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeFragmentInvitationListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so breaking out reports the first missing view.
    // For example, if multi_status_layout and recycler_view are found but refresh_layout is not,
    // id holds refresh_layout's id when the throw runs.
    missingId: {
      id = R.id.multi_status_layout;
      // findChildViewById searches below the root, so a root that itself carries this id would not
      // count.
      MultipleStatusLayout multiStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LifeFragmentInvitationListBinding((FrameLayout) rootView, multiStatusLayout, recyclerView, refreshLayout);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
