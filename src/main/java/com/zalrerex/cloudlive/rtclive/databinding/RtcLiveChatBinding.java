/*
 * Wraps the inflated rtc_live_chat layout and keeps direct references to its chat list, icons,
 * notice bar and text views, so callers avoid repeated id lookups. inflate builds the view
 * hierarchy and passes it to bind. bind resolves each required child and fails fast, naming the
 * missing id's resource, if any lookup returns null. The root must be a LinearLayout, because bind
 * casts it before building the instance.
 */
package com.zalrerex.cloudlive.rtclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.widget.round.RoundRelativeLayout;

public final class RtcLiveChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView chatLayout;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivNoticeDelete;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RoundRelativeLayout rlNotice;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvParams;

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private RtcLiveChatBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chatLayout,
            @NonNull ImageView ivIcon, @NonNull ImageView ivNoticeDelete,
            @NonNull LinearLayout llTop, @NonNull RoundRelativeLayout rlNotice,
            @NonNull TextView tvNotice, @NonNull TextView tvParams) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
        this.ivIcon = ivIcon;
        this.ivNoticeDelete = ivNoticeDelete;
        this.llTop = llTop;
        this.rlNotice = rlNotice;
        this.tvNotice = tvNotice;
        this.tvParams = tvParams;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RtcLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against any container, and
        // the view is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RtcLiveChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view manually keeps the returned view
        // as the layout's own root; attaching during inflate would return the parent instead. When
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.rtc_live_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RtcLiveChatBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block gives one shared failure exit: a null lookup breaks out with id still
        // holding the id that failed, while the success path returns from inside the block. For
        // example, if iv_icon is absent, chat_layout is found, id becomes R.id.iv_icon, the block
        // exits and the exception names that entry.
        missingId: {
            id = R.id.chat_layout;
            RecyclerView chatLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatLayout == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_notice_delete;
            ImageView ivNoticeDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivNoticeDelete == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rl_notice;
            RoundRelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
            if (rlNotice == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_params;
            TextView tvParams = ViewBindings.findChildViewById(rootView, id);
            if (tvParams == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new RtcLiveChatBinding((LinearLayout) rootView, chatLayout, ivIcon, ivNoticeDelete,
                    llTop, rlNotice, tvNotice, tvParams);
        }
        // getResourceName yields the package-qualified name, in the form package:id/entry, which
        // is easier to read than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
