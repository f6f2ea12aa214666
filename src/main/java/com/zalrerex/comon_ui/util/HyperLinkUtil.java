/*
 * Finds web addresses in text with Patterns.WEB_URL and marks each one with a UrlSpan, which
 * colours and underlines it. transUrlSpan has to run first. setUrlClickListener then walks the
 * same text and gives one listener to every UrlSpan in it. A click on a link calls that listener
 * with the exact text the pattern matched.
 */
package com.zalrerex.comon_ui.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;

/**
 * 文本中的网址变成可点击的链接
 */
public class HyperLinkUtil {

    private HyperLinkUtil() {
    }

    /**
     * 给文本中的网址加上链接样式（颜色、下划线）。文本本身是 SpannableString 时直接在其上加，
     * 否则返回加好链接的新文本。
     */
    public static SpannableString transUrlSpan(CharSequence content, int color) {
        if (content == null) {
            return null;
        }
        // Reusing a SpannableString that was passed in means a second call works on the same
        // object and can see the spans the first call added.
        SpannableString spannable = content instanceof SpannableString ? (SpannableString) content : new SpannableString(content);
        Matcher matcher = Patterns.WEB_URL.matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // A range that already has a UrlSpan is skipped, so repeated calls do not stack spans
            // on one address. A new color on a later call is therefore ignored for links that are
            // already marked.
            if (spannable.getSpans(start, end, UrlSpan.class).length > 0) {
                continue;
            }
            // EXCLUSIVE_EXCLUSIVE keeps text inserted directly before or after the address out of
            // the link.
            spannable.setSpan(new UrlSpan(matcher.group(), color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 点击 transUrlSpan 加上的链接时回调
     */
    public static void setUrlClickListener(CharSequence content, OnUrlClickListener listener) {
        // Text that is not Spanned has no spans, so there is nothing to attach the listener to.
        if (!(content instanceof Spanned)) {
            return;
        }
        Spanned spanned = (Spanned) content;
        for (UrlSpan span : spanned.getSpans(0, spanned.length(), UrlSpan.class)) {
            // Replaces any listener set before; passing null makes clicks do nothing.
            span.listener = listener;
        }
    }

    public interface OnUrlClickListener {
        void onUrlClick(View view, String url);
    }

    public static class UrlSpan extends ClickableSpan {
        private final String url;
        private final int color;
        private OnUrlClickListener listener;

        public UrlSpan(String url, int color) {
            this.url = url;
            this.color = color;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Until setUrlClickListener has run, listener is null and a click is ignored.
            if (listener != null) {
                listener.onUrlClick(widget, url);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the paint's default link colour with the colour given to transUrlSpan.
            ds.setColor(color);
            ds.setUnderlineText(true);
        }
    }
}
