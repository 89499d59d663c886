/*
 * Maps home coordinator status changes to the fragment's browse timing. Each status 4 event sets
 * isChannelAdsorb and starts timing, even if it is already set. Any other status clears the flag
 * but stops timing only if the flag was set. The flag is then logged.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.widget.behavior.HomeCoordinatorBehavior
import com.galrodex.mvvm.util.DkLogUtils

class ChannelAdsorbStatusListener(private val fragment: ServerHomeFragment) : HomeCoordinatorBehavior.OnStatusChange {

    override fun onStatusChanged(status: Int) {
        // status 4: the channel bar is pinned to the top
        if (status == 4) {
            fragment.isChannelAdsorb = true
            fragment.startBrowseTiming()
        } else {
            if (fragment.isChannelAdsorb) {
                fragment.isChannelAdsorb = false
                fragment.stopBrowseTiming()
            } else {
                fragment.isChannelAdsorb = false
            }
        }
        DkLogUtils.log("dynamic_browse_report isChannelAdsorb = ${fragment.isChannelAdsorb}")
    }
}
