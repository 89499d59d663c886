package com.galrodex.zaldador.widget.runningNumber

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a number and can count it up or down from an old value to a new one.
 */
class NumberRunningTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mAnimator: ValueAnimator? = null

    /** Runs the number from oldContent to newContent; text that is not a number is shown as is. */
    fun setContent(oldContent: String, newContent: String) {
        mAnimator?.cancel()
        val from = oldContent.toLongOrNull()
        val to = newContent.toLongOrNull()
        if (from == null || to == null) {
            text = newContent
            return
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = RUNNING_DURATION
            addUpdateListener {
                text = (from + ((to - from) * it.animatedFraction).toLong()).toString()
            }
            start()
        }
    }

    fun setContentWithoutRunning(content: String) {
        mAnimator?.cancel()
        text = content
    }

    override fun onDetachedFromWindow() {
        // Jumps to the final number.
        mAnimator?.end()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val RUNNING_DURATION = 1000L
    }
}
