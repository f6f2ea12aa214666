/*
 * Detects when the soft keyboard opens and closes by showing a zero-width, full-height invisible
 * popup that the keyboard resizes. Each global layout of the popup's content compares the bottom
 * of the visible display frame with the largest bottom seen so far, and reports only the changes
 * of state to the listener. The constructor shows the popup once the anchor's window exists, and
 * dismiss stops the layout callbacks.
 */
package com.zalrerex.cloudlive.newclassiclive.widget.input;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Tells when the soft keyboard opens and closes: an invisible popup, as high as the screen and
 * resized by the keyboard, whose visible height shrinks by the keyboard's height.
 */
public class KeyboardStatePopupWindow extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View contentView;
    private OnKeyboardStateListener onKeyboardStateListener;
    /**
     * Largest visible-frame bottom seen so far, taken as the height with no keyboard; it only
     * grows.
     */
    private int maxHeight = 0;
    /**
     * Last state reported, so the listener hears each change once.
     */
    private boolean isKeyboardOpened = false;

    public KeyboardStatePopupWindow(Context context, View anchorView) {
        super(context);
        contentView = new View(context);
        setContentView(contentView);
        // Zero width keeps the popup from covering anything, while the full height gives the
        // keyboard something to shrink.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        // Resize mode makes the keyboard shrink this window, which is what onGlobalLayout
        // measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Posted because showAtLocation needs the anchor's window token; if the anchor has no
        // window by then, the popup is never shown and no events arrive.
        anchorView.post(() -> {
            if (anchorView.getWindowToken() != null) {
                showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            }
        });
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        if (rect.bottom > maxHeight) {
            maxHeight = rect.bottom;
        }
        int keyboardHeight = maxHeight - rect.bottom;
        // A change counts as the keyboard only past a quarter of the height. For example, with
        // maxHeight 2000 and a bottom of 1200, the height is 800, which is more than 500, so
        // opened; with a bottom of 1900, 100 is less than 500, so closed.
        boolean opened = keyboardHeight > maxHeight / 4;
        if (opened == isKeyboardOpened) {
            return;
        }
        isKeyboardOpened = opened;
        if (onKeyboardStateListener != null) {
            if (opened) {
                onKeyboardStateListener.onOpened(keyboardHeight);
            } else {
                onKeyboardStateListener.onClosed();
            }
        }
    }

    @Override
    public void dismiss() {
        // Removes the layout listener so that no callbacks come after the popup is gone.
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.dismiss();
    }

    public void setOnKeyboardStateListener(OnKeyboardStateListener onKeyboardStateListener) {
        this.onKeyboardStateListener = onKeyboardStateListener;
    }

    public interface OnKeyboardStateListener {
        void onOpened(int keyboardHeight);

        void onClosed();
    }
}
