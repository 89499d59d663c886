/*
 * Builds its three children in code from the TitleBar attributes, so the bar needs no layout file.
 * Both icons are 44 dp squares with 10 dp padding, and the bar has a 44 dp minimum height. Clicks
 * are wired later through the two setters.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.textView.MediumTv

/**
 * Page title bar: a back icon on the left, the title in the centre (tvCenter) and an optional
 * icon on the right, which shows when the layout gives one (tb_rightIcon).
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ivLeft = ImageView(context)
    private val ivRight = ImageView(context)
    val tvCenter: TextView = MediumTv(context)

    init {
        // Converts dp to px by density; for example, 44 dp at density 3 gives 132 px and the 10 dp
        // padding gives 30 px, and toInt truncates any fraction.
        val size = (44 * resources.displayMetrics.density).toInt()
        val padding = (10 * resources.displayMetrics.density).toInt()
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        tvCenter.text = a.getString(R.styleable.TitleBar_tb_title)
        ivLeft.setImageResource(a.getResourceId(R.styleable.TitleBar_tb_leftIcon, R.drawable.widgets_ic_title_back))
        // A value of 0 marks an absent attribute; the right icon then becomes GONE, though it
        // stays added and can still take a listener.
        val rightIcon = a.getResourceId(R.styleable.TitleBar_tb_rightIcon, 0)
        // The TypedArray is recycled only after every attribute is read, since it can't be used
        // afterwards.
        a.recycle()
        if (rightIcon != 0) ivRight.setImageResource(rightIcon) else ivRight.visibility = View.GONE

        tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        tvCenter.maxLines = 1
        tvCenter.gravity = Gravity.CENTER
        ivLeft.setPadding(padding, padding, padding, padding)
        ivRight.setPadding(padding, padding, padding, padding)
        addView(ivLeft, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(tvCenter, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(ivRight, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
        minimumHeight = size
    }

    fun setLeftImageClickListener(listener: (View) -> Unit) {
        ivLeft.setOnClickListener(listener)
    }

    fun setRightImageClickListener(listener: (View) -> Unit) {
        ivRight.setOnClickListener(listener)
    }
}
