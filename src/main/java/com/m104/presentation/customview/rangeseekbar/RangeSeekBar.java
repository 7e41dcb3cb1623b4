/*
 * A horizontal bar with two thumbs that choose a range between min and max. The thumbs can carry an
 * indicator text drawn above them, and tick texts can be written under the bar. Dragging a thumb
 * reports onStartTrackingTouch, onRangeChanged for each move and onStopTrackingTouch; on release a
 * thumb settles on the nearest tick when the range was given a tick count. The thumbs never cross
 * and keep at least minInterval apart. setValue moves the thumbs from code (reported with
 * isFromUser false). Touch coordinates go through getEventX/getEventY so that a rotated subclass
 * can map them.
 */
package com.m104.presentation.customview.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.m104.presentation.R;

public class RangeSeekBar extends View {

    private static final int TRACK_COLOR = 0xFFD8D8D8;

    /**
     * The left thumb's value never exceeds the right one's; setValue and moveThumbTo keep them in
     * order.
     */
    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    private float minValue = 0f;
    private float maxValue = 100f;
    private float minInterval = 0f;
    /**
     * Number of equal steps the thumbs snap to on release; 0 means no snapping.
     */
    private float tickMarkNumber = 0f;
    /**
     * Spread evenly across the track whatever tickMarkNumber is.
     */
    private CharSequence[] tickMarkTextArray;

    private final float thumbRadius;
    private final float trackHeight;
    private final float textSize;
    private final int progressColor;

    /**
     * Set in onSizeChanged and inset by a thumb radius, so a thumb at min or max stays inside the
     * padding.
     */
    private float trackLeft;
    private float trackRight;
    private float trackCenterY;

