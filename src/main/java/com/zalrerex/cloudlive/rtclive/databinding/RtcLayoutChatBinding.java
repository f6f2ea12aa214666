/*
 * Binds the chat layout through view binding. inflate loads rtc_layout_chat and passes the root to
 * bind, which looks up the message field, the send button and the message list by id beneath that
 * root. The result exposes those three views along with the LinearLayout root. Lookups stop at the
 * first id that is not found and throw a NullPointerException naming that id's resource.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.rtclive.R;

public final class RtcLayoutChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatMessageEdit;

  @NonNull
  public final Button sendMessageBtn;

  @NonNull
  public final ListView smallRoomChatLv;

  private RtcLayoutChatBinding(@NonNull LinearLayout rootView, @NonNull TextView chatMessageEdit,
      @NonNull Button sendMessageBtn, @NonNull ListView smallRoomChatLv) {
    this.rootView = rootView;
    this.chatMessageEdit = chatMessageEdit;
    this.sendMessageBtn = sendMessageBtn;
    this.smallRoomChatLv = smallRoomChatLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcLayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcLayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent supplies layout params but
    // the view is added by the explicit addView. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rtc_layout_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcLayoutChatBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    // For example, a missing send_message_btn breaks out before the list lookup, and the message
    // names send_message_btn.
    int id;
    missingId: {
      id = R.id.chat_message_edit;
      TextView chatMessageEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEdit == null) {
        break missingId;
      }

      id = R.id.send_message_btn;
      Button sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.small_room_chat_lv;
      ListView smallRoomChatLv = ViewBindings.findChildViewById(rootView, id);
      if (smallRoomChatLv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new RtcLayoutChatBinding((LinearLayout) rootView, chatMessageEdit, sendMessageBtn,
          smallRoomChatLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
