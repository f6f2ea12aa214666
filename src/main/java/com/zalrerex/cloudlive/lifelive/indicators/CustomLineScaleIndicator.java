/*
 * Draws three vertical rounded bars whose heights pulse in a staggered wave, as a loading
 * indicator on the Indicator base class. onCreateAnimators builds one endless animator per bar
 * that writes into scaleYFloats and requests a redraw, and draw reads those scales on every frame.
 * A gradient set through setGradientShader is put on the paint at the next draw only, and calling
 * the setter again re-arms it.
 */
package com.zalrerex.cloudlive.lifelive.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wang.avi.Indicator;

import java.util.ArrayList;

public class CustomLineScaleIndicator extends Indicator {
    public static final float SCALE = 1.0f;
    private LinearGradient mGradientShader;

    //每条线的纵向缩放
    float[] scaleYFloats = new float[]{SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // With w as this width, the bars are w wide and centered at 1.5w, 3.5w and 5.5w, so they
        // span w–2w, 3w–4w and 5w–6w with gaps of w.
        float width = getWidth() / 7;
        float lineCenter = getHeight() / 2;
        // The flag keeps the shader from being set again on every frame.
        if (mGradientShader != null && !mSetedGradientShader) {
            paint.setShader(mGradientShader);
            mSetedGradientShader = true;
        }

        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(2 * width + 2 * width * i - width / 2, lineCenter);
            canvas.scale(1, scaleYFloats[i]);
            // Before scaling, the bar covers 80% of the height (±height/2.5); because the canvas
            // is already moved to the vertical center, the scale shrinks it toward the middle.
            RectF rectF = new RectF(-width / 2, -getHeight() / 2.5f, width / 2, getHeight() / 2.5f);
            canvas.drawRoundRect(rectF, 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // The delays are in reverse bar order, so the third bar moves first and the wave runs
        // right to left.
        long[] delays = new long[]{500, 250, 0};
        for (int i = 0; i < 3; i++) {
            final int index = i;

            // Each bar scales 1 → 0.4 → 1 over 1000 ms, and a repeat count of -1 loops forever.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // index is a final copy of i so that each listener updates its own bar.
                    scaleYFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }

    private boolean mSetedGradientShader = false;

    /**
     * Clearing the flag makes draw apply the new gradient on the next frame.
     */
    public void setGradientShader(LinearGradient gradientShader) {
        mSetedGradientShader = false;
        mGradientShader = gradientShader;
    }
}
