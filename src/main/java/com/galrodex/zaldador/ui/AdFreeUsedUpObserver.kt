/*
 * Sets the VIP ad-free count to zero only when an error carries code 429 and reason ADFREE_USE_UP.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.GApp
import com.galrodex.mvvm.network.AppException

internal object AdFreeUsedUpObserver : ((AppException) -> Unit) {
    override fun invoke(it: AppException) {
        if (it.errCode == 429 && it.errorReason == "ADFREE_USE_UP") {
            GApp.setVipAdFreeCount(0)
        }
    }
}
