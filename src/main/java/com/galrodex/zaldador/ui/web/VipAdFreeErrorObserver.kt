/*
 * Sets the cached ad-free count to zero when the server returns 429 with the reason ADFREE_USE_UP,
 * and ignores all other errors.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.GApp
import com.galrodex.mvvm.network.AppException

object VipAdFreeErrorObserver: Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        if (it.errCode == 429 && it.errorReason == "ADFREE_USE_UP") {
            GApp.setVipAdFreeCount(0L)
        }
    }
}
