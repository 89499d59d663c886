/*
 * Implements DodUICallBack: group conversation changes go to platformAndImTopSort inside
 * runCatching, so any exception while sorting is swallowed, and private letter changes are
 * ignored.
 */
package com.galrodex.zaldador.ui

import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.callback.DodUICallBack

/**
 * Sorts the loaded IM conversations; failures are ignored.
 */
internal class ServerHomeFragmentConversationCallBack(
    private val fragment: ServerHomeFragment,
) : DodUICallBack {
    override fun onGroupDataChanged(data: ArrayList<DodConversationItem>) {
        runCatching {
            fragment.platformAndImTopSort(data as ArrayList<DodConversationItem>)
            Unit
        }
    }

    override fun onPrivateLetterDataChanged(list: ArrayList<DodConversationItem>) = Unit
}
