/*
 * Shows a notice text with a close button, inflating its own layout into this frame. setText wraps
 * non-empty text in a SpannableString, passes it to the link helper to mark URLs and route clicks
 * to the registered listener, and enables link movement on the text view. The close button
 * detaches the view from its parent.
 */
package com.zalrerex.cloudlive.lifelive.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.comon_ui.util.HyperLinkUtil;

public class NoticeView extends FrameLayout {
    private TextView tvContent;
    private ImageView ivClose;
    private OnUrlClickListener onUrlClickListener;

    public NoticeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true makes the layout a child of this view, so the lookups
        // below find its views.
        View view = LayoutInflater.from(context).inflate(R.layout.life_layout_notice, this, true);
        tvContent = view.findViewById(R.id.tvContent);
        ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewParent parent = getParent();
                // A view that is not attached has no parent, so the click then does nothing.
                if (parent != null) {
                    ((ViewGroup) parent).removeView(NoticeView.this);
                }
            }
        });
    }

    private void setUrlLinkText(CharSequence content) {
        if (!TextUtils.isEmpty(content.toString())) {
            SpannableString spannableString = HyperLinkUtil.transUrlSpan(content, Color.parseColor("#31A6FF"));
            // The listener field is read at click time, so a listener set after the text still
            // receives URLs; with none set, the click is dropped.
            HyperLinkUtil.setUrlClickListener(spannableString, (view, url) -> {
                if (onUrlClickListener != null) {
                    onUrlClickListener.onUrlClick(url);
                }
            });
        }
    }


    public void setOnUrlClickListener(OnUrlClickListener onUrlClickListener) {
        this.onUrlClickListener = onUrlClickListener;
    }

    public void setText(String content) {
        // Null or empty text is ignored and the previous text stays.
        if (!TextUtils.isEmpty(content)) {
            SpannableString spannableString = new SpannableString(content);
            setUrlLinkText(spannableString);
            // LinkMovementMethod is needed for clickable spans in a TextView to react to taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setText(spannableString);
        }
    }

    public interface OnUrlClickListener {
        void onUrlClick(String url);
    }
}
