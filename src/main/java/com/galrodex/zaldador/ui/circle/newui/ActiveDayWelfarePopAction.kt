/*
 * Wraps the fragment's day-welfare popup trigger as a no-argument function object.
 */
package com.galrodex.zaldador.ui.circle.newui

class ActiveDayWelfarePopAction(
    private val fragment: OfficialRecommendFragment
) : () -> Unit {
    override fun invoke() {
        fragment.activeDayWelfarePop()
    }
}
