/*
 * Forwards a game selection to jumpGameBindMethod, ignoring the GameBean, which may be null.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.model.bean.GameBean

internal class SelectBindMethodCallback(
    private val officialFragment: OfficialRecommendFragment
) : (GameBean?) -> Unit {
    override fun invoke(p1: GameBean?) {
        officialFragment.jumpGameBindMethod()
    }
}
