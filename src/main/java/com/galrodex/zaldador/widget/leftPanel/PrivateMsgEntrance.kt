package com.galrodex.zaldador.widget.leftPanel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The private message entry at the top of the left circle list; its content comes from the
 * layout it is placed in.
 */
class PrivateMsgEntrance @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
