/*
 * Binds the chat fragment layout: a relative-layout root with a chat list and an included reply
 * tip block. bind resolves the list, then finds the included block's root view and hands it to
 * ClassicLayoutReplyTipBinding.bind. It stores that nested binding rather than the raw view.
 */
package com.zalrerex.cloudlive.classiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.classiclive.R;

public final class ClassicFragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView chatLv;

  @NonNull
  public final ClassicLayoutReplyTipBinding replyTipLayout;

  private ClassicFragmentChatBinding(@NonNull RelativeLayout rootView, @NonNull ListView chatLv,
      @NonNull ClassicLayoutReplyTipBinding replyTipLayout) {
    this.rootView = rootView;
    this.chatLv = chatLv;
    this.replyTipLayout = replyTipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassicFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassicFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root itself. The optional
    // addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.classic_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassicFragmentChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chat_lv;
      ListView chatLv = ViewBindings.findChildViewById(rootView, id);
      if (chatLv == null) {
        break missingId;
      }

      id = R.id.reply_tip_layout;
      // The include is found as a plain View first, so a missing include is reported with this id
      // before the nested bind runs.
      View replyTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyTipLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged and carries that binding's own
      // message rather than this one's.
      ClassicLayoutReplyTipBinding binding_replyTipLayout = ClassicLayoutReplyTipBinding.bind(replyTipLayout);

      return new ClassicFragmentChatBinding((RelativeLayout) rootView, chatLv,
          binding_replyTipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
