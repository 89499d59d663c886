/*
 * No-argument callback that runs the fragment's game-binding jump.
 */
package com.galrodex.zaldador.ui.circle.newui

private class BindSelectGameAction6(
    private val fragment: OfficialRecommendFragment
) : () -> Unit {
    override fun invoke() {
        fragment.jumpGameBindMethod()
    }
}
