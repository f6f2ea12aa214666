/*
 * Draws the scan overlay on top of the preview: a dim mask outside a centered square, a thin
 * border, four corner marks and a line that moves down the square. CaptureHelper calls
 * drawViewfinder on each frame request, and onDraw itself schedules a redraw of the square every
 * 20 ms, so the line keeps moving while the view is drawn.
 */
package com.zalrerex.libqrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zalrerex.libqrcode.camera.CameraManager;

/**
 * 扫码取景框：遮住框外区域，画出框的四角和上下移动的扫描线
 */
public class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0x7FFFFFFF;
    private static final int CORNER_COLOR = 0xFF1791FB;
    private static final int LASER_COLOR = 0xFF1791FB;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Distance of the scan line below the square's top in pixels; kept between draws and advanced
     * 2 dp each draw.
     */
    private int laserOffset;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 刷新取景框
     */
    public void drawViewfinder() {
        invalidate();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is zero and there is no square to draw.
        if (width == 0 || height == 0) {
            return;
        }
        // Same centered 5/8 square as CameraManager uses, but computed on the view's own size.
        Rect frame = CameraManager.getFramingRect(width, height);

        // 框外遮罩
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four rectangles cover the top band, the left and right sides of the square and the
        // bottom band, leaving the square clear.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        // 边框
        paint.setStyle(Paint.Style.STROKE);
        // Border one dp wide, but never thinner than one pixel on low-density screens.
        paint.setStrokeWidth(Math.max(1f, density));
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);

        // 四角
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(CORNER_COLOR);
        int cornerLength = dp(16);
        int cornerWidth = dp(4);
        // Each corner is two rectangles, 16 dp long and 4 dp thick, forming an L along the
        // square's edges.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // 扫描线
        int laserHeight = dp(2);
        // At least 1 so the modulo below never divides by zero. Example: a 450-pixel square at
        // density 2 gives travel 446 and steps of 4 pixels, so the line wraps back to the top
        // after about 112 draws.
        int travel = Math.max(1, frame.height() - laserHeight);
        laserOffset = (laserOffset + dp(2)) % travel;
        paint.setColor(LASER_COLOR);
        int laserTop = frame.top + laserOffset;
        // Inset by the corner thickness so the line does not cover the corner marks.
        canvas.drawRect(frame.left + cornerWidth, laserTop, frame.right - cornerWidth, laserTop + laserHeight, paint);

        // Only the square is redrawn for the animation, not the mask.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
