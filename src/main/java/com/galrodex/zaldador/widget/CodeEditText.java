/*
 * A fixed-length code-entry field. It hides the EditText's own text and instead draws one stroke
 * box per allowed character, a focused-state box at the next input position, and each typed
 * character centred in its box. Styled attributes set the box size, spacing, drawable, length and
 * whether the keyboard hides itself; a missing drawable makes the constructor throw. Every text
 * change notifies the change listener, and the finish listener is called when the length reaches
 * the maximum.
 */
package com.galrodex.zaldador.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.galrodex.zaldador.R;

public class CodeEditText extends androidx.appcompat.widget.AppCompatEditText {
    private final Rect mRect = new Rect();


    //回调接口
    private OnTextChangeListener mOnTextChangeListener;
    private OnTextFinishListener mOnInputFinishListener;

    private int mTextColor;
    private int mMaxLength = 4;        //最大输入长度
    private int mStrokeHeight;
    private int mStrokeWidth;
    private int mStrokePadding = 20;
    private Drawable mStrokeDrawable;    //自定义描边

    private boolean autoCodeKeyboard;

    private Context mContext;

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = a.getIndex(i);
            // Attribute positions are matched by number. They follow the order of entries in
            // R.styleable.CodeEditText, so reordering the declared attributes changes which field
            // receives each value.
            if (index == 2) {    //设置高
                mStrokeHeight = (int) a.getDimension(index, 60);
            } else if (index == 5) {    //设置宽
                mStrokeWidth = (int) a.getDimension(index, 60);
            } else if (index == 4) {    //设置间距
                mStrokePadding = (int) a.getDimension(index, 20);
            } else if (index == 1) {    //设置背景框
                mStrokeDrawable = a.getDrawable(index);
            } else if (index == 3) {    //输入长度
                mMaxLength = a.getInteger(index, 4);
            }
        }
        // Position 0 is read directly, with a default of true, rather than inside the loop.
        autoCodeKeyboard = a.getBoolean(0, true);
        a.recycle();

        if (mStrokeDrawable == null) {
            throw new NullPointerException("stroke drawable not allowed to be null!");
        }
        // A length filter caps the input at mMaxLength. A negative value removes all filters.
        setMaxLength(mMaxLength);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        // The cursor is hidden because the focused box drawn in drawStrokeBackground marks the
        // input position.
        setCursorVisible(false);
    }

    /**
     * 描边，画背景
     *
     * @param canvas 画布
     */
    private void drawStrokeBackground(Canvas canvas) {
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = mStrokeWidth;
        mRect.bottom = mStrokeHeight;

        // Each loop pass calls save() and shifts the canvas by box width plus padding.
        // restoreToCount then undoes all those saves at once, so the focused box below is drawn in
        // unshifted coordinates.
        int count = canvas.getSaveCount();
        canvas.save();
        for (int i = 0; i < mMaxLength; i++) {
            mStrokeDrawable.setBounds(mRect);
            mStrokeDrawable.setState(new int[]{android.R.attr.state_enabled});
            mStrokeDrawable.draw(canvas);
            float dx = mRect.right + mStrokePadding;
            canvas.save();
            canvas.translate(dx, 0);
        }

        canvas.restoreToCount(count);
        canvas.translate(0, 0);
        int len = Math.max(0, getEditableText().length());

        // The focused box sits at the index equal to the text length. With width 60, padding 20
        // and two characters typed, it spans x 160 to 220.
        mRect.left = len * mStrokePadding + len * mStrokeWidth;
        mRect.right = mRect.left + mStrokeWidth;
        mStrokeDrawable.setState(new int[]{android.R.attr.state_focused});
        mStrokeDrawable.setBounds(mRect);
        mStrokeDrawable.draw(canvas);
    }

    /**
     * 画输入的字符
     *
     * @param canvas 画布
     */
    private void drawText(Canvas canvas) {
        int count = canvas.getSaveCount();
        canvas.translate(0, 0);
        int len = getEditableText().length();
        for (int i = 0; i < len; i++) {
            String ch = String.valueOf(getEditableText().charAt(i));
            Paint paint = getPaint();
            paint.setColor(mTextColor);
            paint.getTextBounds(ch, 0, 1, mRect);
            // x is the box's left edge plus half the box width minus the glyph's centre, and y is
            // half the canvas height plus half the glyph height, using integer division. Example:
            // for i = 1 with width 60 and padding 20, x = 80 + 30 - centerX.
            canvas.drawText(ch, (mStrokeWidth + mStrokePadding) * i
                            + mStrokeWidth / 2 - mRect.centerX()
                    , canvas.getHeight() / 2 + mRect.height() / 2, paint);
        }
        canvas.restoreToCount(count);
    }

    private void setMaxLength(int maxLength) {
        if (maxLength >= 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[]{});
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text colour is made transparent only while super.onDraw runs, so the framework draws
        // no visible text. It is then restored, and drawText uses the saved mTextColor.
        mTextColor = getCurrentTextColor();
        setTextColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        setTextColor(mTextColor);

        drawStrokeBackground(canvas);
        drawText(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (heightSize < mStrokeHeight) {
            heightSize = mStrokeHeight;
        }
        //默认宽度边框最小宽度计算
        int mW = mStrokeWidth * mMaxLength + mStrokePadding * (mMaxLength - 1);
        if (widthSize < mW) {
            widthSize = mW;
        }
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);

        // The height is at least the stroke height and the width is at least that of all boxes
        // plus gaps; only these sizes are applied.
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        int len = getEditableText().length();
        // The finish listener runs on every change that leaves the text at mMaxLength, which the
        // length filter keeps as the upper bound. The change listener receives the current length
        // as its position.
        if (len == mMaxLength) {
            if (autoCodeKeyboard) {
                hideSoftInput();
            }
            if (mOnInputFinishListener != null) {
                mOnInputFinishListener.onTextFinish(getEditableText().toString(), mMaxLength);
            }
        }
        if (mOnTextChangeListener != null) {
            mOnTextChangeListener.onTextChange(getEditableText().toString(), len);
        }
    }

    /**
     * 禁用文本上下文菜单（复制、粘贴等）
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false for every id blocks cut, copy and paste.
        return false;
    }

    public void setBackground(int resourceId) {
        // This replaces the stroke drawable used for the boxes, not the view's background.
        mStrokeDrawable = mContext.getDrawable(resourceId);
        invalidate();
    }


    //输入改变监听器
    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        mOnTextChangeListener = onTextChangeListener;
    }

    //输入完成监听器
    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        mOnInputFinishListener = onTextFinishListener;
    }


    //输入控制接口
    public interface OnTextChangeListener {
        void onTextChange(CharSequence text, int position);
    }

    //输入完成接口
    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int Finish);
    }
}
