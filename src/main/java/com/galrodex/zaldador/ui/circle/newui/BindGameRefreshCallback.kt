/*
 * Callback that ignores the bound-game result it receives and only reloads the fragment's data.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.model.bean.BindGameBase

class BindGameRefreshCallback(
    private val fragment: OfficialRecommendFragment
) : (BindGameBase) -> Unit {
    override fun invoke(data: BindGameBase) {
        fragment.refreshData()
    }
}
