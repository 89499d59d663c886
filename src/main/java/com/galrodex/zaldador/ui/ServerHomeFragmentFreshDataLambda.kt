package com.galrodex.zaldador.ui

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.BindGameBase

/**
 * Refreshes the server data after a game bind if this server is the selected one.
 */
internal class ServerHomeFragmentFreshDataLambda(
    private val fragment: ServerHomeFragment,
) : (BindGameBase) -> Unit {
    override fun invoke(data: BindGameBase) {
        // Only the server currently selected on the home screen reloads its data.
        if (fragment.mServerID == CacheUtil.getHomeSelectServerId()) {
            fragment.freshServerData()
        }
    }
}
