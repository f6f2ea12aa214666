/*
 * Binds the playback question fragment layout: a relative-layout root with an included input bar,
 * a question list and a swipe-to-refresh container. bind works through the three children in that
 * order. The input bar's root view is wrapped by CommonLayoutInputBarBinding.bind, so its inner
 * views are reached through questionInputLayout. Every child must be present, or bind throws
 * before any instance exists.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;
import com.zalrerex.comon_ui.databinding.CommonLayoutInputBarBinding;

public final class ClassicFragmentPlaybackQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonLayoutInputBarBinding questionInputLayout;

  @NonNull
  public final ListView questionLv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private ClassicFragmentPlaybackQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonLayoutInputBarBinding questionInputLayout, @NonNull ListView questionLv,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.questionInputLayout = questionInputLayout;
    this.questionLv = questionLv;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicFragmentPlaybackQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicFragmentPlaybackQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives its root. Attaching, if requested, is
    // done by the addView that follows.
    View root = inflater.inflate(R.layout.classic_fragment_playback_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicFragmentPlaybackQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.question_input_layout;
      View questionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionInputLayout == null) {
        break missingId;
      }
      // The nested bind runs before question_lv is checked, so a fault inside the input bar is
      // raised first even when later views are also absent.
      CommonLayoutInputBarBinding binding_questionInputLayout = CommonLayoutInputBarBinding.bind(questionInputLayout);

      id = R.id.question_lv;
      ListView questionLv = ViewBindings.findChildViewById(rootView, id);
      if (questionLv == null) {
        break missingId;
      }

      // Resetting id matters, because the message after a break is built from whatever id holds at
      // that moment.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new ClassicFragmentPlaybackQuestionBinding((RelativeLayout) rootView,
          binding_questionInputLayout, questionLv, swipe);
    }
    // For example, if only swipe is missing, id still holds R.id.swipe and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
