/*
 * Defines the two guide flows as fixed, ordered lists of step IDs, each with a display name.
 * GuideFlowManager walks a flow's list by index and uses the display name as the key for saved
 * progress and completion.
 */
package com.galrodex.zaldador.ui.guide

import com.galrodex.zaldador.ui.guide.step.StepId

/**
 * 引导流程类型
 *
 * 描述一套完整的引导流程，包含步骤列表
 */
sealed class FlowType(val displayName: String) {
    /**
     * Order matters: GuideFlowManager stores progress as an index into this list.
     */
    abstract val steps: List<StepId>

    /**
     * 新用户引导流程
     */
    object NewUser : FlowType("新用户引导") {
        // Seven steps, so a finished NewUser flow reaches index 7.
        override val steps: List<StepId> = listOf(
            StepId.PRE_START,
            StepId.GAME_GIFT,
            StepId.BIND_ROLE,
            StepId.COMMUNITY_NEW,
            StepId.VIEW_DYNAMIC,
            StepId.CLAIM_COINS,
            StepId.GO_SHOP
        )
    }

    /**
     * 老用户补充引导流程
     */
    object OldUser : FlowType("老用户引导") {
        override val steps: List<StepId> = listOf(
            StepId.OFFICIAL_RECOMMEND,
            StepId.COMMUNITY_OLD,
        )
    }

    companion object {
        /**
         * GuideConfig reads this list only to log its size.
         */
        fun getAll(): List<FlowType> = listOf(NewUser, OldUser)
    }
}
