/*
 * Highlights the bind-role banner the activity finds through StepId.BIND_ROLE, with a hint below
 * it, and tracks both showing and skipping under StepNum.BIND_ROLE. Completion follows the base
 * class: tapping the highlight dismisses the guide, and the dismissal completes the step.
 */
package com.galrodex.zaldador.ui.guide.step.newUser

import android.app.Activity
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.guideview.GuideBuilder
import com.galrodex.zaldador.ui.guide.step.BaseGuideViewWithSkipBtn
import com.galrodex.zaldador.ui.guide.step.GuideHintComponent
import com.galrodex.zaldador.ui.guide.step.StepId
import com.galrodex.zaldador.ui.guide.step.StepNum
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.util.ZHScreenUtils

/**
 * 新用户引导步骤：高亮绑定角色
 */
class BindRoleStepView : BaseGuideViewWithSkipBtn() {
    /**
     * onSkip is not called here, because the base class calls it after this tracking.
     */
    override fun trackSkip(onSkip: () -> Unit) {
        ThinkingDataUtils.trackStepContent(StepNum.BIND_ROLE.num)
    }

    override fun createBuilder(activity: Activity): GuideBuilder {
        return GuideBuilder()
            .setTargetView(activity.findViewById<View>(StepId.BIND_ROLE.targetViewId))
            .setAlpha(205)
            .setHighlightCorner(ZHScreenUtils.dpToPx(12f))
            .setHighlightPadding(ZHScreenUtils.dpToPx(4f))
            .setDismissOnTouch(false)
            .addComponent(GuideHintComponent(R.string.login_guide_bind_role))
    }

    override fun show(activity: Activity, onComplete: () -> Unit, onSkip: () -> Unit) {
        // The show event is tracked after the base class has built and shown the guide and added
        // the skip button.
        super.show(activity, onComplete, onSkip)
        ThinkingDataUtils.trackStep(StepNum.BIND_ROLE.num)
    }
}
