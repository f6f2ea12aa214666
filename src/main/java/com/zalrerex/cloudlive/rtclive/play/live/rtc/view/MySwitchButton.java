/*
 * Lets a listener refuse a change the user makes: a tap asks it in performClick, and a change made
 * while a touch is handled, such as a thumb drag, asks it in setChecked. setChecked called from
 * code outside a touch goes straight through.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch whose tap first asks its listener: it turns only when the listener takes the new state.
 */
public class MySwitchButton extends SwitchCompat {
    private PerformClickListener performListener;
    private boolean inTouch;

    public interface PerformClickListener {
        /**
         * @return true to let the switch take isChecked
         */
        boolean getPerformClick(CompoundButton compoundButton, boolean isChecked);
    }

    public MySwitchButton(Context context) {
        super(context);
    }

    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPerformListener(PerformClickListener performListener) {
        this.performListener = performListener;
    }

    @Override
    public boolean performClick() {
        // Asked with the state the tap would give: an unchecked switch passes true, and a false
        // answer leaves it off.
        if (performListener != null && !performListener.getPerformClick(this, !isChecked())) {
            return false;
        }
        boolean wasInTouch = inTouch;
        // Cleared during the toggle so the setChecked it triggers does not ask the listener a
        // second time.
        inTouch = false;
        try {
            return super.performClick();
        } finally {
            inTouch = wasInTouch;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        inTouch = true;
        try {
            return super.onTouchEvent(ev);
        } finally {
            inTouch = false;
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (inTouch && checked != isChecked() && performListener != null
                && !performListener.getPerformClick(this, checked)) {
            // A refused change re-applies the current state, so the switch stays as it was.
            super.setChecked(isChecked());
            return;
        }
        super.setChecked(checked);
    }
}
