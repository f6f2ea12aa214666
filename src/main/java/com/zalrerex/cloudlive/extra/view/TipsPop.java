/*
 * Builds a centred 300dp message popup with a fluent API. title and content set text, and cancle,
 * confirm and center each turn on one button with a click handler. A part becomes visible only
 * when it is given non-empty text, so a caller shows just the parts it names, for example new
 * TipsPop(ctx).title("Hint").confirm("OK").
 */
package com.zalrerex.cloudlive.extra.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.util.DimensionUtils;

import razerdp.basepopup.BasePopupWindow;

public class TipsPop extends BasePopupWindow {

    private TextView titleTV;
    private TextView contentTV;
    private TextView cancleTV;
    private TextView confirmTV;
    private TextView centerTV;

    public TipsPop(Context context) {
        super(context);
        // The content view is set first, so the views below can be looked up and every setter
        // can use them.
        setContentView(R.layout.pop_tips);
        titleTV = (TextView) findViewById(R.id.tv_title);
        contentTV = (TextView) findViewById(R.id.tv_content);
        cancleTV = (TextView) findViewById(R.id.tv_cancle);
        confirmTV = (TextView) findViewById(R.id.tv_confirm);
        centerTV = (TextView) findViewById(R.id.tv_center);

        setWidth(DimensionUtils.dip2px(getContext(), 300));
        setPopupGravity(Gravity.CENTER);
    }

    private boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Null or empty text leaves the title untouched; it neither hides the title nor clears earlier
     * text.
     */
    public TipsPop title(final String text) {
        if (!isEmpty(text)) {
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(text);
        }
        return this;
    }

    /**
     * Same rule as title: empty text keeps whatever the layout or an earlier call set.
     */
    public TipsPop content(final String text) {
        if (!isEmpty(text)) {
            contentTV.setVisibility(View.VISIBLE);
            contentTV.setText(text);
        }
        return this;
    }

    /**
     * The default handler only dismisses the popup; the two-argument form lets the caller do more.
     */
    public TipsPop cancle(final String text) {
        cancle(text, new OnEventListener() {
            @Override
            public void event(TipsPop pop, View view) {
                dismiss();
            }
        });
        return this;
    }

    /**
     * A null listener still shows the button, but clicks then do nothing. Each call with text
     * replaces the earlier click handler.
     */
    public TipsPop cancle(final String text, final OnEventListener onClickListener) {
        if (!isEmpty(text)) {
            cancleTV.setVisibility(View.VISIBLE);
            cancleTV.setText(text);
            // The listener receives this popup and the clicked view, so it decides for itself
            // whether to dismiss.
            cancleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.event(TipsPop.this, v);
                    }
                }
            });
        }
        return this;
    }

    /**
     * Same pattern as cancle: confirmTV gets a handler that only dismisses.
     */
    public TipsPop confirm(final String text) {
        confirm(text, new OnEventListener() {
            @Override
            public void event(TipsPop pop, View view) {
                dismiss();
            }
        });
        return this;
    }

    public TipsPop confirm(final String text, final OnEventListener onClickListener) {
        if (!isEmpty(text)) {
            confirmTV.setVisibility(View.VISIBLE);
            confirmTV.setText(text);
            confirmTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.event(TipsPop.this, v);
                    }
                }
            });
        }
        return this;
    }

    /**
     * Sets up a single middle button the same way as cancle and confirm; the caller chooses which
     * buttons appear together.
     */
    public TipsPop center(final String text) {
        center(text, new OnEventListener() {
            @Override
            public void event(TipsPop pop, View view) {
                dismiss();
            }
        });
        return this;
    }

    public TipsPop center(final String text, final OnEventListener onClickListener) {
        if (!isEmpty(text)) {
            centerTV.setVisibility(View.VISIBLE);
            centerTV.setText(text);
            centerTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.event(TipsPop.this, v);
                    }
                }
            });
        }
        return this;
    }

    /**
     * One callback type serves all three buttons, and Android's view click handling calls it on
     * the main thread.
     */
    public interface OnEventListener {
        void event(TipsPop pop, View view);
    }
}
