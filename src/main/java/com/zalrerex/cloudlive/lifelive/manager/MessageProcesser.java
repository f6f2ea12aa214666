/*
 * Builds display text for live-room broadcast and chat messages as spannable strings. Broadcast
 * text gets a yellow, formatted time prefix. Chat text becomes "nickname：@reply … message", with
 * the name colored by role, emoticons converted, and each @mention colored, plus a rounded
 * background when the reply targets the current user. Both builders end in setUrlLinkText, which
 * makes URLs clickable and opens them with a view intent. All methods are static and keep no
 * state.
 */
package com.zalrerex.cloudlive.lifelive.manager;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.common.utils.TimeUtils;
import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.comon_ui.util.HyperLinkUtil;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.ChatReply;
import com.zalrerex.text.style.RoundBackgroundColorSpan;
import com.zalrerex.widget.util.DensityUtil;

import java.util.List;

public class MessageProcesser {

    /**
     * 处理消息显示内容
     * @param broadcastEntity 广播消息
     */
    public static CharSequence processBrocastContent(Context context, BroadcastEntity broadcastEntity) {
        // The color span below uses the length of this formatted prefix, so it covers exactly the
        // time part and not the message.
        String time = context.getString(R.string.format_brocast_message, TimeUtils.displayDurationHHMM(broadcastEntity.getTime()));
        SpannableString result = new SpannableString(time + broadcastEntity.getMessage());
        result.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF346")), 0, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setUrlLinkText(context, result);
        return result;
    }


    /**
     * 处理消息显示内容
     * @param chatEntity 聊天消息实体
     */
    public static CharSequence processChatContent(Context context, ChatEntity chatEntity) {
        // For an image message the text stays empty, so the result holds only the reply prefix and
        // name.
        String msg = "";
        if(TextUtils.isEmpty(chatEntity.getImgUrl())){
            msg = chatEntity.getMsg();
        }

        String name = chatEntity.getNickname();
        String role = chatEntity.getRole();

        int color;
        // Only the roles "spadmin" and "admin" get the admin color; any other role, including
        // null, gets the user color.
        if (TextUtils.equals(role, "spadmin") || TextUtils.equals(role, "admin")) {
            color = context.getResources().getColor(R.color.life_chat_admin_name);
        } else {
            color = context.getResources().getColor(R.color.life_chat_user_name);
        }


        // A message with neither text nor image yields an empty string.
        if(TextUtils.isEmpty(msg) && TextUtils.isEmpty(chatEntity.getImgUrl())){
           return "";
        }

        //1. 回复内容 @xxx 的文字
        List<ChatReply> chatReplyList = chatEntity.getChatReplyList();
        // Only replies with a non-empty nickname add "@name " (with a trailing space), and the
        // same filter is used when the spans are placed below.
        if (chatReplyList != null && !chatReplyList.isEmpty()){
            StringBuilder sb = new StringBuilder();
            for (ChatReply chatReply : chatReplyList){
                if (!TextUtils.isEmpty(chatReply.getNickname())){
                    sb.append("@");
                    sb.append(chatReply.getNickname());
                    sb.append(" ");
                }
            }
            msg = sb.toString() + msg;
        }
        //2. 昵称
        if(TextUtils.isEmpty(name)){
            return  msg;
        }
        int nameLens = 0;
        if(!TextUtils.isEmpty(name)){
            // The separator is a full-width colon, and its length counts toward nameLens.
            name += "：";
            msg = name + msg;
            nameLens = name.length();
        }
        // The spans below use indices computed on msg before emoticon conversion.
        SpannableString result = EmoticonUtil.getEmoticonString(context, msg, "mipmap");
        if(nameLens > 0)
            result.setSpan(new ForegroundColorSpan(color), 0, nameLens, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //3. 回复内容 @xxx 的文字 背景
        if (chatReplyList != null && !chatReplyList.isEmpty()){
            int replyPos = nameLens; // 第一个 "@" 紧跟在昵称之后
            for (ChatReply chatReply : chatReplyList) {
                if (!TextUtils.isEmpty(chatReply.getNickname())){
                    // Positions follow the order in which the prefix was built. For
                    // "Li：@Tom hi", "@" is at index 3, so the span runs from 3 to 7 and covers
                    // "@Tom".
                    int replyStart = replyPos; // "@" 占用一个字符
                    if (replyStart >= 0) {
                        int replyEnd = replyStart + chatReply.getNickname().length() + 1; // 1 is "@"
                        replyPos = replyEnd + 1; // 跳过后面的空格
                        int color2 ; // @ 的颜色，不是自己的回复都用同一颜色
                        // Replies to the current user and replies to others each use their own
                        // color.
                        if (chatReply.isMe()){
                            color2 = context.getResources().getColor(R.color.life_reply_me);
                        } else {
                            color2 = context.getResources().getColor(R.color.life_reply_other);
                        }
                        //回复颜色
                        result.setSpan(new ForegroundColorSpan(color2), replyStart, replyEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        //回复背景色
                        if (chatReply.isMe()) {
                            // Only replies to the current user get the rounded background; the two
                            // dp values are converted to pixels for the span.
                            result.setSpan(new RoundBackgroundColorSpan(context.getResources().getColor(R.color.life_reply_me_bg),
                                    DensityUtil.dip2px(context, 4.0F), DensityUtil.dip2px(context, 6.0F)),
                                    replyStart, replyEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }
            }
        }

        setUrlLinkText(context, result);
        return result;
    }

    /**
     * Empty text is skipped. A link click parses the URL and starts a view intent, and if no app
     * can handle it the exception is printed and ignored.
     */
    private static void setUrlLinkText(Context context, CharSequence result) {
        if (!TextUtils.isEmpty(result.toString())) {
            result = HyperLinkUtil.transUrlSpan(result, Color.parseColor("#31A6FF"));
            HyperLinkUtil.setUrlClickListener(result, (view, url) -> {
                Uri uri = Uri.parse(url);
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
