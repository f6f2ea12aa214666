/*
 * Turns bracketed emoticon codes such as "[smile]" in text into inline images. The text between
 * the brackets is first looked up in the shared static emoticonMap, which callers fill through
 * addEmoticonMap, to get a resource name; getEmotionContent skips that lookup. The name is then
 * resolved with getIdentifier in the app package, and an id of zero leaves the code as plain text.
 * The getEmoticonString overloads and getEmotionContent attach image spans to a SpannableString,
 * removeExpression strips the codes that resolve, and dealContent tells an editor how many
 * characters one backspace should remove.
 */
package com.zalrerex.comon_ui.emoticon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.TextView;

import com.zalrerex.comon_ui.util.CenterAlignImageSpan;
import com.zalrerex.widget.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情工具
 */
public class EmoticonUtil {
    private static String TAG = EmoticonUtil.class.getName();
    /**
     * Keys are the text between the brackets and values are resource names. A key that is missing
     * means the bracket text itself is used as the resource name.
     */
    public static Map<String, String> emoticonMap = new HashMap<>();
    /**
     * Width and height, in dp, of the single image built by getEmoticonString(Context, int,
     * String).
     */
    public static int edtImgHeight = 50, edtImgWidth = 50;
    /**
     * Width and height, in sp, of each image that dealEmoticon builds.
     */
    public static int tvImgHeight = 50, tvImgWidth = 50;

    public static void addEmoticonMap(Map<String, String> map){
        // An entry with a key that already exists replaces the earlier value.
        emoticonMap.putAll(map);
    }

    /**
     * 处理表情代码
     *
     * @param text 回删的字符串
     * @param cursorPosition 焦点起始位
     * @return 需要删除的字符数
     */
    public static int dealContent(Context mContext, String text, int cursorPosition) {
        // cursorPosition must be at least 1, or charAt(-1) throws. Returns 1 for an ordinary
        // character. For text "hi[abc]" and cursorPosition 7, it returns 5 if "abc" resolves to a
        // mipmap.
        if(text.charAt(cursorPosition - 1) != ']' || !text.contains("[")){
            return 1;
        }

        //从后方的"["起始位置截取出字符串
        String substring = text.substring(text.lastIndexOf('['), cursorPosition);

        //查看是否是表情
        Pattern p = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(substring);

        // The method returns on the first code that resolves to a mipmap. If the bracket text
        // resolves to none, only one character is deleted.
        while (m.find()) {
            String tempText = substring.substring(1, substring.length() - 1);
            if(emoticonMap.containsKey(tempText)){
                tempText = emoticonMap.get(tempText);
            }
            int id = mContext.getResources().getIdentifier(tempText, "mipmap", mContext.getPackageName());
            if(id != 0){
                return substring.length();
            }
        }
        return 1;
    }

