/*
 * Switches the fragment's multi-state content view to an error page when loading a circle fails.
 * It picks the network-error state when no network is available and the generic error state
 * otherwise, then hands the shown state's retry to the owner fragment.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.lib_multistatepage.state.ErrorState
import com.galrodex.zaldador.lib_multistatepage.state.NetworkErrorState
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.network.NetworkUtil

private class CircleLoadErrorHandler(private val owner: ServerContentFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        try {
            if (!NetworkUtil.isNetworkAvailable(owner.requireContext())) {
                owner.mDatabind.mscServerContent.show<NetworkErrorState>()
            } else {
                owner.mDatabind.mscServerContent.show<ErrorState>()
            }
            // If currentState is null, no retry is set.
            owner.mDatabind.mscServerContent.currentState?.retry(owner)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
