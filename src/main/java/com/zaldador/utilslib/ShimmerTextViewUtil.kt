package com.zaldador.utilslib

import android.graphics.Color
import com.zaldador.utilslib.weight.textView.ShimmerTextView

/**
 * Parses color strings and passes shimmer settings on to a ShimmerTextView.
 */
object ShimmerTextViewUtil {
    @JvmStatic
    fun parseColorOrNull(colorStr: String?): Int? {
        if (colorStr.isNullOrBlank()) return null
        // Color.parseColor throws on an unknown format, and here that turns into null.
        return runCatching { Color.parseColor(colorStr) }.getOrNull()
    }

    @JvmStatic
    fun updateShimmerStyle(shimmerTv: ShimmerTextView?, shimmerEnum: Int?, changeColor: Int?) {
        if (shimmerEnum == null && changeColor == null) return
        // The first argument is true only when shimmerEnum equals 1, the value of FIRST.
        shimmerTv?.updateStyle(shimmerEnum == ShimmerEnum.FIRST.us, changeColor)
    }

    enum class ShimmerEnum(val us: Int) {
        FIRST(1)
    }
}
