/*
 * Chooses whether ShimmerTextView draws plain text or an animated gradient.
 */
package com.zaldador.utilslib.weight.textView

enum class Mode {
    SHIMMER,
    NORMAL
}
