/*
 * Provides the meeting-gift step of the guide flow: it highlights the step's target view and
 * places a scaled guide image plus a looping Lottie tap hand below it. The skip button routes to
 * onSkip. dismiss plays the exit path and drops the manager reference, so a second dismiss does
 * nothing.
 */
package com.galrodex.zaldador.ui.guide.step.newUser

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.guide.GuideFlowManager
import com.galrodex.zaldador.ui.guide.step.StepId
import com.galrodex.mvvm.util.ZHScreenUtils

class MeetingGiftStepView: GuideFlowManager.StepViewProvider {
    private var guideManager: GuideViewManager? = null
    override fun show(activity: Activity, onComplete: () -> Unit, onSkip: () -> Unit) {
        // With no target, calls onComplete and returns, so the flow moves on to the next
        // step.
        val target = activity.findViewById<View>(StepId.MEETING_GIFT.targetViewId) ?: run {
            onComplete()
            return
        }
        // The 328×142 design size is scaled to the screen; for example 944×408 on a 1080-wide
        // screen.
        val layout = createPopSize(328f, 142f)
        val guide = GuideViewManager(activity)
            .setMaskPadding(0f)
            .setShowSkip(true)
            .setSkipListener { onSkip() }

        // The target must already be laid out here, because the highlight snapshots it
        // immediately.
        guide.addHighlight(target)
        val materialView = ImageView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(layout.first, layout.second)
            setImageResource(R.drawable.guide_step_meeting)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // BELOW treats offsetX as an absolute x, so half the leftover width centres the image; for
        // example (1080−944)/2 = 68.
        guide.addContent(
            materialView,
            GuideViewManager.ContentAnchor.BELOW,
            (ZHScreenUtils.instance.getScreenWidth() - layout.first)/2,
            ZHScreenUtils.instance.dpToPx(3f)
        )

        val clickHand = LottieAnimationView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ZHScreenUtils.instance.dpToPx(88f),
                ZHScreenUtils.instance.dpToPx(88f)
            )
            repeatCount = LottieDrawable.INFINITE
            setAnimation("guide_click.json")
            playAnimation()
        }

        // x sits at two-thirds of the screen width, for example 720 on 1080; a negative offsetY of
        // 44dp raises the 88dp hand so it overlaps the highlight's bottom edge by half its height.
        guide.addContent(
            clickHand,
            GuideViewManager.ContentAnchor.BELOW,
            ZHScreenUtils.instance.getScreenWidth()*2/3,
                -ZHScreenUtils.instance.dpToPx(44f)
        )

        guide.show()
        guideManager = guide
    }

    override fun dismiss() {
        // No exit animation is set in this class, so this removes the mask at once.
        guideManager?.playExitAnimation()
        guideManager = null
    }
}
