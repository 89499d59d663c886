/*
 * Tracking numbers 1 to 9 sent with each step's show and skip events. MEETING_GIFT from StepId has
 * no number here.
 */
package com.galrodex.zaldador.ui.guide.step

/**
 * 引导步骤上报编号
 */
enum class StepNum(val num: Int) {
    PRE_START(1),
    GAME_GIFT(2),
    BIND_ROLE(3),
    COMMUNITY_NEW(4),
    VIEW_DYNAMIC(5),
    CLAIM_COINS(6),
    GO_SHOP(7),
    OFFICIAL_RECOMMEND(8),
    COMMUNITY_OLD(9)
}
