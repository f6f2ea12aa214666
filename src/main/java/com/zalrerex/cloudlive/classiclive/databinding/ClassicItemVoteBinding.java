/*
 * Gives typed access to the four required children of a vote row layout: two text views and two
 * CheckBox views. inflate builds the layout and delegates to bind, which checks choice_content,
 * choice_item, choiceTv and single_choice_item in that order. The binding is constructed only when
 * all four exist, so its fields are never null. The two CheckBox fields are separate views, and
 * this class neither links their checked states nor chooses between them.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicItemVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choiceContent;

  @NonNull
  public final CheckBox choiceItem;

  @NonNull
  public final TextView choiceTv;

  @NonNull
  public final CheckBox singleChoiceItem;

  /**
   * Private so that only bind, after finding all four views, can create an instance.
   */
  private ClassicItemVoteBinding(@NonNull LinearLayout rootView, @NonNull TextView choiceContent,
      @NonNull CheckBox choiceItem, @NonNull TextView choiceTv,
      @NonNull CheckBox singleChoiceItem) {
    this.rootView = rootView;
    this.choiceContent = choiceContent;
    this.choiceItem = choiceItem;
    this.choiceTv = choiceTv;
    this.singleChoiceItem = singleChoiceItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added manually rather than by inflate, so bind always gets the row root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.classic_item_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicItemVoteBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    // The first missing id ends the block: with choice_item and single_choice_item both absent,
    // choice_item is reported.
    missingId: {
      id = R.id.choice_content;
      TextView choiceContent = ViewBindings.findChildViewById(rootView, id);
      if (choiceContent == null) {
        break missingId;
      }

      id = R.id.choice_item;
      CheckBox choiceItem = ViewBindings.findChildViewById(rootView, id);
      if (choiceItem == null) {
        break missingId;
      }

      id = R.id.choiceTv;
      TextView choiceTv = ViewBindings.findChildViewById(rootView, id);
      if (choiceTv == null) {
        break missingId;
      }

      id = R.id.single_choice_item;
      CheckBox singleChoiceItem = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceItem == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ClassicItemVoteBinding((LinearLayout) rootView, choiceContent, choiceItem,
          choiceTv, singleChoiceItem);
    }
    // id still holds the id whose lookup failed, turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
