/*
 * Runs the new-user guide step that spotlights the second tab of a TabLayout and asks the user to
 * switch to the community. createBuilder sets up a GuideBuilder around that tab and adds two
 * floating components: an image and a looping tap animation. show hands off to the base class and
 * then reports the step. Touch and auto dismissal are both off, so the overlay stays up until
 * clickComplete dismisses it, signals the switch over LiveEventBus and hands control back to
 * GuideFlowManager.
 */
package com.galrodex.zaldador.ui.guide.step.newUser

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.galrodex.zaldador.R
import com.galrodex.zaldador.guideview.Component
import com.galrodex.zaldador.guideview.GuideBuilder
import com.galrodex.zaldador.ui.guide.GuideFlowManager
import com.galrodex.zaldador.ui.guide.step.BaseGuideViewWithSkipBtn
import com.galrodex.zaldador.ui.guide.step.StepId
import com.galrodex.zaldador.ui.guide.step.StepNum
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 新用户引导步骤：高亮 Tab 并提示切换到社区
 */
class GoCommunityNewView : BaseGuideViewWithSkipBtn() {
    /**
     * On skip, this reports the step number through trackStepContent.
     */
    override fun trackSkip(onSkip: () -> Unit) {
        ThinkingDataUtils.trackStepContent(StepNum.COMMUNITY_NEW.num)
    }

    override fun createBuilder(activity: Activity): GuideBuilder {
        // 获取 Tab 栏中第二个 Tab 的视图
        val tabMsg = activity.findViewById<TabLayout>(StepId.COMMUNITY_NEW.targetViewId).getTabAt(1)?.view
        val builder = GuideBuilder()
        builder.setTargetView(tabMsg)
            .setAlpha(205)
            .setPaddingX(ZHScreenUtils.dpToPx(8f))
            .setPaddingY(ZHScreenUtils.dpToPx(4f))
            .setDismissOnTouch(false)
            .setAutoDismiss(false)
            .addComponent(CommunityImageComponent())
            .addComponent(ClickHintComponent())
        return builder
    }

    /**
     * onComplete is not invoked here. After dismissing, this posts true on
     * BUS_GUIDE_SWITCH_COMMUNITY, and the flow then waits through GuideFlowManager.waitForResume.
     */
    override fun clickComplete(onComplete: () -> Unit) {
        dismiss()
        LiveEventBus.get<Boolean>("BUS_GUIDE_SWITCH_COMMUNITY").post(true)
        GuideFlowManager.waitForResume()
    }

    /**
     * This does nothing, because the completion work is done in clickComplete.
     */
    override fun completeGuide(onComplete: () -> Unit) {}

    // 引导图片
    class CommunityImageComponent : Component {
        /**
         * Both components return the same anchor and fit position. They are placed against the
         * same target and differ only in their offsets.
         */
        override fun getAnchor(): Int {
            return 4
        }

        override fun getFitPosition(): Int {
            return 32
        }

        override fun getXOffset(): Int {
            return 0
        }

        override fun getYOffset(): Int {
            return 0
        }

        override fun createView(inflater: LayoutInflater): View {
            val container = FrameLayout(inflater.context)

            // 图片
            ImageView(inflater.context).apply {
                setImageResource (R.drawable.guide_step_to_community_new)
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = createPopLayoutParams(328f, 142f)
                container.addView(this)
            }
            return container
        }
    }

    // 点击提示动画
    class ClickHintComponent : Component {
        override fun getAnchor(): Int {
            return 4
        }

        override fun getFitPosition(): Int {
            return 32
        }

        /**
         * This shifts the tap animation by 56 on x and by -30 on y, measured from where the image
         * component sits with zero offsets.
         */
        override fun getXOffset(): Int {
            return 56
        }

        override fun getYOffset(): Int {
            return -30
        }

        override fun createView(inflater: LayoutInflater): View {
            val container = FrameLayout(inflater.context)

            // 点击动画
            LottieAnimationView(inflater.context).apply {
                layoutParams = ViewGroup.LayoutParams(ZHScreenUtils.dpToPx(88f), ZHScreenUtils.dpToPx(88f))
                // The 88dp-square tap animation loads guide_click.json, loops without end and
                // starts playing as soon as the view is created.
                repeatCount = LottieDrawable.INFINITE
                setAnimation("guide_click.json")
                playAnimation()

                container.addView(this)
            }
            return container
        }
    }
    override fun show(activity: Activity, onComplete: () -> Unit, onSkip: () -> Unit) {
        // The base show runs first, and the step is reported after it returns.
        super.show(activity, onComplete, onSkip)
        ThinkingDataUtils.trackStep(StepNum.COMMUNITY_NEW.num)
    }
}
