/*
 * Builds a guide that highlights the second tab (index 1) of the TabLayout at
 * StepId.COMMUNITY_OLD.targetViewId. The cutout is padded by 8dp by 4dp, the mask alpha is 205,
 * and touches outside do not dismiss it. BaseGuideViewWithSkipBtn runs the show, skip and click
 * flow and calls the hooks overridden here. clickComplete posts true on
 * "BUS_GUIDE_SWITCH_COMMUNITY" and then dismisses the guide.
 */
package com.galrodex.zaldador.ui.guide.step.oldUser

import android.app.Activity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.guideview.GuideBuilder
import com.galrodex.zaldador.ui.guide.step.BaseGuideViewWithSkipBtn
import com.galrodex.zaldador.ui.guide.step.GuideHintComponent
import com.galrodex.zaldador.ui.guide.step.StepId
import com.galrodex.zaldador.ui.guide.step.StepNum
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 老用户引导步骤：高亮社区 Tab，点击后切换到社区
 */
class GoCommunityOldView : BaseGuideViewWithSkipBtn() {
    /**
     * Records the skip under the COMMUNITY_OLD step number.
     */
    override fun trackSkip(onSkip: () -> Unit) {
        ThinkingDataUtils.trackStepContent(StepNum.COMMUNITY_OLD.num)
    }

    override fun createBuilder(activity: Activity): GuideBuilder {
        // Null when the layout is not found or has fewer than two tabs; the null is still handed
        // to setTargetView.
        val tab = activity.findViewById<TabLayout>(StepId.COMMUNITY_OLD.targetViewId)?.getTabAt(1)?.view
        return GuideBuilder()
            .setTargetView(tab)
            .setAlpha(205)
            .setPaddingX(ZHScreenUtils.dpToPx(8f))
            .setPaddingY(ZHScreenUtils.dpToPx(4f))
            .setDismissOnTouch(false)
            .addComponent(GuideHintComponent(R.string.login_guide_community_old))
    }

    override fun clickComplete(onComplete: () -> Unit) {
        LiveEventBus.get<Boolean>("BUS_GUIDE_SWITCH_COMMUNITY").post(true)
        dismiss()
    }

    override fun show(activity: Activity, onComplete: () -> Unit, onSkip: () -> Unit) {
        // The step view is tracked after the base class has shown the guide.
        super.show(activity, onComplete, onSkip)
        ThinkingDataUtils.trackStep(StepNum.COMMUNITY_OLD.num)
    }
}
