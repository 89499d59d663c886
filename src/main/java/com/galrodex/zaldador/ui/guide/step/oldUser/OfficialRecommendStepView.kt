/*
 * Builds a guide that highlights the first tab (index 0) of the TabLayout at
 * StepId.OFFICIAL_RECOMMEND.targetViewId. The padding, alpha 205 and no-dismiss-on-touch are the
 * same as in the community step. Unlike that step, it leaves clickComplete to
 * BaseGuideViewWithSkipBtn.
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

/**
 * 老用户引导步骤：高亮官方推荐 Tab
 */
class OfficialRecommendStepView : BaseGuideViewWithSkipBtn() {
    /**
     * Records the skip under the OFFICIAL_RECOMMEND step number.
     */
    override fun trackSkip(onSkip: () -> Unit) {
        ThinkingDataUtils.trackStepContent(StepNum.OFFICIAL_RECOMMEND.num)
    }

    override fun createBuilder(activity: Activity): GuideBuilder {
        // Null when the layout is missing or has no tabs.
        val tab = activity.findViewById<TabLayout>(StepId.OFFICIAL_RECOMMEND.targetViewId)?.getTabAt(0)?.view
        return GuideBuilder()
            .setTargetView(tab)
            .setAlpha(205)
            .setPaddingX(ZHScreenUtils.dpToPx(8f))
            .setPaddingY(ZHScreenUtils.dpToPx(4f))
            .setDismissOnTouch(false)
            .addComponent(GuideHintComponent(R.string.login_guide_official_recommend))
    }

    override fun show(activity: Activity, onComplete: () -> Unit, onSkip: () -> Unit) {
        super.show(activity, onComplete, onSkip)
        // The step view is tracked after super.show has built and shown the guide.
        ThinkingDataUtils.trackStep(StepNum.OFFICIAL_RECOMMEND.num)
    }
}
