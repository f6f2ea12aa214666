/*
 * Wraps the classic_item_vote_result layout, a LinearLayout root with two TextViews and a
 * ProgressBar, in typed references. inflate builds the view tree and hands its root to bind. bind
 * resolves num, percent and progress in that order and throws with the first unresolved id's name
 * instead of returning a partial binding.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicItemVoteResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ProgressBar progress;

  private ClassicItemVoteResultBinding(@NonNull LinearLayout rootView, @NonNull TextView num,
      @NonNull TextView percent, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.num = num;
    this.percent = percent;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicItemVoteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicItemVoteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the root take layout params sized for that parent.
    // inflate then returns the root view itself rather than the parent.
    View root = inflater.inflate(R.layout.classic_item_vote_result, parent, false);
    // A null parent with attachToParent true fails at addView. Callers that want attaching must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicItemVoteResultBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This point is reached only after all three lookups succeed. The root is cast to
      // LinearLayout, which throws ClassCastException if the layout's top element has a different
      // type.
      return new ClassicItemVoteResultBinding((LinearLayout) rootView, num, percent, progress);
    }
    // The labeled block is left only by a break, so id names the view that was not found.
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
