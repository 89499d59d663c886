package com.galrodex.zaldador.guideview

import android.content.Context

object DimenUtil {

    /** dp to px with the context's display density, rounded. */
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
