/*
 * Draws a square countdown dial: a filled disc, a full ring and a clockwise arc whose share of the
 * ring is the remaining seconds over totalTime, with mm:ss text in the middle. Callers set
 * totalTime as the arc's full length and duration as the seconds to count, then call start(). A
 * CountDownTimer then updates total each second, redraws and forwards ticks and finish to
 * OnTimeListener. pause() cancels the timer and copies the remaining seconds back into duration,
 * so the next start() resumes from there. Status selects whether pause text, completion text or
 * the plain dial is drawn.
 */
package com.zalrerex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimerView extends View {
    /**
     * on change listener
     */
    private OnTimeListener onTimeListener;
    //counter
    private CountDownTimer countDownTimer;

    /**
     * total is the seconds currently shown, duration the seconds the next start() counts from, and
     * totalTime the denominator of the arc fraction.
     */
    private int total = 0;
    private int duration = 0;
    private int totalTime;

    private static final int STATE_IDLE = 0;
    private static final int STATE_START = 1;
    private static final int STATE_PAUSE = 2;
    private static final int STATE_COMPLETE = 3;

    private int status = STATE_IDLE;
    //环形背景颜色
    private int bgColor = Color.parseColor("#FFFFFF");
    //已完成环形圆形色
    private int finishedCircleColor = Color.parseColor("#BDC0BA");
    //未完成圆形色
    private int unfishedCircleColorC = Color.parseColor("#4285f4");
    //时间文本颜色
    private int timeTextColor = Color.parseColor("#333333");

    //暂停文本颜色
    private int pauseTextColor = Color.parseColor("#333333");

    //完结文本颜色
    private int finishTextColor = Color.parseColor("#333333");

    //环形线宽
    private int padding = 10;
    //暂停文本
    private String pauseText;
    //完结文本
    private String finishedText;
    //时间文本大小
    private int timeTextSize;
    //暂停文本大小
    private int pauseTextSize;
    //完结文本大小
    private int finishTextSize;
    //暂停文本偏移
    private float pauseOffset = 5;
    /**
     * Extra vertical shift added to the time text baseline.
     */
    private float timeOffsetY = 0;

    private Paint bgPaint;
    /**
     * blankPaint strokes in the unfinished color and timerPaint in the finished color; reverse
     * swaps which one draws the arc.
     */
    private Paint blankPaint;
    private Paint timePaint;
    private Paint timerPaint;
    private Paint pauseTextPaint;
    private Paint finishTextPaint;
    private RectF rectF;
    /**
     * Filled by onSizeChanged; they stay 0 until the first layout.
     */
    private int centerX, centerY, radius;
    private boolean isDraw = false;
    private boolean reverse = false;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Seconds become milliseconds formatted in UTC so no local offset shifts the clock: 125 gives
     * "02:05", and 3725 gives "02:05" too because only minutes within the hour appear.
     */
    private String displayDuration(long duration) {
        if (duration < 0) {
            return "";
        }

        String displayMiao;
        SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date(duration * 1000);
        displayMiao = timeFormat.format(date);

        return displayMiao;
    }

    private void drawCompleteArc(Canvas canvas) {
        // Full ring in the finished color, starting at 3 o'clock.
        canvas.drawArc(rectF, 0, 360, false, timerPaint);
    }

    private void drawCompleteText(Canvas canvas) {
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        finishTextPaint.getFontMetrics(fontMetrics);
        // 文字垂直居中
        float baseLine = centerY - (fontMetrics.descent + fontMetrics.ascent) / 2;
        canvas.drawText(finishedText, centerX, baseLine, finishTextPaint);
    }

    private void drawPauseText(Canvas canvas) {
        if (TextUtils.isEmpty(pauseText)) {
            return;
        }

        // 文字垂直居中
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        pauseTextPaint.getFontMetrics(fontMetrics);
        // Half the glyph offset of the pause paint, used like the centering step in
        // drawCompleteText.
        float iconHeight = (fontMetrics.descent + fontMetrics.ascent) / 2;

        // 获取时间文字的偏移值
        Paint.FontMetrics fontMetricsTime = new Paint.FontMetrics();
        timePaint.getFontMetrics(fontMetricsTime);
        // Half the full height of the time text, pushing the pause text below the centered time,
        // then pauseOffset adds more spacing.
        float offset = (fontMetricsTime.descent - fontMetricsTime.ascent) / 2;

        float baseLine = centerY - iconHeight + offset + pauseOffset;
        canvas.drawText(pauseText, centerX, baseLine, pauseTextPaint);
    }

    /**
     * draw time
     */
    private void drawTime(Canvas canvas) {
        // A zero total draws no text, so "00:00" never appears.
        if (total == 0) {
            return;
        }

        // 文字垂直居中
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        timePaint.getFontMetrics(fontMetrics);
        float baseline = centerY - (fontMetrics.descent + fontMetrics.ascent) / 2 + timeOffsetY;

        canvas.drawText(displayDuration(total), centerX, baseline, timePaint);
    }

    private void drawUnCompleteArc(Canvas canvas) {
        if (totalTime == 0) {
            return;
        }
        // 30 of 60 seconds gives 180 degrees, drawn clockwise from 12 o'clock.
        float sweepAngle = total / ((float) totalTime) * 360;
        canvas.drawArc(rectF, -90, sweepAngle, false, blankPaint);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimerView, defStyleAttr, 0);
        try {

            bgColor = typedArray.getColor(R.styleable.TimerView_tm_bg_color, bgColor);

            finishedCircleColor = typedArray.getColor(R.styleable.TimerView_tm_complete_circle_color, finishedCircleColor);
            unfishedCircleColorC = typedArray.getColor(R.styleable.TimerView_tm_un_complete_circle_color, unfishedCircleColorC);
            timeTextColor = typedArray.getColor(R.styleable.TimerView_tm_time_text_color, timeTextColor);

            pauseTextColor = typedArray.getColor(R.styleable.TimerView_tm_pause_text_color, pauseTextColor);
            finishTextColor = typedArray.getColor(R.styleable.TimerView_tm_complete_text_color, finishTextColor);
            // padding is the ring's stroke width, 3dp unless set in XML.
            padding = typedArray.getDimensionPixelOffset(R.styleable.TimerView_tm_circle_stoke, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()));
            timeTextSize = typedArray.getDimensionPixelOffset(R.styleable.TimerView_tm_time_text_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));

            pauseTextSize = typedArray.getDimensionPixelOffset(R.styleable.TimerView_tm_pause_text_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
            finishTextSize = typedArray.getDimensionPixelOffset(R.styleable.TimerView_tm_complete_text_size, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));

            // Both offsets are read as whole pixels; pauseOffset defaults to 14sp.
            pauseOffset = typedArray.getDimensionPixelOffset(R.styleable.TimerView_tm_time_pause_offset, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
            timeOffsetY = typedArray.getDimensionPixelOffset(R.styleable.TimerView_tm_time_offsetY, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0, context.getResources().getDisplayMetrics()));

            pauseText = typedArray.getString(R.styleable.TimerView_tm_pause_text);
            finishedText = typedArray.getString(R.styleable.TimerView_tm_complete_text);
            reverse = typedArray.getBoolean(R.styleable.TimerView_tm_time_reverse, false);
        } finally {
            typedArray.recycle();
        }


        // Its bounds are set only in onSizeChanged.
        rectF = new RectF();

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgColor);

        blankPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blankPaint.setColor(unfishedCircleColorC);
        blankPaint.setStyle(Paint.Style.STROKE);
        blankPaint.setStrokeWidth(padding);

        timerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timerPaint.setColor(finishedCircleColor);
        timerPaint.setStyle(Paint.Style.STROKE);
        timerPaint.setStrokeWidth(padding);

        timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timePaint.setStyle(Paint.Style.FILL);
        timePaint.setTextAlign(Paint.Align.CENTER);
        timePaint.setTextSize(timeTextSize);
        timePaint.setColor(timeTextColor);

        // Copying timePaint keeps its centered, filled, anti-aliased setup; only size and color
        // change.
        pauseTextPaint = new Paint(timePaint);
        pauseTextPaint.setTextSize(pauseTextSize);
        pauseTextPaint.setColor(pauseTextColor);

        finishTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        finishTextPaint.setStyle(Paint.Style.FILL);
        finishTextPaint.setTextAlign(Paint.Align.CENTER);
        finishTextPaint.setTextSize(finishTextSize);
        finishTextPaint.setColor(finishTextColor);

    }

    private void initCountDownTimer() {
        // The extra 500 ms keeps truncation to whole seconds from losing one: with duration 10 the
        // first tick sees about 10500 ms and shows 10, the next about 9500 and shows 9.
        countDownTimer = new CountDownTimer(duration * 1000 + 500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated.
                total = (int) (millisUntilFinished / 1000);

                invalidate();

                if (onTimeListener != null) {
                    onTimeListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // total keeps the last tick's value, and onDraw then draws completion text, or the
                // time if no completion text is set.
                status = STATE_COMPLETE;
                invalidate();
                if (onTimeListener != null) {
                    onTimeListener.onFinish();
                }
            }
        };
    }

    /**
     * Only changes status and redraws; countDownTimer is not touched, so its ticks and onFinish
     * still arrive.
     */
    public void complete() {
        status = STATE_COMPLETE;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is cancelled and dropped on detach; start() creates a fresh one.
        if (countDownTimer == null) {
            return;
        }
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //draw background
        canvas.drawCircle(centerX, centerY, radius, bgPaint);

        if (status != STATE_COMPLETE) {

            // A zero totalTime stops drawing after the background, avoiding a divide by zero; no
            // ring, time or pause text is drawn.
            if (totalTime == 0) {
                return;
            }
            float sweepAngle;
            // With 15 of 60 seconds left, forward mode sweeps 90 degrees in the unfinished color
            // over a finished ring, and reverse sweeps 270 degrees in the finished color over an
            // unfinished ring.
            float timePercent = total / ((float) totalTime);
            if (reverse) {
                sweepAngle = (1 - timePercent) * 360;
            } else {
                sweepAngle = timePercent * 360;
            }

            canvas.drawArc(rectF, 0, 360, false, reverse ? blankPaint : timerPaint);
            // -90 starts the arc at 12 o'clock; positive sweeps run clockwise.
            canvas.drawArc(rectF, -90, sweepAngle, false, reverse ? timerPaint : blankPaint);

            drawTime(canvas);
        }

        // Pause text is drawn over the ring and time already painted above.
        if (status == STATE_PAUSE && !TextUtils.isEmpty(pauseText)) {

            drawPauseText(canvas);
        } else if (status == STATE_COMPLETE) {
            if (!TextUtils.isEmpty(finishedText)) {
                // Completion with text shows a full finished ring plus the text; without text,
                // only the disc and the last time value are drawn.
                canvas.drawArc(rectF, 0, 360, false, timerPaint);
                drawCompleteText(canvas);
            } else {
                drawTime(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // The smaller of the two sizes is used for both sides, so the dial is always square.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        //画笔边缘间隙
        int paddingInCircle = padding / 2;
        centerX = w / 2;
        centerY = h / 2;
        rectF.set(paddingInCircle, paddingInCircle, w - paddingInCircle, h - paddingInCircle);
        radius = Math.min(w, h) / 2;
    }

    /**
     * pause
     */
    public void pause() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        status = STATE_PAUSE;
        // Saving the remaining seconds into duration lets the next start() continue from here
        // instead of from the original length.
        duration = total;
        invalidate();
    }

    /**
     * set time
     *
     * @param duration
     */
    public void setDuration(int duration) {
        // Sets the shown and the countdown seconds but starts nothing and does not redraw.
        this.total = duration;
        this.duration = duration;
    }

    public void setOnTimeListener(OnTimeListener onTimeListener) {
        this.onTimeListener = onTimeListener;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    /**
     * Denominator of the arc fraction; 0 hides the ring and the time.
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * start
     */
    public void start() {
        //if duration is not positive, return
        if (duration <= 0) {
            return;
        }
        // Cancels any earlier timer first, so only one timer updates total.
        stop();
        initCountDownTimer();
        countDownTimer.start();
        status = STATE_START;
    }

    /**
     * stop
     */
    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Does not reset total or redraw; the next onDraw still shows the last total.
        status = STATE_IDLE;
    }

    /**
     * Both callbacks come from the CountDownTimer after total and status have been updated and a
     * redraw requested.
     */
    public interface OnTimeListener {
        /**
         * timer tick
         *
         * @param millisUntilFinished left time
         */
        void onTick(long millisUntilFinished);

        /**
         * finish callback
         */
        void onFinish();
    }
}
