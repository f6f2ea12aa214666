/*
 * Holds the four required children of a section row layout (three text views and an ImageView) as
 * final fields. inflate creates the view tree and hands it to bind, which finds course, page,
 * preview and section_time in that order under the root. The binding is created only when all four
 * exist. Otherwise a NullPointerException names the first missing id, so fields are never null on
 * a returned instance.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView course;

  @NonNull
  public final TextView page;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView sectionTime;

  private ClassicItemSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView course,
      @NonNull TextView page, @NonNull ImageView preview, @NonNull TextView sectionTime) {
    this.rootView = rootView;
    this.course = course;
    this.page = page;
    this.preview = preview;
    this.sectionTime = sectionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the row root even when a parent is given; attaching then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.classic_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicItemSectionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    // With page and preview both missing, the error names page, since the checks stop at the first
    // failure.
    missingId: {
      id = R.id.course;
      TextView course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.section_time;
      TextView sectionTime = ViewBindings.findChildViewById(rootView, id);
      if (sectionTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ClassicItemSectionBinding((LinearLayout) rootView, course, page, preview,
          sectionTime);
    }
    // id still holds the failing id, which getResourceName converts for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
