/*
 * On a pull-new request error, logs the message at debug level and unregisters the PullNew popup
 * from both circle tab popup registrations.
 */
package com.galrodex.zaldador

import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.util.DkLogUtils

class PullNewErrorHandler(private val homeActivity: HomeActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        DkLogUtils.d(it.errorMsg)
        homeActivity.sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.PullNew)
        homeActivity.sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.PullNew)
    }
}
