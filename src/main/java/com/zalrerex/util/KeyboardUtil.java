package com.zalrerex.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ScrollView;

public class KeyboardUtil {

    /**
     * Watches the window's visible area: when the soft keyboard covers part of it, the scroll
     * view scrolls the focused view into the part left and the listener is told; when it goes,
     * the listener is told again.
     */
    public static void attach(Window window, final ScrollView scrollView, final KeyboardListener listener) {
        final View decor = window.getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int covered = decor.getRootView().getHeight() - visible.bottom;
                // less than a sixth of the screen is a bar, not a keyboard
                int height = covered > decor.getRootView().getHeight() / 6 ? covered : 0;
                if (height == lastHeight) {
                    return;
                }
                lastHeight = height;
                View focused = scrollView.findFocus();
                if (height > 0 && focused != null) {
                    Rect rect = new Rect();
                    focused.getDrawingRect(rect);
                    scrollView.offsetDescendantRectToMyCoords(focused, rect);
                    scrollView.smoothScrollTo(0, Math.max(0, rect.bottom - visible.height()));
                }
                if (listener != null) {
                    listener.onKeyboardChange(height > 0, height);
                }
            }
        });
    }
}
