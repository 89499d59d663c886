package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The scrolling header part of the topic page, inside its ServerHomeScrollView.
 */
class MaxScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr)
