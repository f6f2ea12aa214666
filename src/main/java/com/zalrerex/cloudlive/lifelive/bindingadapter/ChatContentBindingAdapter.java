/*
 * Formats a chat line into a TextView from data-binding attributes. A JSON body of type reply is
 * first rewritten as an @mention of the quoted nickname followed by the reply text. When a sender
 * nickname is present, it is shortened, joined to the content with a full-width colon, passed
 * through emoticon replacement and colored.
 */
package com.zalrerex.cloudlive.lifelive.bindingadapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.utils.JSONObjectUtils;

import org.json.JSONObject;

/**
 * description ：聊天消息数据绑定适配器
 */
public class ChatContentBindingAdapter {
    /**
     * With requireAll false, attributes that are not set arrive as null or 0, so a missing
     * nickNameColor paints the nickname with color 0, which is fully transparent.
     */
    @BindingAdapter(value = {"content", "nickName", "nickNameColor"}, requireAll = false)
    public static void formatChatContent(TextView textView, String content, String nickName, int nickNameColor) {
        if (TextUtils.isEmpty(content)) {
            content = "";
        } else {
            // Only content wrapped in braces is parsed; any other text, or JSON whose type is not
            // reply, passes through unchanged.
            if (content.startsWith("{") && content.endsWith("}")) {//引用对象的json
                JSONObject jsonObject = JSONObjectUtils.unEscapeHtml(content);
                if (jsonObject != null) {
                    String replyContent = jsonObject.optString("content");
                    int xid = jsonObject.optInt("xid");
                    String nickname = jsonObject.optString("nickname");
                    String type = jsonObject.optString("type");
                    if (TextUtils.equals(type, "reply")) {
                        // For {"type":"reply","nickname":"Ann","content":"hi"} the content becomes
                        // "@Annhi", with no separator between name and text.
                        content = "@" + nickname + replyContent;
                    }
                }
            }
            if (TextUtils.isEmpty(nickName)) {
                textView.setText(content);
                return;
            }
            // A seven-character name such as "ABCDEFG" becomes "ABCDE...", so the colored prefix
            // never exceeds eight characters.
            if (nickName.length() > 5) {
                nickName = nickName.substring(0, 5) + "...";
            }

            SpannableString chatMessage = EmoticonUtil.getEmoticonString(textView.getContext(), nickName + "：" + content, "mipmap");
            // The end index nickName.length() + 1 also covers the colon, so for "ABCDE..."
            // characters 0 to 8 are colored.
            chatMessage.setSpan(new ForegroundColorSpan(nickNameColor), 0, nickName.length() + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(chatMessage);
            return;
        }
        // This line is only reached when content was empty, so the view is cleared to "".
        textView.setText(content);
    }
}
