/*
 * Wraps the fragment's meeting-gift popup trigger as a no-argument function object.
 */
package com.galrodex.zaldador.ui.circle.newui

class ActiveMeetingGiftPopAction(
    private val fragment: OfficialRecommendFragment
) : () -> Unit {
    override fun invoke() {
        fragment.activeShowMeetingGiftPop()
    }
}
