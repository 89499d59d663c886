/*
 * Switches the server home multi-state view to an error page when loading fails, but only while no
 * home data has loaded successfully. A generic error page is used when a context exists and the
 * network is available, otherwise a network-error page. After that, the retry of the shown state
 * is bound to the fragment.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.lib_multistatepage.state.ErrorState
import com.galrodex.zaldador.lib_multistatepage.state.NetworkErrorState
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.network.NetworkUtil

internal class ServerHomeErrorObserver(private val homeFragment: ServerHomeFragment) :
    ((AppException) -> Unit) {
    override fun invoke(it: AppException) {
        // After a successful load, later errors leave the loaded content on screen.
        if (!homeFragment.mHadLoadHomeSuccess) {
            try {
                if (homeFragment.context != null && NetworkUtil.isNetworkAvailable(
                        homeFragment.context
                    )
                ) {
                    homeFragment.mDatabind.mscServerHome.show<ErrorState>(
                        true,
                        ServerHomeErrorCallback
                    )
                } else {
                    homeFragment.mDatabind.mscServerHome.show<NetworkErrorState>(
                        true,
                        ServerHomeNetworkErrorCallback
                    )
                }

                homeFragment.mDatabind.mscServerHome.currentState?.retry(
                    homeFragment
                )
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
}
