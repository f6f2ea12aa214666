/*
 * Wraps an inflated chat input layout whose root is a ConstraintLayout and exposes seven child
 * views, plus the root itself, as final fields. Inflation routes through bind, which looks up the
 * children by id in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find, and calls the private constructor only when every lookup succeeds. The container field and
 * rootView hold the same object.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.lifelive.R;

public final class LifeLayoutChatInputBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  /**
   * The same instance as rootView, because bind assigns the root to this field directly instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout cstLayoutInput;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivEmoticon;

  @NonNull
  public final RecyclerView rcvEmoticon;

  @NonNull
  public final FrameLayout toolboxLayout;

  private LifeLayoutChatInputBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSend, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout cstLayoutInput, @NonNull View divider, @NonNull EditText editText,
      @NonNull ImageView ivEmoticon, @NonNull RecyclerView rcvEmoticon,
      @NonNull FrameLayout toolboxLayout) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.container = container;
    this.cstLayoutInput = cstLayoutInput;
    this.divider = divider;
    this.editText = editText;
    this.ivEmoticon = ivEmoticon;
    this.rcvEmoticon = rcvEmoticon;
    this.toolboxLayout = toolboxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeLayoutChatInputBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeLayoutChatInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards with addView keeps the returned view as the layout root for bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.life_layout_chat_input_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeLayoutChatInputBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // Nothing is looked up here: findChildViewById only searches beneath rootView, so a lookup
      // could never return the root, and the root is cast instead. A root that is not a
      // ConstraintLayout throws ClassCastException. id still holds R.id.btnSend, but no break can
      // happen before the next assignment.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cstLayoutInput;
      ConstraintLayout cstLayoutInput = ViewBindings.findChildViewById(rootView, id);
      if (cstLayoutInput == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivEmoticon;
      ImageView ivEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoticon == null) {
        break missingId;
      }

      id = R.id.rcvEmoticon;
      RecyclerView rcvEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (rcvEmoticon == null) {
        break missingId;
      }

      id = R.id.toolboxLayout;
      FrameLayout toolboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolboxLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView is passed twice, once as the root
      // and once as container.
      return new LifeLayoutChatInputBoxBinding((ConstraintLayout) rootView, btnSend, container,
          cstLayoutInput, divider, editText, ivEmoticon, rcvEmoticon, toolboxLayout);
    }
    // The message carries the full resource name of whichever id was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
