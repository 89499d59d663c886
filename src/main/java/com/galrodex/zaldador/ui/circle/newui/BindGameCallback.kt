/*
 * Adapts a three-argument callback to OfficialRecommendFragment.bindGame, passing all arguments
 * through unchanged.
 */
package com.galrodex.zaldador.ui.circle.newui

internal class BindGameCallback(
    private val officialFragment: OfficialRecommendFragment
) : (Int, String, String) -> Unit {
    override fun invoke(p1: Int, p2: String, p3: String) {
        officialFragment.bindGame(p1, p2, p3)
    }
}
