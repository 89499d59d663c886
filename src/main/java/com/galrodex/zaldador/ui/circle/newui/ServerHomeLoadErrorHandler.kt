/*
 * Handles a failed server home load by switching the multi-state container to an error or network
 * error state and arming its retry with the fragment. This happens only before any home load has
 * succeeded.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.lib_multistatepage.state.ErrorState
import com.galrodex.zaldador.lib_multistatepage.state.NetworkErrorState
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.network.NetworkUtil

/**
 * Shows an error or network error state when the server home page has never loaded.
 */
internal class ServerHomeLoadErrorHandler(
    private val officialFragment: OfficialRecommendFragment
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Once a load has succeeded, later failures leave the shown content untouched.
        if (!officialFragment.mHadLoadHomeSuccess) {
            try {
                // A null context falls through to the network error state.
                if (officialFragment.context != null && NetworkUtil.isNetworkAvailable(officialFragment.context)) {
                    officialFragment.mDatabind.mscServerHome.show<ErrorState>()
                } else {
                    officialFragment.mDatabind.mscServerHome.show<NetworkErrorState>()
                }
                officialFragment.mDatabind.mscServerHome.currentState?.retry(officialFragment)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
}
