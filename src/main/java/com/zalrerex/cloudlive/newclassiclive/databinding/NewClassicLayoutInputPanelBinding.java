/*
 * Binds the chat input panel, a LinearLayout root holding ten required child views: three icon
 * buttons, an InputEditText, an ExpressionPanel, a MorePanel, a FrameLayout, a label image, a
 * content LinearLayout and a status text. Only the three-argument inflate exists, and it passes
 * the unattached root to bind. bind resolves each child by id in a fixed order and returns one
 * binding holding all of them, or throws NullPointerException naming the first id it cannot find.
 * The three custom widget types are reached only by assigning the lookup result, so the layout
 * must use those exact classes for these ids.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.widget.input.ExpressionPanel;
import com.zalrerex.cloudlive.newclassiclive.widget.input.InputEditText;
import com.zalrerex.cloudlive.newclassiclive.widget.input.MorePanel;

/**
 * View binding of new_classic_layout_input_panel: the input row with its panels below it.
 */
public final class NewClassicLayoutInputPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnExpression;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final InputEditText etContent;

  @NonNull
  public final ExpressionPanel expressionPanel;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final ImageView ivChatLabel;

  @NonNull
  public final LinearLayout llChatContent;

  @NonNull
  public final MorePanel morePanel;

  @NonNull
  public final TextView tvChatStatus;

  private NewClassicLayoutInputPanelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnChat, @NonNull ImageView btnExpression, @NonNull ImageView btnMore,
      @NonNull InputEditText etContent, @NonNull ExpressionPanel expressionPanel,
      @NonNull FrameLayout flChat, @NonNull ImageView ivChatLabel,
      @NonNull LinearLayout llChatContent, @NonNull MorePanel morePanel,
      @NonNull TextView tvChatStatus) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnExpression = btnExpression;
    this.btnMore = btnMore;
    this.etContent = etContent;
    this.expressionPanel = expressionPanel;
    this.flChat = flChat;
    this.ivChatLabel = ivChatLabel;
    this.llChatContent = llChatContent;
    this.morePanel = morePanel;
    this.tvChatStatus = tvChatStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassicLayoutInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the LinearLayout root that bind casts;
    // parent may be null when attachToParent is false.
    View root = inflater.inflate(R.layout.new_classic_layout_input_panel, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicLayoutInputPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from btn_chat through tv_chat_status, and each one sets id first, so a break
    // reports only the first missing view; for example, when more_panel and tv_chat_status are
    // both absent, the message names more_panel and the last lookup is never made.
    missingId: {
      id = R.id.btn_chat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_expression;
      ImageView btnExpression = ViewBindings.findChildViewById(rootView, id);
      if (btnExpression == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The result is assigned to the custom InputEditText type, so a view of another class under
      // this id throws ClassCastException instead of reaching the missing-id path.
      InputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.expression_panel;
      // As with the text field, a view under this id that is not an ExpressionPanel throws
      // ClassCastException rather than a missing-view error.
      ExpressionPanel expressionPanel = ViewBindings.findChildViewById(rootView, id);
      if (expressionPanel == null) {
        break missingId;
      }

      id = R.id.fl_chat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.iv_chat_label;
      ImageView ivChatLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivChatLabel == null) {
        break missingId;
      }

      id = R.id.ll_chat_content;
      LinearLayout llChatContent = ViewBindings.findChildViewById(rootView, id);
      if (llChatContent == null) {
        break missingId;
      }

      id = R.id.more_panel;
      // A view under this id of any class other than MorePanel throws ClassCastException here.
      MorePanel morePanel = ViewBindings.findChildViewById(rootView, id);
      if (morePanel == null) {
        break missingId;
      }

      id = R.id.tv_chat_status;
      TextView tvChatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChatStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children are found; the arguments
      // follow the constructor's parameter order, so adding a view means keeping both lists in
      // step.
      return new NewClassicLayoutInputPanelBinding((LinearLayout) rootView, btnChat, btnExpression,
          btnMore, etContent, expressionPanel, flChat, ivChatLabel, llChatContent, morePanel,
          tvChatStatus);
    }
    // getResourceName turns the first missing id into package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
