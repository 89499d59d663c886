/*
 * The opening guide step, built on GuideViewManager rather than the highlight base class: a
 * centered white text overlay with a skip option and no mask padding. Tapping the text posts true
 * on the "BUS_GUIDE_PRE_START" event bus channel, completes the step and plays the exit animation.
 * Skip tracks the skip and calls onSkip. The show event is tracked before the manager is shown.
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
 * 新用户引导步骤：开场提示，点击后页面回到顶部并进入下一步
 */
class PreStartStepView : GuideFlowManager.StepViewProvider {
    private var manager: GuideViewManager? = null

    override fun show(activity: Activity, onComplete: () -> Unit, onSkip: () -> Unit) {
        val guideManager = GuideViewManager(activity).apply {
            setMaskPadding(0f)
            setShowSkip(true)
            // The manager handles skipping; this listener only tracks and forwards to onSkip.
            setSkipListener {
                ThinkingDataUtils.trackStepContent(StepNum.PRE_START.num)
                onSkip()
            }
        }
        TextView(activity).apply {
            setText(R.string.login_guide_pre_start)
            textSize = 18f
            setTextColor(Color.WHITE)
            setOnClickListener {
                // The bus post is made before onComplete runs, then the overlay plays its exit
                // animation.
                LiveEventBus.get<Boolean>("BUS_GUIDE_PRE_START").post(true)
                onComplete()
                guideManager.playExitAnimation()
            }
            guideManager.addOverlay(this, Gravity.CENTER)
        }
        ThinkingDataUtils.trackStep(StepNum.PRE_START.num)
        guideManager.show()
        manager = guideManager
    }

    override fun dismiss() {
        // dismiss reuses the exit animation and drops the reference, so a second call does
        // nothing.
        manager?.playExitAnimation()
        manager = null
    }
}
