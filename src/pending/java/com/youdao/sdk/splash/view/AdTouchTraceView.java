/*
 * Tracks single-finger gestures on this layout, drawing a smoothed stroke along the finger's path
 * and turning either a quick tap or a swipe within slideAngle into a performed click. onTouchEvent
 * records the down point, the time and the start-area check. It extends the path and the moved
 * flag on each move, and on up or any other action hands off to finishTouch. finishTouch decides
 * whether to call callOnClick and then clears the per-gesture state through reset. The click
 * happens only when the gesture began inside startArea and either supportClick allows taps or the
 * swipe direction passes the angle test.
 */
package com.youdao.sdk.splash.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.youdao.sdk.R;

public class AdTouchTraceView extends LinearLayout {
    /**
     * hasTrace is already true when the constructors call init, so construction creates this path
     * and tracePaint; setHasTrace afterwards only stops the path from growing or being reset.
     */
    public Path tracePath;
    public Paint tracePaint;

    public float downX = 0;
    public float downY = 0;

    public float lastX = 0;
    public float lastY = 0;
    public boolean supportClick = false;
    public boolean hasTrace = true;

    public View startArea = null;
    /**
     * Recomputed by checkStartArea on every down event and left alone by reset, so it always
     * describes where the current gesture started.
     */
    public boolean inStartArea = true;

    public void setHasTrace(boolean hasTrace) {
        this.hasTrace = hasTrace;
    }

    /**
     * Width in degrees of the upward cone accepted as a swipe: 0 turns swiping off and 360 accepts
     * any direction.
     */
    public int slideAngle;
    public int touchSlop;
    public boolean moved = false;
    public long downTime;
    /**
     * Longest press, in milliseconds, that still counts as a tap when the finger has not moved
     * past touchSlop.
     */
    public final int tapTimeout = ViewConfiguration.getTapTimeout();
    public boolean clicked = false;

    public AdTouchTraceView(Context context) {
        super(context);
        init(context);
    }

    public AdTouchTraceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdTouchTraceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setSlideAngle(int slideAngle) {
        this.slideAngle = slideAngle;
    }

    /**
     * Clears what one gesture leaves behind so the next down starts fresh; the drawn stroke is
     * removed and redrawn only while tracing is on.
     */
    public final void reset() {
        if (hasTrace) {
            tracePath.reset();
            invalidate();
        }
        downTime = 0;
        clicked = false;
        moved = false;
    }

    /**
     * A down point, in this view's own coordinates, counts only inside startArea's visible rect,
     * edges included; with no startArea set, every gesture qualifies.
     */
    public final void checkStartArea(float x, float y) {
        if (startArea == null) {
            inStartArea = true;
            return;
        }

        Rect rect = new Rect();
        startArea.getGlobalVisibleRect(rect);
        // The global rect is in window coordinates: move it into this view's coordinates.
        int[] location = new int[2];
        getLocationInWindow(location);
        rect.offset(-location[0], -location[1]);
        inStartArea = x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }

    public final void init(Context context) {
        if (hasTrace) {
            tracePath = new Path();

            tracePaint = new Paint();
            tracePaint.setAntiAlias(true);
            tracePaint.setColor(context.getResources().getColor(R.color.youdao_adsdk_color_touch_trace));
            tracePaint.setStyle(Paint.Style.STROKE);
            tracePaint.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.youdao_adsdk_touch_trace_stroke_width));
            tracePaint.setStrokeCap(Paint.Cap.ROUND);
        }

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setStartArea(View area) {
        startArea = area;
    }

    public void setIsSupportClick(boolean supportClick) {
        this.supportClick = supportClick;
    }

    /**
     * 向上滑动且斜率超过由滑动角度换算的阈值时视为有效滑动
     */
    public final boolean isSlideGesture(MotionEvent event) {
        if (slideAngle == 0) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();
        float dx = Math.abs(x - downX);
        float dy = downY - y;
        // Movements under 5 px on both axes are not a swipe, so a tap never reaches the angle
        // test.
        if (dx < 5 && Math.abs(dy) < 5) {
            return false;
        }

        if (slideAngle == 360) {
            return true;
        }
        // A purely vertical move is decided by its sign alone, with upward accepted, instead of
        // dividing by a zero dx.
        if (dx == 0) {
            return dy > 0;
        }
        float fangle = dy / dx;
        // Half of the rejected angle, measured up from horizontal, computed with integer division.
        // slideAngle 90 gives 45 and tan 1, so dx 10, dy 20 (ratio 2) passes while dx 20, dy 10
        // fails. slideAngle 120 gives 30 and a threshold near 0.577. Downward moves give a
        // negative ratio, which fails whenever slideAngle is under 180.
        float realAngle = (180 - slideAngle) / 2;
        return fangle > Math.tan(Math.toRadians(realAngle));
    }

    public final void finishTouch(MotionEvent event) {
        // Taps count only when supportClick is set; the swipe test uses the final event's
        // coordinates, so a cancel event can also lead to the click.
        if (inStartArea && ((supportClick && clicked) || isSlideGesture(event))) {
            callOnClick();
        }
        reset();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A ViewGroup runs onDraw before drawing its children, so child views cover the stroke.
        canvas.drawPath(tracePath, tracePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (hasTrace) {
                tracePath.moveTo(x, y);
            }
            lastX = x;
            lastY = y;

            downX = x;
            downY = y;
            downTime = System.currentTimeMillis();
            checkStartArea(downX, downY);

            // Claiming the down event is what makes the framework deliver the following move and
            // up events to this view.
            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Each move ends the curve at the midpoint between the previous and current points,
            // with the previous point as control, giving a smooth stroke instead of straight
            // segments; the final half-segment is never drawn.
            float midX = (x + lastX) / 2;
            float midY = (y + lastY) / 2;
            if (hasTrace) {
                tracePath.quadTo(lastX, lastY, midX, midY);
                invalidate();
            }
            lastX = x;
            lastY = y;
            // Once either axis exceeds touchSlop the gesture can no longer become a tap, even if
            // the finger comes back.
            if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                moved = true;
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_UP){
            long endTime = System.currentTimeMillis();
            // A press lasting tapTimeout or longer is not a tap, even with no movement.
            if (!moved && (endTime - downTime) < tapTimeout){
                clicked = true;
            }

            finishTouch(event);
        }
        else {
            // Any other action, such as a cancel, also ends the gesture through finishTouch.
            finishTouch(event);
        }

        return super.onTouchEvent(event);
    }
}
