/*
 * Text view based on MediumTv that draws its text twice at the same spot, first as an outline with
 * a stroke paint, then filled in the current text color on top, producing outlined text. Stroke
 * color and width come from StrokeMediumTv styleable indices 0 and 1, defaulting to black and 5.
 * onDraw does not call the superclass, so this single centered line replaces the normal text
 * drawing.
 */
package com.galrodex.zaldador.widget.textView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.galrodex.zaldador.R;

public class StrokeMediumTv extends MediumTv{
    /**
     * The white initializer is replaced in init by the attribute value or black.
     */
    private int strokeColor=Color.WHITE;
    private Paint strokePaint;
    private Paint fillPaint;
    private float strokeWidth=5f;

    /**
     * Delegates with null attrs, so init reads only the defaults.
     */
    public StrokeMediumTv(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs){
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.StrokeMediumTv);
        strokeColor=typedArray.getColor(0, Color.BLACK);
        strokeWidth=typedArray.getDimension(1, 5f);
        typedArray.recycle();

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

    public StrokeMediumTv(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Paints are refreshed on every draw so later changes to text size, color or typeface take
        // effect.
        strokePaint.setColor(strokeColor);
        strokePaint.setTextSize(getTextSize());
        strokePaint.setTypeface(getTypeface());

        String text=getText().toString();
        // Centers horizontally in the full width, ignoring padding and gravity: width 200 and text
        // width 80 give x = 60.
        float x=(getWidth()-strokePaint.measureText(text))/2;
        // Baseline that centers the text vertically; getHeight()/2 is integer division. Height
        // 100, descent 5 and ascent -20 give 50 + 12.5 - 5 = 57.5.
        float y=getHeight()/2+(strokePaint.descent()-strokePaint.ascent())/2-strokePaint.descent();

        canvas.drawText(text, x, y, strokePaint);

        fillPaint.setColor(getCurrentTextColor());
        fillPaint.setTextSize(getTextSize());
        fillPaint.setTypeface(getTypeface());

        // The fill is drawn after the stroke so it covers the inner half of the outline.
        canvas.drawText(text, x, y, fillPaint);
    }
}
