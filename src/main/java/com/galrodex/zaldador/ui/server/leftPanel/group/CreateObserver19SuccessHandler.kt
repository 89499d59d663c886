/*
 * On success, caches the first config's command under the fragment's serverID.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ChivalrousConfigsBean

class CreateObserver19SuccessHandler(private val fragment: GroupChatFragmentV2) : (ChivalrousConfigsBean) -> Unit {
    override fun invoke(it: ChivalrousConfigsBean) {
        // A null or empty configs list passes null to the cache call instead of throwing.
        CacheUtil.saveChivalrousKeywordConfig(fragment.serverID, it.configs?.getOrNull(0)?.command)
    }
}
