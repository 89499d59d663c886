/*
 * Clears the fragment's day-welfare request flag when the request fails, matching the success
 * path.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.mvvm.network.AppException

class DayWelfareErrorCallback(
    private val fragment: OfficialRecommendFragment
) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        fragment.isDayWelfareRequesting = false
    }
}
