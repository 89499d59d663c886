package com.galrodex.zaldador.widget.scrollView

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.galrodex.zaldador.R

class MaxHeightScrollView : ScrollView {

  var maxHeight = 0

  /**
   * Simple constructor to use when creating a view from code.
   */
  constructor(context: Context) : super(context)

  /**
   * Constructor that is called when inflating a view from XML. This is called when a view is
   * being constructed from an XML file, supplying attributes that were specified in the XML file.
   * This version uses a default style of 0, so the only attribute values applied are those in the
   * Context's Theme and the given AttributeSet.
   */
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    loadAttributes(context, attrs)
  }

  /**
   * Constructor that is called when inflating a view from XML, applying a base style
   * taken from the given theme attribute.
   */
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    loadAttributes(context, attrs)
  }

  fun loadAttributes(context: Context, attrs: AttributeSet) {
    val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
    // Index 0 is the first MaxHeightScrollView attribute. If it is absent, the current maxHeight
    // (0) is kept, which means no cap.
    this.maxHeight =
      a.getLayoutDimension(
        0,
        maxHeight
      )
    a.recycle()
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // A positive maxHeight replaces the parent's height spec with AT_MOST, so shorter content
    // still wraps but taller content is capped. Zero or negative values keep the parent's spec.
    val heightSpec: Int = if (maxHeight > 0) {
      MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST)
    } else {
      heightMeasureSpec
    }
    super.onMeasure(widthMeasureSpec, heightSpec)
  }
}
