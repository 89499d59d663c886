/*
 * Floating assistant widget: an icon with a greeting bubble and a close button, inflated from one
 * layout. setHiText shows the greeting and schedules delayAction to hide it ten seconds later.
 * Tapping close fires closeEventReport and hides it at once. startHideAnim and startShowAnim slide
 * the whole view sideways with translationX, but only while it is visible.
 */
package com.galrodex.zaldador.widget.aiMate

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImageUrl
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show

class AiMateFloating(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    private lateinit var view: View
    private lateinit var ivAiMate: AppCompatImageView
    private lateinit var tvHiAiMate: TextView
    private lateinit var ivHiAiMateClose: AppCompatImageView
    /**
     * Invoked only when close is tapped, not when the timer hides the greeting.
     */
    var closeEventReport: (() -> Unit)? = null

    private val delayAction = Runnable {
        closeHi()
    }

    init {
        init(context, attributeSet)
    }

    private fun closeHi() {
        tvHiAiMate.hide()
        ivHiAiMateClose.hide()
    }

    /**
     * Called from the init block; every lateinit view must be assigned here before any other
     * method runs.
     */
    fun init(context: Context, attributeSet: AttributeSet?) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_ai_mate_floating, this, true)
        ivAiMate = view.findViewById(R.id.iv_ai_mate)
        tvHiAiMate = view.findViewById(R.id.tv_hi_ai_mate)
        ivHiAiMateClose = view.findViewById(R.id.iv_hi_ai_mate_close)
        ivHiAiMateClose.setOnClickListener {
            closeEventReport?.invoke()
            closeHi()
        }
    }

    fun loadAIImage(aiImageUrl: String?) {
        loadImageUrl(aiImageUrl, ivAiMate)
    }

    /**
     * A null or blank string changes nothing, and any greeting already showing stays visible.
     */
    fun setHiText(hiString: String?) {
        if (!hiString.isNullOrBlank()) {
            tvHiAiMate.show()
            ivHiAiMateClose.show()
            tvHiAiMate.text = hiString
            // Clearing the pending runnable first keeps only one hide queued, so each new greeting
            // gets a full 10000 ms.
            tvHiAiMate.removeCallbacks(delayAction)
            tvHiAiMate.postDelayed(delayAction, 10 * 1000L)
        }
    }

    fun startHideAnim() {
        if(visibility == View.VISIBLE) {
            // The view slides from its current offset to minus 40% of the icon's measured width,
            // so a 150 px icon moves to -60.
            val hideAnim = ObjectAnimator.ofFloat(this, "translationX", -ivAiMate.measuredWidth * 0.4f)
            hideAnim.duration = 300
            hideAnim.start()
        }
    }

    fun startShowAnim() {
        if(visibility == View.VISIBLE) {
            // Starts explicitly at the hidden offset, so the view jumps there if it was not
            // already hidden, then returns to 0.
            val showAnim = ObjectAnimator.ofFloat(this, "translationX", -ivAiMate.measuredWidth * 0.4f, 0f)
            showAnim.duration = 300
            showAnim.start()
        }
    }
}