    /**
     * The thumb picked on ACTION_DOWN; null between gestures, so moves without a down are ignored.
     */
    private SeekBar currTouchSeekBar;
    private OnRangeChangedListener onRangeChangedListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(12f);
        trackHeight = dp(4f);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics());
        progressColor = ContextCompat.getColor(context, R.color.pumpkin_orange);
        leftSeekBar.value = minValue;
        rightSeekBar.value = maxValue;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        onRangeChangedListener = listener;
    }

    public void setTickMarkTextArray(CharSequence[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        invalidate();
    }

    /**
     * Sets the range, the least distance between the thumbs and the number of ticks (steps) the
     * thumbs settle on; 0 ticks lets them stop anywhere. The thumbs are pulled into the new range.
     */
    public void setRange(float min, float max, float minInterval, float tickMarkNumber) {
        // valueToX divides by max - min, so an empty or reversed range is refused.
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        this.minValue = min;
        this.maxValue = max;
        // Negative interval or tick counts count as 0.
        this.minInterval = Math.max(0f, minInterval);
        this.tickMarkNumber = Math.max(0f, tickMarkNumber);
        // Re-applies the current values so they are pulled into the new range, which also reports
        // them to the listener.
        setValue(leftSeekBar.value, rightSeekBar.value);
    }

    public void setValue(float leftValue, float rightValue) {
        // Swapped arguments are put in order: setValue(80, 20) gives 20 and 80.
        float left = clamp(Math.min(leftValue, rightValue));
        float right = clamp(Math.max(leftValue, rightValue));
        // Too close: the right value is pushed up, then the left pulled down if the right hit max.
        // With 0..100 and minInterval 10, setValue(95, 98) gives 90 and 100; an interval wider
        // than the whole range leaves min and max.
        if (right - left < minInterval) {
            right = Math.min(maxValue, left + minInterval);
            left = Math.max(minValue, right - minInterval);
        }
        leftSeekBar.value = left;
        rightSeekBar.value = right;
        invalidate();
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, left, right, false);
        }
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the thumb plus, above and below it, one line of text and an 8 dp gap: at
        // density 2 with font scale 1, 48 + (24 + 16) * 2 = 128 px.
        int desiredHeight = (int) Math.ceil(thumbRadius * 2 + (textSize + dp(8f)) * 2);
        int height = resolveSize(desiredHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Passed as EXACTLY so the view takes the resolved height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        trackLeft = getPaddingLeft() + thumbRadius;
        trackRight = w - getPaddingRight() - thumbRadius;
        // Vertical centre of the area inside the padding.
        trackCenterY = (h - getPaddingTop() - getPaddingBottom()) / 2f + getPaddingTop();
    }

    private float valueToX(float value) {
        // Linear map from value to x: with the track from 24 to 424 px and range 0..100, 25 lands
        // at 124.
        return trackLeft + (trackRight - trackLeft) * (value - minValue) / (maxValue - minValue);
    }

    private float xToValue(float x) {
        // The divisor is at least 1, so a track with no width yet, or narrower than two thumb
        // radii, can't divide by zero or flip; the result is clamped, so dragging past an end pins
        // to min or max.
        float fraction = (x - trackLeft) / Math.max(1f, trackRight - trackLeft);
        return clamp(minValue + fraction * (maxValue - minValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float leftX = valueToX(leftSeekBar.value);
        float rightX = valueToX(rightSeekBar.value);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TRACK_COLOR);
        trackRect.set(trackLeft, trackCenterY - trackHeight / 2, trackRight, trackCenterY + trackHeight / 2);
        canvas.drawRoundRect(trackRect, trackHeight / 2, trackHeight / 2, paint);
        paint.setColor(progressColor);
        trackRect.set(leftX, trackCenterY - trackHeight / 2, rightX, trackCenterY + trackHeight / 2);
        // The progress strip between the thumbs is square-ended and drawn over the rounded grey
        // track.
        canvas.drawRect(trackRect, paint);

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        if (tickMarkTextArray != null && tickMarkTextArray.length > 0) {
            paint.setColor(Color.GRAY);
            // Baseline one text height below a 4 dp gap under the thumb.
            float textY = trackCenterY + thumbRadius + dp(4f) + textSize;
            for (int i = 0; i < tickMarkTextArray.length; i++) {
                CharSequence text = tickMarkTextArray[i];
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                // Texts sit evenly from trackLeft to trackRight, five texts on a 400 px track
                // every 100 px; a single text goes at the left end, and an empty one keeps its
                // slot.
                float x = tickMarkTextArray.length == 1 ? trackLeft
                        : trackLeft + (trackRight - trackLeft) * i / (tickMarkTextArray.length - 1);
                canvas.drawText(text.toString(), x, textY, paint);
            }
        }

        // Thumbs are drawn last, over track and texts; where they overlap the right thumb is on
        // top.
        drawThumb(canvas, leftSeekBar, leftX);
        drawThumb(canvas, rightSeekBar, rightX);
    }

    private void drawThumb(Canvas canvas, SeekBar seekBar, float x) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, trackCenterY, thumbRadius, paint);
        // A white disc, then a ring in the progress colour over it.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(progressColor);
        canvas.drawCircle(x, trackCenterY, thumbRadius, paint);
        if (!TextUtils.isEmpty(seekBar.indicatorText)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(progressColor);
            // Baseline 4 dp above the top of the thumb.
            canvas.drawText(seekBar.indicatorText, x, trackCenterY - thumbRadius - dp(4f), paint);
        }
    }

    protected float getEventX(MotionEvent event) {
        return event.getX();
    }

    protected float getEventY(MotionEvent event) {
        return event.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar doesn't consume the touch.
            return false;
        }
        float x = getEventX(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Takes the nearer thumb. When both sit on the same spot, a touch left of it takes
                // the left thumb and any other touch the right one.
                float leftDistance = Math.abs(x - valueToX(leftSeekBar.value));
                float rightDistance = Math.abs(x - valueToX(rightSeekBar.value));
                if (leftDistance == rightDistance) {
                    currTouchSeekBar = x < valueToX(leftSeekBar.value) ? leftSeekBar : rightSeekBar;
                } else {
                    currTouchSeekBar = leftDistance < rightDistance ? leftSeekBar : rightSeekBar;
                }
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onRangeChangedListener != null) {
                    onRangeChangedListener.onStartTrackingTouch(this, currTouchSeekBar == leftSeekBar);
                }
                // The chosen thumb jumps to the touch point at once.
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (currTouchSeekBar != null) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currTouchSeekBar != null) {
                    if (tickMarkNumber > 0) {
                        // Snapping: range 0..100 with 4 ticks has steps of 25, so 37 settles on 25
                        // and 38 on 50; moveThumbTo still enforces minInterval, which can pull the
                        // value off a tick. A cancel snaps too.
                        float step = (maxValue - minValue) / tickMarkNumber;
                        float snapped = minValue + Math.round((currTouchSeekBar.value - minValue) / step) * step;
                        moveThumbTo(snapped);
                    }
                    if (onRangeChangedListener != null) {
                        // Reported after any snap, so the listener sees the final value.
                        onRangeChangedListener.onStopTrackingTouch(this, currTouchSeekBar == leftSeekBar);
                    }
                }
                currTouchSeekBar = null;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                // Other actions, such as a second pointer, go to View's handling.
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        moveThumbTo(xToValue(x));
    }

    private void moveThumbTo(float value) {
        if (currTouchSeekBar == leftSeekBar) {
            // Held within min and right - minInterval; min wins if the two cross. With minInterval
            // 10 and the right thumb at 30, dragging the left to 35 stops it at 20.
            leftSeekBar.value = Math.max(minValue, Math.min(value, rightSeekBar.value - minInterval));
        } else {
            // Held within left + minInterval and max; max wins if the two cross.
            rightSeekBar.value = Math.min(maxValue, Math.max(value, leftSeekBar.value + minInterval));
        }
        invalidate();
        if (onRangeChangedListener != null) {
            // Reported on every move with isFromUser true, even when the clamp left the values
            // unchanged.
            onRangeChangedListener.onRangeChanged(this, leftSeekBar.value, rightSeekBar.value, true);
        }
    }

    /**
     * One thumb: its value and the text shown above it.
     */
    public static class SeekBar {
        /**
         * Set only by RangeSeekBar; callers can read it but not change it.
         */
        private float value;
        /**
         * Null or empty draws no indicator.
         */
        private String indicatorText;

        public String getIndicatorText() {
            return indicatorText;
        }

        public void setIndicatorText(String indicatorText) {
            this.indicatorText = indicatorText;
        }

        public float getValue() {
            return value;
        }
    }
}
