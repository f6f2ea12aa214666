/*
 * Turns chat input into danmaku items, each an optional avatar bitmap plus text, and hands them to
 * a DanmakuController that the constructor creates and binds to the given DanmakuView. Every add
 * method returns early while the controller reports it is not shown, so messages arriving while
 * hidden are dropped, not queued. Chat entities get reply mentions prepended, HTML entities
 * decoded and emoticons applied, then an avatar from a role-based resource or from a Glide load.
 * Show, hide, pause, resume and release are passed straight to that one controller, and nothing
 * here recreates it after release.
 */
package com.zalrerex.comon_ui.danmuku;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.ChatReply;

import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 弹幕工具类，负责弹幕的显示
 */
public class DanmuManager {
    /**
     * Kept for decoding resource avatars, resolving role drawables and starting Glide loads.
     */
    private Context context;
    /**
     * Assigned only in the constructor, so once construction succeeds the null checks below never
     * see null.
     */
    private DanmakuController danmakuController;

    public DanmuManager(Context context, DanmakuView danmakuView) {
        this.context = context;
        danmakuController = new DanmakuController();
        danmakuController.initDanmakuView(context, danmakuView);
    }

    /**
     * Adds prebuilt styled text with no avatar; empty text or a hidden controller makes the call a
     * no-op.
     */
    public void addDanMu(SpannableString msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (danmakuController == null || !danmakuController.isShown()) {
            return;
        }

        DanmuItem item = new DanmuItem(null, msg);
        danmakuController.addDanmaku(item);
    }

    /**
     * A resId of zero or below means no avatar; any positive id is decoded synchronously, on the
     * calling thread, from the context's resources.
     */
    public void addDanmu(int resId, String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        if (danmakuController == null || !danmakuController.isShown()) {
            return;
        }
        DanmuItem item = new DanmuItem(resId > 0 ? BitmapFactory.decodeResource(context.getResources(), resId) : null, word);
        danmakuController.addDanmaku(item);
    }

    public void addDanmu(ChatEntity chatEntity) {
        if (chatEntity == null) {
            return;
        }
        if (danmakuController == null || !danmakuController.isShown()) {
            return;
        }
        String content = chatEntity.getMsg();
        List<ChatReply> chatReplies = chatEntity.getChatReplyList();
        // Each reply with a non-empty nickname becomes an "@name " prefix in list order; for
        // replies A and B and the message "hi" the text is "@A @B hi".
        if (chatReplies != null && !chatReplies.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (ChatReply chatReply : chatReplies) {
                if (!TextUtils.isEmpty(chatReply.getNickname())) {
                    builder.append("@").append(chatReply.getNickname()).append(" ");
                }
            }
            content = builder.toString() + content;
        }
        // Checked after the mentions are added, so an empty message with at least one named reply
        // still produces a danmaku.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Entities are decoded before EmoticonUtil builds the spannable, so the emoticon step
        // works on the plain text.
        SpannableString spannableString = EmoticonUtil.getEmoticonString(context, transfer(content), "mipmap");
        if (TextUtils.isEmpty(chatEntity.getAvatar())) {
            // 资源头像
            int resId;
            // Roles "spadmin" and "admin" pick their own resource; every other role falls back to
            // the user avatar.
            switch (chatEntity.getRole()) {
                case "spadmin":
                    resId = R.mipmap.common_avatar_spadmin;
                    break;
                case "admin":
                    resId = R.mipmap.common_avatar_admin;
                    break;
                default:
                    resId = R.mipmap.common_avatar_user;
                    break;
            }
            // The cast expects a BitmapDrawable; if getDrawable returns null, the message is
            // dropped without any danmaku.
            BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(context, resId);

            if (drawable != null) {
                DanmuItem item = new DanmuItem(drawable.getBitmap(), spannableString);
                danmakuController.addDanmaku(item);
            }
        } else {
            // A URL avatar is fetched asynchronously. The item is added only when the load ends,
            // with the bitmap or the error image, so it can land after messages sent later.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.common_default_avatar)
                    .error(R.mipmap.common_default_avatar)
                    .circleCrop();

            Glide
                    .with(context)
                    .asBitmap()
                    .apply(options)
                    .load(chatEntity.getAvatar())
                    .into(new SimpleTarget<Bitmap>() {
                        // Called after a successful load with the circle-cropped bitmap.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            DanmuItem item = new DanmuItem(resource, spannableString);
                            danmakuController.addDanmaku(item);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A null error drawable, or one that is not a BitmapDrawable, gives a
                            // null avatar, which the view stuffer shows by hiding the avatar view.
                            Bitmap avatar = errorDrawable instanceof BitmapDrawable ? ((BitmapDrawable) errorDrawable).getBitmap() : null;
                            danmakuController.addDanmaku(new DanmuItem(avatar, spannableString));
                        }
                    });
        }
    }

    /**
     * Only "&amp;" and "&#039;" are decoded, so "a &amp; b" becomes "a & b". Null or empty input
     * gives an empty string.
     */
    private String transfer(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content.replace("&amp;", "&").replace("&#039;", "'");
    }

    /**
     * Returns the same shown flag that gates every add call.
     */
    public boolean isDanMuShow() {
        return danmakuController.isShown();
    }

    /**
     * After hiding, the add methods return early until show is called again.
     */
    public void setDanmuIsShow(boolean isShow) {
        if (isShow) {
            danmakuController.show();
        } else {
            danmakuController.hide();
        }
    }

    /**
     * Passes release to the controller; since the field is never reassigned, call this only when
     * the danmaku view is finished.
     */
    public void destory() {
        if (danmakuController == null) {
            return;
        }
        danmakuController.release();
    }

    /**
     * Pause and resume only forward to the controller, so pairing them with the host lifecycle is
     * up to the caller.
     */
    public void pause() {
        if (danmakuController == null) {
            return;
        }
        danmakuController.pause();
    }

    public void resume() {
        if (danmakuController == null) {
            return;
        }
        danmakuController.resume();
    }

    public interface OnItemClickListener {
        void onSwapVideo();
    }
}
