/*
 * Applies a loaded server home page only when its server id still matches the fragment's, so a
 * late response for another server is not shown.
 */
package com.galrodex.zaldador.ui.circle.newui

import android.text.TextUtils
import com.galrodex.zaldador.lib_multistatepage.state.SuccessState
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.CircleV3

/**
 * Applies a loaded server home page if it still belongs to the server shown by the fragment.
 */
internal class ServerHomeLoadedHandler(
    private val officialFragment: OfficialRecommendFragment
) : (CircleV3) -> Unit {
    override fun invoke(it: CircleV3) {
        if (TextUtils.equals(officialFragment.mServerID, it.server_id)) {
            // The load flags and the cached selected server are set before updateView and the
            // dialogs run, and SuccessState is shown last.
            officialFragment.mServerHomeBean = it
            officialFragment.firstLoadServerPageResult = true
            officialFragment.mHadLoadHomeSuccess = true
            officialFragment.mViewModel.isJoinCircle = it.is_follow
            CacheUtil.setHomeSelectServerId(it.server_id)
            officialFragment.updateView(it)
            officialFragment.showNotifyDialog()
            officialFragment.showPop()
            officialFragment.saveAdOptionsAndLoad()
            val isReservation = it.is_reservation
            // Only an is_reservation of exactly 1 starts the silent download; null or any other
            // value skips it.
            if (isReservation != null && isReservation == 1) {
                officialFragment.silenceDownloadK5(it.android_package_name, it.reservation_url)
            }
            officialFragment.mDatabind.mscServerHome.show<SuccessState>()
        } else {
            // A mismatched response only unregisters the pop.
            officialFragment.unregisterPop()
        }
    }
}
