/*
 * Binds the landscape live-watch layout. The inflate methods build the view tree from
 * R.layout.new_classic_activity_live_watch_land and pass its root to bind. bind finds each
 * required child by ID and throws a NullPointerException naming the first one absent; otherwise it
 * wraps them all in one holder whose fields are final. Callers read the public fields to reach the
 * danmaku overlay, chat list, toolbar, bottom bar and their buttons without repeated lookups. The
 * object keeps no other state, so one binding stays tied to the tree it was made from.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.comon_ui.view.FadingEdgeRecyclerView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Every field is set once in the private constructor, and only bind creates instances after
 * checking each lookup, so a binding never holds a null view.
 */
public final class NewClassicActivityLiveWatchLandBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts it to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout constraintLayoutChat;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final ImageView ivLandVideoWindow;

  @NonNull
  public final ImageView ivLandscapeBack;

  @NonNull
  public final ImageView ivLandscapeBarrage;

  @NonNull
  public final ImageView ivLandscapeChat;

  @NonNull
  public final ImageView ivLandscapeChatLabel;

  @NonNull
  public final ImageView ivLandscapeChatToggle;

  @NonNull
  public final ImageView ivLandscapeEmoji;

  @NonNull
  public final ImageView ivLandscapeMore;

  @NonNull
  public final ImageView ivLandscapeRefresh;

  @NonNull
  public final FadingEdgeRecyclerView landChat;

  /**
   * A ConstraintLayout Group only references other views by ID, and changing its visibility
   * applies to all of them at once; it is looked up like any other view.
   */
  @NonNull
  public final Group landChatGroup;

  @NonNull
  public final Group landChatSwitchGroup;

  @NonNull
  public final BLConstraintLayout landscapeBottomBar;

  @NonNull
  public final ConstraintLayout landscapeToolbar;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLandMute;

  @NonNull
  public final TextView tvLandscapeTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only once every
   * required view has been found.
   */
  private NewClassicActivityLiveWatchLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout constraintLayoutChat, @NonNull DanmakuView danmakuView,
      @NonNull ImageView ivLandVideoWindow, @NonNull ImageView ivLandscapeBack,
      @NonNull ImageView ivLandscapeBarrage, @NonNull ImageView ivLandscapeChat,
      @NonNull ImageView ivLandscapeChatLabel, @NonNull ImageView ivLandscapeChatToggle,
      @NonNull ImageView ivLandscapeEmoji, @NonNull ImageView ivLandscapeMore,
      @NonNull ImageView ivLandscapeRefresh, @NonNull FadingEdgeRecyclerView landChat,
      @NonNull Group landChatGroup, @NonNull Group landChatSwitchGroup,
      @NonNull BLConstraintLayout landscapeBottomBar, @NonNull ConstraintLayout landscapeToolbar,
      @NonNull TextView tvInput, @NonNull TextView tvLandMute,
      @NonNull TextView tvLandscapeTitle) {
    this.rootView = rootView;
    this.constraintLayoutChat = constraintLayoutChat;
    this.danmakuView = danmakuView;
    this.ivLandVideoWindow = ivLandVideoWindow;
    this.ivLandscapeBack = ivLandscapeBack;
    this.ivLandscapeBarrage = ivLandscapeBarrage;
    this.ivLandscapeChat = ivLandscapeChat;
    this.ivLandscapeChatLabel = ivLandscapeChatLabel;
    this.ivLandscapeChatToggle = ivLandscapeChatToggle;
    this.ivLandscapeEmoji = ivLandscapeEmoji;
    this.ivLandscapeMore = ivLandscapeMore;
    this.ivLandscapeRefresh = ivLandscapeRefresh;
    this.landChat = landChat;
    this.landChatGroup = landChatGroup;
    this.landChatSwitchGroup = landChatSwitchGroup;
    this.landscapeBottomBar = landscapeBottomBar;
    this.landscapeToolbar = landscapeToolbar;
    this.tvInput = tvInput;
    this.tvLandMute = tvLandMute;
    this.tvLandscapeTitle = tvLandscapeTitle;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout; for a binding made by
   * inflate, this is the freshly inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container; the caller must attach getRoot itself.
   */
  @NonNull
  public static NewClassicActivityLiveWatchLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassicActivityLiveWatchLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params for the root
    // from the parent's type, but leaves attaching to the explicit step below.
    View root = inflater.inflate(R.layout.new_classic_activity_live_watch_land, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassicActivityLiveWatchLandBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a failed lookup breaks out with this still set, so
    // the code after the block knows which view is absent.
    int id;
    // Labeled block used as a forward jump: success returns from inside it, so control reaches the
    // lines after the block only when some view is missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first null; if both constraintLayout_chat and
      // tv_input are absent, the error names only constraintLayout_chat. The generic result takes
      // the variable's declared type, so a view of another class fails here with a
      // ClassCastException instead.
      id = R.id.constraintLayout_chat;
      BLConstraintLayout constraintLayoutChat = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChat == null) {
        break missingId;
      }

      id = R.id.danmakuView;
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.iv_land_video_window;
      ImageView ivLandVideoWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivLandVideoWindow == null) {
        break missingId;
      }

      id = R.id.iv_landscape_back;
      ImageView ivLandscapeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeBack == null) {
        break missingId;
      }

      id = R.id.iv_landscape_barrage;
      ImageView ivLandscapeBarrage = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeBarrage == null) {
        break missingId;
      }

      id = R.id.iv_landscape_chat;
      ImageView ivLandscapeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeChat == null) {
        break missingId;
      }

      id = R.id.iv_landscape_chat_label;
      ImageView ivLandscapeChatLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeChatLabel == null) {
        break missingId;
      }

      id = R.id.iv_landscape_chat_toggle;
      ImageView ivLandscapeChatToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeChatToggle == null) {
        break missingId;
      }

      id = R.id.iv_landscape_emoji;
      ImageView ivLandscapeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeEmoji == null) {
        break missingId;
      }

      id = R.id.iv_landscape_more;
      ImageView ivLandscapeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeMore == null) {
        break missingId;
      }

      id = R.id.iv_landscape_refresh;
      ImageView ivLandscapeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeRefresh == null) {
        break missingId;
      }

      id = R.id.land_chat;
      FadingEdgeRecyclerView landChat = ViewBindings.findChildViewById(rootView, id);
      if (landChat == null) {
        break missingId;
      }

      id = R.id.land_chat_group;
      Group landChatGroup = ViewBindings.findChildViewById(rootView, id);
      if (landChatGroup == null) {
        break missingId;
      }

      id = R.id.land_chat_switch_group;
      Group landChatSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (landChatSwitchGroup == null) {
        break missingId;
      }

      id = R.id.landscape_bottom_bar;
      BLConstraintLayout landscapeBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (landscapeBottomBar == null) {
        break missingId;
      }

      id = R.id.landscape_toolbar;
      ConstraintLayout landscapeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (landscapeToolbar == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_land_mute;
      TextView tvLandMute = ViewBindings.findChildViewById(rootView, id);
      if (tvLandMute == null) {
        break missingId;
      }

      id = R.id.tv_landscape_title;
      TextView tvLandscapeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen child lookups succeed; the cast of rootView to
      // ConstraintLayout happens only at this point.
      return new NewClassicActivityLiveWatchLandBinding((ConstraintLayout) rootView,
          constraintLayoutChat, danmakuView, ivLandVideoWindow, ivLandscapeBack, ivLandscapeBarrage,
          ivLandscapeChat, ivLandscapeChatLabel, ivLandscapeChatToggle, ivLandscapeEmoji,
          ivLandscapeMore, ivLandscapeRefresh, landChat, landChatGroup, landChatSwitchGroup,
          landscapeBottomBar, landscapeToolbar, tvInput, tvLandMute, tvLandscapeTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException for an ID unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a checked exception, so the
    // layout file and this class must list the same IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
