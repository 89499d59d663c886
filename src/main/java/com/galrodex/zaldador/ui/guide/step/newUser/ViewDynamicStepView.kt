/*
 * Shows a guide overlay with one centred white prompt, or completes at once when GuideFlowManager
 * has no interrupted data with a non-blank id. Tapping the prompt plays the overlay's exit
 * animation, calls GuideFlowManager.waitForResume and posts the id on "BUS_GUIDE_VIEW_DYNAMIC".
 * The tap does not call onComplete, so the flow goes on through the flow manager's resume. The
 * built GuideViewManager is kept in manager so that dismiss can animate it out.
 */
package com.galrodex.zaldador.ui.guide.step.newUser

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.guide.GuideFlowManager
import com.galrodex.zaldador.ui.guide.step.StepNum
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 新用户引导步骤：打开引导动态，动态打开后由社区页继续引导
 *
 * 没有引导动态时直接进入下一步
 */
class ViewDynamicStepView : GuideFlowManager.StepViewProvider {
    /**
     * Set only at the end of show; it stays null when show completed early, and again after
     * dismiss, which then does nothing.
     */
    private var manager: GuideViewManager? = null

    override fun show(activity: Activity, onComplete: () -> Unit, onSkip: () -> Unit) {
        val dynamicId = GuideFlowManager.getInterruptedData()?.id
        // Covers both missing interrupted data and an empty or blank id; in that case no overlay
        // is built and no step view is tracked.
        if (dynamicId.isNullOrBlank()) {
            onComplete()
            return
        }
        val guideManager = GuideViewManager(activity).apply {
            setMaskPadding(0f)
            setShowSkip(true)
            // The skip is recorded under VIEW_DYNAMIC before the flow's onSkip runs.
            setSkipListener {
                ThinkingDataUtils.trackStepContent(StepNum.VIEW_DYNAMIC.num)
                onSkip()
            }
        }
        TextView(activity).apply {
            setText(R.string.login_guide_view_dynamic)
            textSize = 18f
            setTextColor(Color.WHITE)
            setOnClickListener {
                guideManager.playExitAnimation()
                GuideFlowManager.waitForResume()
                LiveEventBus.get<String>("BUS_GUIDE_VIEW_DYNAMIC").post(dynamicId)
            }
            guideManager.addOverlay(this, Gravity.CENTER)
        }
        // The step view is tracked only on this path, where the overlay is really shown.
        ThinkingDataUtils.trackStep(StepNum.VIEW_DYNAMIC.num)
        guideManager.show()
        manager = guideManager
    }

    override fun dismiss() {
        manager?.playExitAnimation()
        manager = null
    }
}
