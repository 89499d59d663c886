/*
 * Maps each guide step to the id of the view it highlights, where 0 means no target and the step
 * counts as visible. Some steps share a target: GAME_GIFT and MEETING_GIFT share one, and three
 * steps use tabCircleNewLayout.
 */
package com.galrodex.zaldador.ui.guide.step

import com.galrodex.zaldador.R

/**
 * 引导步骤 ID
 *
 * targetViewId 为步骤高亮的目标 View，0 表示无目标（视为可见）
 */
enum class StepId(val targetViewId: Int) {
    PRE_START(0),
    GAME_GIFT(R.id.cv_meeting_welfare),
    BIND_ROLE(R.id.banner_role),
    COMMUNITY_NEW(R.id.tabCircleNewLayout),
    VIEW_DYNAMIC(0),
    CLAIM_COINS(R.id.rv_day_and_video_welfare),
    GO_SHOP(0),
    MEETING_GIFT(R.id.cv_meeting_welfare),
    OFFICIAL_RECOMMEND(R.id.tabCircleNewLayout),
    COMMUNITY_OLD(R.id.tabCircleNewLayout)
}
