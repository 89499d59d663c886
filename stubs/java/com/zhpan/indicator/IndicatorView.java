// Stand-in for zhpan viewpagerindicator's IndicatorView (com.zhpan.indicator, not served): draws one
// slider per page in a row, the current one in the checked color and width. Style 0 draws round
// sliders, any other style rounded bars; the slide mode (the animation between pages) is kept but
// the slider jumps.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.base.IIndicator;

/**
 * The setters store the state the view draws from: changes to widths, height and gap call
 * requestLayout, while page, style and colour changes call invalidate. onMeasure sizes a row of
 * pageSize sliders, and onDraw paints them left to right from the left padding, centred
 * vertically.
 */
public class IndicatorView extends View implements IIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pageSize;
    private int current;
    private int style;
    private int slideMode;
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int normalWidth;
    private int checkedWidth;
    private int sliderHeight;
    private int gap;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        normalWidth = checkedWidth = sliderHeight = Math.round(8 * density);
        gap = normalWidth;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (current >= pageSize) {
            current = 0;
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
    }

    @Override
    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    @Override
    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    @Override
    public void setSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        requestLayout();
    }

    @Override
    public void setSliderHeight(int height) {
        this.sliderHeight = height;
        requestLayout();
    }

    @Override
    public void setSliderGap(int gap) {
        this.gap = gap;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 pages, 8 px sliders and an 8 px gap, the width is 2 * (8 + 8) + 8 = 40 px, plus
        // padding.
        int width = pageSize <= 0 ? 0
                : (pageSize - 1) * (normalWidth + gap) + checkedWidth;
        int height = style == 0 ? Math.max(normalWidth, checkedWidth) : sliderHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 1) {
            return;
        }
        float x = getPaddingLeft();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == current;
            int w = checked ? checkedWidth : normalWidth;
            paint.setColor(checked ? checkedColor : normalColor);
            if (style == 0) {
                canvas.drawCircle(x + w / 2f, centerY, w / 2f, paint);
            } else {
                rect.set(x, centerY - sliderHeight / 2f, x + w, centerY + sliderHeight / 2f);
                canvas.drawRoundRect(rect, sliderHeight / 2f, sliderHeight / 2f, paint);
            }
            x += w + gap;
        }
    }
}
