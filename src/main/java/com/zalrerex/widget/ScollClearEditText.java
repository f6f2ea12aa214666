/*
 * Keeps an edit field with a clear icon usable inside a scrolling parent. On touch-down it claims
 * the gesture. On each move it keeps the gesture only while its own text can still scroll
 * vertically, and otherwise lets the parent intercept. On release it clears the text if the touch
 * lands near the right-hand clear icon. Focus and text callbacks show the inherited clear drawable
 * only while the field is focused and holds text.
 */
package com.zalrerex.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * <p>
 * 描述：带清除按钮并且输入框嵌套在scollView中,编辑时解决嵌套滑动冲突
 * <p>
 */
public class ScollClearEditText extends ClearEditText {

    public ScollClearEditText(Context context) {
        super(context);
    }

    public ScollClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScollClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 判断。获取当前的EditText 是否可以进行垂直方向的滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的可用高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际可用高度的差值，可以理解为用户手指可以滑动的高度
        int scrollDifference = scrollRange - scrollExtent;

        // Content exactly as tall as the visible area leaves nothing to scroll; shorter content
        // gives a negative difference and also ends false below, since scrollY is then 0.
        if (scrollDifference == 0) {
            return false;
        }

        // With content 300 px and visible 200 px the difference is 100, so scrollY 0 passes 0 < 99
        // and scrollY 50 passes 50 > 0; only a difference of 1 at the top yields false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus always hides the icon; gaining focus shows it only for non-empty text.
        boolean isVisible = false;
        if (hasFocus) {
            CharSequence text = getText();
            isVisible = text != null && text.length() > 0;
        }
        setClearDrawableVisible(isVisible);
        // The drawable is updated before the outer listener runs, so that listener sees the final
        // icon visibility.
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while unfocused leaves the icon as it is, so setting text in code does not
        // reveal the icon.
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
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the gesture on down stops the scrolling parent from stealing it before
                // any movement shows a direction.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Re-evaluated on every move, so once the text hits its scroll limit the parent
                // can take over mid-gesture.
                if (!canVerticalScroll(this)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release always hands interception back to the parent for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                //是否点中清除图标
                boolean isTouchedDrawable = false;

                // The hit zone runs from 1.5 icon widths left of the right padding to 0.5 widths
                // past it: width 600, padding 20 and icon 40 give 520 <= x < 600.
                if (clearDrawable != null && clearDrawable.isVisible()) {
                    int x = (int) event.getX();
                    int drawableWidth = clearDrawable.getIntrinsicWidth();
                    //防止因触屏误触的问题，触屏区域放大比实际的宽一些
                    isTouchedDrawable =
                            x >= (getWidth() - getPaddingRight() - 1.5 * drawableWidth) &&
                                    x < ((getWidth() - getPaddingRight()) + drawableWidth * 0.5);
                }

                if (isTouchedDrawable) {
                    // Clearing while focused triggers onTextChanged with empty text, which hides
                    // the icon again.
                    setText("");
                }
                break;
            default:
                break;
        }
        // The event is still passed on, so cursor placement and text scrolling keep working.
        return super.onTouchEvent(event);
    }
}
