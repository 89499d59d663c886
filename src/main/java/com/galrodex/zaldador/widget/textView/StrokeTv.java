/*
 * AppCompatTextView subclass that draws its text twice at the same spot, first as an outline with
 * a stroke paint, then filled in the current text color on top, producing outlined text. Stroke
 * color and width come from StrokeTv styleable indices 0 and 1, defaulting to black and 5. onDraw
 * does not call the superclass, so the view shows one centered line drawn by this code instead of
 * the normal text drawing.
 */
package com.galrodex.zaldador.widget.textView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.galrodex.zaldador.R;

public class StrokeTv extends AppCompatTextView {
    /**
     * Replaced in init by the attribute value or black.
     */
    private int strokeColor = Color.WHITE;
    private Paint strokePaint;
    private Paint fillPaint;
    private float strokeWidth = 5f;

    public StrokeTv(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTv);
        // Guarded so a null array leaves the field defaults and skips recycle.
        if (typedArray != null) {
            strokeColor = typedArray.getColor(0, Color.BLACK);
            strokeWidth = typedArray.getDimension(1, 5f);
            typedArray.recycle();
        }
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setTextSize(getTextSize());

        fillPaint = new Paint();
        fillPaint.setColor(getCurrentTextColor());
        fillPaint.setTextSize(getTextSize());
        fillPaint.setAntiAlias(true);
    }

    public StrokeTv(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Paint settings are refreshed on each draw so later text size, color or typeface changes
        // are used.
        strokePaint.setColor(strokeColor);
        strokePaint.setTextSize(getTextSize());
        strokePaint.setTypeface(getTypeface());
        String text = getText().toString();
        // Horizontal centering ignores padding and gravity: width 300 and text width 100 give x =
        // 100.
        float x = (getWidth() - strokePaint.measureText(text)) / 2;
        // getHeight()/2 is integer division; height 61, descent 4 and ascent -16 give 30 + 10 - 4
        // = 36 as the baseline.
        float y = getHeight() / 2 + (strokePaint.descent() - strokePaint.ascent()) / 2 - strokePaint.descent();
        canvas.drawText(text, x, y, strokePaint);

        fillPaint.setColor(getCurrentTextColor());
        fillPaint.setTextSize(getTextSize());
        fillPaint.setTypeface(getTypeface());
        // The fill is drawn last so it sits above the outline.
        canvas.drawText(text, x, y, fillPaint);
    }
}