    /**
     * 显示表情
     */
    private static void dealEmoticon(Context mContext, String location, SpannableString spannableString, Pattern patten, int start) throws Exception {
        Matcher matcher = patten.matcher(spannableString);
        // Matches that begin before start are skipped. start moves past each code that is
        // processed, whether it resolved or not, so scanning resumes after it.
        while (matcher.find() && start < spannableString.length()) {
            String key = matcher.group();

            if (matcher.start() < start) {
                continue;
            }
            if(!TextUtils.isEmpty(key)) {
                String tempText = key.substring(1, key.length() - 1);
                if(emoticonMap.containsKey(tempText)){
                    tempText = emoticonMap.get(tempText);
                }
                int id = mContext.getResources().getIdentifier(tempText, location, mContext.getPackageName());
                if(id != 0) {
                    // The bitmap is scaled to tvImgWidth by tvImgHeight after converting from sp.
                    // An exception thrown here is caught and logged by getEmoticonString(Context,
                    // String, String).
                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), id);
                    Bitmap bp = Bitmap.createScaledBitmap(bitmap, DensityUtil.sp2px(mContext,tvImgWidth), DensityUtil.sp2px(mContext,tvImgHeight), true);
                    ImageSpan span = new ImageSpan(bp);
                    start = (matcher.start() + key.length());
                    // The span covers the whole code, brackets included, so the image is drawn in
                    // place of the bracketed text.
                    spannableString.setSpan(span, matcher.start(), start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                } else {
                    start = matcher.start() + key.length();
                }
            }
        }
    }

    /**
     * 获得表情的富文本
     *
     * @param mContext
     * @param imgRes
     * @return
     */
    public static SpannableString getEmoticonString(Context mContext, int imgRes, String content) {
        // Returns null for null or empty content. Otherwise a single image span covers the whole
        // content, so the image at imgRes is drawn in place of all of the text.
        if(TextUtils.isEmpty(content)){
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), imgRes);
        Bitmap bp = Bitmap.createScaledBitmap(bitmap, DensityUtil.dip2px(mContext, edtImgWidth), DensityUtil.dip2px(mContext, edtImgHeight), true);
        ImageSpan span = new ImageSpan(mContext, bp);
        SpannableString spanned = new SpannableString(content);
        spanned.setSpan(span, 0, content.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanned;
    }

    /**
     * 获取表情内容
     * @param mContext
     * @param content
     * @param location
     * @return
     */
    public static SpannableString getEmoticonString(Context mContext, String content, String location) {
        // [S_FLOWER] is rewritten before matching so that it resolves under the send_flower name.
        // getEmotionContent does the same.
        if(content.contains("[S_FLOWER]")){
            content = content.replace("[S_FLOWER]", "[send_flower]");
        }
        SpannableString spannableString = new SpannableString(content);
        Pattern pattern = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
        try {
            // Starting at 0 processes every match. If an exception occurs it ends the pass, but
            // the spans already set stay in place.
            dealEmoticon(mContext, location, spannableString, pattern, 0);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return spannableString;
    }


    /**
     * 得到 表情：文字混合内容
     *
     * @param context
     * @param tv      控件
     * @param content 内容
     * @return
     */
    public static SpannableString getEmotionContent(Context context, final TextView tv, String content) {
        if (content == null) {
            return new SpannableString("");
        }
        if(content.contains("[S_FLOWER]")){
            content = content.replace("[S_FLOWER]", "[send_flower]");
        }
        SpannableString spannableString = new SpannableString(content);
        Resources res = context.getResources();

        // This pattern only accepts codes made of CJK ideographs or word characters, whereas the
        // other methods accept any character except ']'. Only mipmap resources are checked here.
        String regexCnAndEn = "\\[([\u4E00-\u9FA5\\w])+\\]";
        Pattern patternCnAndEn = Pattern.compile(regexCnAndEn);
        Matcher matcherCnAndEn = patternCnAndEn.matcher(spannableString);
        while (matcherCnAndEn.find()) {
            String key = matcherCnAndEn.group();
            String tempText = key.substring(1, key.length() - 1);
            int resId = context.getResources().getIdentifier(tempText, "mipmap", context.getPackageName());
            if(resId != 0) {
                // Images are 1.3 times the TextView's text size. For example, a 40px text size
                // gives 40*13/10 = 52px. The cast to int happens before the multiplication.
                int size = (int) tv.getTextSize() * 13 / 10;
                Bitmap bmp = BitmapFactory.decodeResource(res, resId);

                // A resource that does not decode to a bitmap leaves its code as text.
                if(bmp != null){
                    Bitmap bitmap = Bitmap.createScaledBitmap(bmp, size, size, true);
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(context, bitmap, 1);
                    spannableString.setSpan(imageSpan, matcherCnAndEn.start(), matcherCnAndEn.start() + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }

    public static SpannableString removeExpression(Context context, String content) {
        Pattern p = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(content);

        while (m.find()) {
            String key = m.group();
            if (m.start() < 0) {
                continue;
            }
            if (!TextUtils.isEmpty(key)) {
                String tempText = key.substring(1, key.length() - 1);

                if(emoticonMap.containsKey(tempText)){
                    tempText = emoticonMap.get(tempText);
                }
                int id = context.getResources().getIdentifier(tempText, "mipmap", context.getPackageName());
                if(id != 0) {
                    // The code is located again with indexOf in the current content, so the first
                    // occurrence of that exact code text is cut out. Codes that resolve to no
                    // mipmap are left in place.
                    content = content.substring(0,  content.indexOf(key)) + content.substring(content.indexOf(key) + key.length(), content.length());
                }
            }
        }
        return new SpannableString(content);
    }
}
