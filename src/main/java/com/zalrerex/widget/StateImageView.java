/*
 * Shows one of several bitmaps chosen by an integer state. The bitmaps are decoded once from XML
 * icon attributes when the view is built, and the starting state also comes from XML. setState
 * stores the new state and swaps in the bitmap for it. The running state has no bitmap of its own,
 * so it keeps showing whatever was set last.
 */
package com.zalrerex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StateImageView extends AppCompatImageView {
    /**
     * 状态
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {STATE_IDLE, STATE_RUNNING, STATE_PAUSE, STATE_WAIT, STATE_ERROR, STATE_COMPLETED})
    public @interface StateType {
    }

    /**
     * Values match the StateType annotation and the integer read from XML; any other int is still
     * accepted by setState.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_WAIT = 3;
    public static final int STATE_ERROR = 4;
    public static final int STATE_COMPLETED = 5;

    /**
     * 状态
     */
    int state = STATE_IDLE;
    /**
     * 开始bitmap
     */
    private Bitmap startBmp;
    /**
     * 暂停bitmap
     */
    private Bitmap pauseBmp;
    /**
     * 等待
     */
    private Bitmap waitBmp;
    /**
     * 完成
     */
    private Bitmap completedBmp;
    /**
     * 失败bitmap
     */
    private Bitmap errorBmp;

    /**
     * 当前显示的bitmap
     */
    private Bitmap bmp;

    public StateImageView(Context context) {
        this(context, null);
    }

    public StateImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateImageView, defStyleAttr, 0);
        try {
            // The XML value wins over the default field value STATE_IDLE.
            state = typedArray.getInteger(R.styleable.StateImageView_state, state);

            // -1 marks an absent attribute, so only the icons given in XML are decoded and the
            // rest stay null.
            int startIcon = typedArray.getResourceId(R.styleable.StateImageView_startIcon, -1);
            int pauseIcon = typedArray.getResourceId(R.styleable.StateImageView_pauseIcon, -1);
            int waitIcon = typedArray.getResourceId(R.styleable.StateImageView_waitIcon, -1);
            int completedIcon = typedArray.getResourceId(R.styleable.StateImageView_completedIcon, -1);
            int errorIcon = typedArray.getResourceId(R.styleable.StateImageView_errorIcon, -1);

            startBmp = startIcon != -1 ? BitmapFactory.decodeResource(getResources(), startIcon) : null;
            pauseBmp = pauseIcon != -1 ? BitmapFactory.decodeResource(getResources(), pauseIcon) : null;
            waitBmp = waitIcon != -1 ? BitmapFactory.decodeResource(getResources(), waitIcon) : null;
            completedBmp = completedIcon != -1 ? BitmapFactory.decodeResource(getResources(), completedIcon) : null;
            errorBmp = errorIcon != -1 ? BitmapFactory.decodeResource(getResources(), errorIcon) : null;
        } finally {
            // Recycled in finally so the attribute array is returned even if decoding throws.
            typedArray.recycle();
        }

        // Runs after every bitmap is decoded, so the first image already matches the XML state.
        setState(state);
    }


    public int getState() {
        return state;
    }

    /**
     * 设置状态
     *
     * @param state
     */
    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_IDLE:
                bmp = startBmp;
                break;
            case STATE_RUNNING:
                // Leaves bmp untouched: IDLE then RUNNING still shows the start bitmap, and a view
                // created in RUNNING has a null bmp.
                break;
            case STATE_PAUSE:
                bmp = pauseBmp;
                break;
            case STATE_WAIT:
                bmp = waitBmp;
                break;

            case STATE_ERROR:
                bmp = errorBmp;
                break;
            case STATE_COMPLETED:
                bmp = completedBmp;

                break;
            default:
                // Unknown values also keep the previous bitmap while still being stored as the
                // state.
                break;
        }
        // A null bitmap, from a missing icon or RUNNING at creation, clears the displayed image.
        setImageBitmap(bmp);

    }
}
