/*
 * Copies the amount and status flags from the result into the fragment's held envelope, then shows
 * the envelope dialog.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.zaldador.utilslib.bean.CustomCoinRedEnvelope

class CreateObserver21SuccessHandler(private val fragment: GroupChatFragmentV2) : (CustomCoinRedEnvelope) -> Unit {
    override fun invoke(it: CustomCoinRedEnvelope) {
        // If mCustomCoinRedEnvelope is null, all four copies are skipped, but the dialog is still
        // requested.
        fragment.mCustomCoinRedEnvelope?.amount = it.amount
        fragment.mCustomCoinRedEnvelope?.is_exp = it.is_exp
        fragment.mCustomCoinRedEnvelope?.is_comp = it.is_comp
        fragment.mCustomCoinRedEnvelope?.is_received = it.is_received
        fragment.showCoinRedEnvelopeDlg()
    }
}
