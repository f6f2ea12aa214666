/*
 * Gives typed access to the new_classic_dialog_fragment_playback_popup_list layout: a LinearLayout
 * root with a RecyclerView and two TextViews. Both inflate overloads end in bind. bind fetches
 * recyclerView, tv_empty and tv_title by id and builds the binding only when all three are
 * present.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;

/**
 * View binding for the popup list sheet: title, list and empty hint.
 */
public final class NewClassicDialogFragmentPlaybackPopupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only located by bind. Showing or hiding tvEmpty to match the list's content is left to the
   * caller.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private NewClassicDialogFragmentPlaybackPopupListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicDialogFragmentPlaybackPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicDialogFragmentPlaybackPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from the XML. Attaching, if
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.new_classic_dialog_fragment_playback_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicDialogFragmentPlaybackPopupListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This view is looked up first, so when several views are missing the message names
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView requires a LinearLayout root. Any other root type throws
      // ClassCastException even though all three children were found.
      return new NewClassicDialogFragmentPlaybackPopupListBinding((LinearLayout) rootView, recyclerView, tvEmpty, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
