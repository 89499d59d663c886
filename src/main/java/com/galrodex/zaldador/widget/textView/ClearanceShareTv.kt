package com.galrodex.zaldador.widget.textView

import android.content.Context
import android.util.AttributeSet

/**
 * Text on the clearance share card (level name, attack); drawn in the medium weight.
 */
class ClearanceShareTv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MediumTv(context, attrs)
