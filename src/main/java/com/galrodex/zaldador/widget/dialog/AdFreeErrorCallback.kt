package com.galrodex.zaldador.widget.dialog

import com.galrodex.zaldador.GApp
import com.galrodex.mvvm.network.AppException

/**
 * Any other error leaves the cached count unchanged.
 */
object AdFreeErrorCallback : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The server reports that the ad-free quota is used up
        if (it.errCode == 429 && it.errorReason == "ADFREE_USE_UP") {
            // Zeroing the cached count keeps it in line with the server.
            GApp.setVipAdFreeCount(0L)
        }
    }
}
