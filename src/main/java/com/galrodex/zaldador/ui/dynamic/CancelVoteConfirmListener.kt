/*
 * Runs when the user confirms cancelling a vote: it asks the view model to cancel, marks that
 * option as operating in the vote layout, then closes the dialog it was attached to.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.widget.dialog.CancelVoteDialog
import com.galrodex.zaldador.widget.vote.VoteLayout

class CancelVoteConfirmListener(
    private val fragment: DynamicDetailFragment,
    private val layout: VoteLayout,
    private val dialog: CancelVoteDialog,
) : CancelVoteDialog.OnDlgListener {

    override fun onCancelVoteConfirmed(voteId: String) {
        fragment.mViewModel.cancelVote(voteId)
        layout.updateItemOperating(true, voteId)
        dialog.dismiss()
    }
}
