/*
 * No-argument callback that opens the fragment's game-selection dialog.
 */
package com.galrodex.zaldador.ui.circle.newui

private class ShowSelectGameDialogAction4(
    private val fragment: OfficialRecommendFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showSelectGameDlg()
    }
}
