package com.zalrerex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear icon at its end. The icon shows while the field has focus and holds
 * text; tapping it empties the field. A focus listener set from outside still gets every focus
 * change, after the icon is updated.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * The icon: the end drawable given in the layout, or the default clear icon.
     */
    protected Drawable clearDrawable;
    /**
     * The listener set through setOnFocusChangeListener; this view itself is the one installed.
     */
    protected OnFocusChangeListener mOnFocusChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        clearDrawable = drawables[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.widget_ic_edit_clear);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearDrawableVisible(false);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mOnFocusChangeListener = l;
    }

    /**
     * Shows or hides the clear icon at the end of the field, keeping the other compound
     * drawables.
     */
    protected void setClearDrawableVisible(boolean visible) {
        if (clearDrawable == null) {
            return;
        }
        clearDrawable.setVisible(visible, false);
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Editable text = getText();
            setClearDrawableVisible(text != null && text.length() > 0);
        } else {
            setClearDrawableVisible(false);
        }
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isFocused()) {
            setClearDrawableVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && clearDrawable != null && clearDrawable.isVisible()) {
            int x = (int) event.getX();
            boolean hit;
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                hit = x >= getPaddingLeft() && x <= getPaddingLeft() + clearDrawable.getIntrinsicWidth();
            } else {
                int iconStart = getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth();
                hit = x >= iconStart && x <= getWidth() - getPaddingRight();
            }
            if (hit) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }
}
