/*
 * Binds the side bar layout, whose root is a LinearLayout, to ten child views: six LinearLayout
 * buttons, two images and two title texts. inflate builds the tree without attaching it, adds it
 * to the parent on request and then calls bind. bind searches for the children one id at a time in
 * a fixed order and stops at the first that is absent, raising a NullPointerException with that
 * id's resource name. When all ten are found, it returns one binding that holds every reference.
 * The fields are final, so a binding keeps pointing at the views it was built from even if the
 * caller inflates a new tree.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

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

import com.zalrerex.cloudlive.lifelive.R;

public final class LifeLayoutSideBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six btn fields are LinearLayout containers, not Button widgets, so only View and
   * LinearLayout methods are available on them.
   */
  @NonNull
  public final LinearLayout btnInvitation;

  @NonNull
  public final LinearLayout btnLottery;

  @NonNull
  public final LinearLayout btnPopupList;

  @NonNull
  public final LinearLayout btnQuestionnaire;

  @NonNull
  public final LinearLayout btnSign;

  @NonNull
  public final LinearLayout btnVoteList;

  /**
   * ivPopup, ivQuestionnaire and the two title texts map to underscore ids such as iv_popup, while
   * the button fields match camel-case ids.
   */
  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final ImageView ivQuestionnaire;

  @NonNull
  public final TextView tvPopupTitle;

  @NonNull
  public final TextView tvQuestionnaireTitle;

  private LifeLayoutSideBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnInvitation, @NonNull LinearLayout btnLottery,
      @NonNull LinearLayout btnPopupList, @NonNull LinearLayout btnQuestionnaire,
      @NonNull LinearLayout btnSign, @NonNull LinearLayout btnVoteList, @NonNull ImageView ivPopup,
      @NonNull ImageView ivQuestionnaire, @NonNull TextView tvPopupTitle,
      @NonNull TextView tvQuestionnaireTitle) {
    this.rootView = rootView;
    this.btnInvitation = btnInvitation;
    this.btnLottery = btnLottery;
    this.btnPopupList = btnPopupList;
    this.btnQuestionnaire = btnQuestionnaire;
    this.btnSign = btnSign;
    this.btnVoteList = btnVoteList;
    this.ivPopup = ivPopup;
    this.ivQuestionnaire = ivQuestionnaire;
    this.tvPopupTitle = tvPopupTitle;
    this.tvQuestionnaireTitle = tvQuestionnaireTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static LifeLayoutSideBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeLayoutSideBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root instead of the parent, which
    // matters because bind casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.life_layout_side_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeLayoutSideBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. With btnSign and iv_popup both absent, the block
    // breaks at btnSign and the message names btnSign only.
    missingId: {
      id = R.id.btnInvitation;
      LinearLayout btnInvitation = ViewBindings.findChildViewById(rootView, id);
      if (btnInvitation == null) {
        break missingId;
      }

      id = R.id.btnLottery;
      LinearLayout btnLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnLottery == null) {
        break missingId;
      }

      id = R.id.btnPopupList;
      LinearLayout btnPopupList = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupList == null) {
        break missingId;
      }

      id = R.id.btnQuestionnaire;
      LinearLayout btnQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestionnaire == null) {
        break missingId;
      }

      id = R.id.btnSign;
      LinearLayout btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btnVoteList;
      LinearLayout btnVoteList = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteList == null) {
        break missingId;
      }

      id = R.id.iv_popup;
      ImageView ivPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivPopup == null) {
        break missingId;
      }

      id = R.id.iv_questionnaire;
      ImageView ivQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionnaire == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      id = R.id.tv_questionnaire_title;
      TextView tvQuestionnaireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionnaireTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast throws a ClassCastException
      // if the root is not a LinearLayout.
      return new LifeLayoutSideBarBinding((LinearLayout) rootView, btnInvitation, btnLottery,
          btnPopupList, btnQuestionnaire, btnSign, btnVoteList, ivPopup, ivQuestionnaire,
          tvPopupTitle, tvQuestionnaireTitle);
    }
    // id still holds the id of the failed lookup, because every step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
