/*
 * Shows the new-user step that points the user to the shop, built directly on a GuideViewManager
 * instead of a GuideBuilder. show creates the manager with a skip button and adds two overlays: a
 * bottom image and a looping tap animation. It then reports the step, displays the manager and
 * stores it in manager. Tapping the image posts true on BUS_GUIDE_GO_SHOP, calls onComplete and
 * plays the exit animation. dismiss plays the same exit animation from outside and drops the
 * stored reference.
 */
package com.galrodex.zaldador.ui.guide.step.newUser

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.guide.GuideFlowManager
import com.galrodex.zaldador.ui.guide.step.StepNum
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 新用户引导步骤：提示进入商店
 */
class GoShopStepView : GuideFlowManager.StepViewProvider {
    /**
     * This is assigned at the end of show and cleared by dismiss. While it is null, dismiss does
     * nothing.
     */
    private var manager: GuideViewManager? = null
    override fun show(activity: Activity, onComplete: () -> Unit, onSkip: () -> Unit) {
        val guideManager = GuideViewManager(activity).apply {
            // 自定义参数
            setMaskPadding(0f)
            setShowSkip(true)
            // The skip listener reports this step's content before it passes control to onSkip.
            setSkipListener {
                ThinkingDataUtils.trackStepContent(StepNum.GO_SHOP.num)
                onSkip()
            }
        }

        // 底部提示图
        FrameLayout(activity).apply {
            ImageView(activity).apply {
                layoutParams = ViewGroup.LayoutParams(ZHScreenUtils.dpToPx(285f), ZHScreenUtils.dpToPx(70f))
                setImageResource(R.drawable.guide_step_to_shop)
                scaleType = ImageView.ScaleType.FIT_CENTER
                addView(this)
            }
            // On a tap, the bus event is posted first, then onComplete runs, and then the overlays
            // animate out.
            setOnClickListener {
                LiveEventBus.get<Boolean>("BUS_GUIDE_GO_SHOP").post(true)
                onComplete()
                guideManager.playExitAnimation()
            }
            // The image is centered horizontally, with a 142dp margin from the bottom edge.
            val bottomMsgOffset = ZHScreenUtils.dpToPx(142f)
            guideManager.addOverlay(this, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM,
                marginBottom = bottomMsgOffset)
        }

        // 点击动画覆盖层
        FrameLayout(activity).apply {
            // 点击动画
            LottieAnimationView(activity).apply {
                layoutParams = ViewGroup.LayoutParams(ZHScreenUtils.dpToPx(88f), ZHScreenUtils.dpToPx(88f))
                repeatCount = LottieDrawable.INFINITE
                setAnimation("guide_click.json")
                playAnimation()

                addView(this)
            }
            // The tap animation is anchored bottom-right, 22dp from the right edge and 100dp from
            // the bottom.
            val clickOverlayOffsetX = ZHScreenUtils.dpToPx(22f)
            val clickOverlayOffsetY = ZHScreenUtils.dpToPx(100f)
            guideManager.addOverlay(this, Gravity.END or Gravity.BOTTOM,
                marginBottom = clickOverlayOffsetY, marginRight = clickOverlayOffsetX)
        }

        // 初始化完成，上报统计
        ThinkingDataUtils.trackStep(StepNum.GO_SHOP.num)
        // The step is reported before the guide appears. The manager is stored only after show
        // returns.
        guideManager.show()
        manager = guideManager
    }

    override fun dismiss() {
        // Because of the null check, calling dismiss twice, or before show, does nothing.
        manager?.playExitAnimation()
        manager = null
    }
}
