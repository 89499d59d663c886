/*
 * Runs when a vote option is tapped. A vote is sent straight to the view model and the option is
 * marked operating, while a cancel first shows a confirmation dialog.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.widget.dialog.CancelVoteDialog
import com.galrodex.zaldador.widget.vote.VoteLayout

class VoteOrCancelAction(
    private val isVote: Boolean,
    private val fragment: DynamicDetailFragment,
    private val voteId: String,
    private val layout: VoteLayout
) : () -> Unit {

    override fun invoke() {
        if (isVote) {
            (fragment.mViewModel).vote(voteId)
            layout.updateItemOperating(true, voteId)
        } else {
            // The cancel path does nothing more here: CancelVoteConfirmListener performs the
            // cancel and closes the dialog once the user confirms.
            val dialog = CancelVoteDialog.newInstance(voteId)
            dialog.setOnDlgListener(
                CancelVoteConfirmListener(
                    fragment,
                    layout,
                    dialog
                )
            )
            dialog.show(fragment.childFragmentManager, "CancelVoteDlg")
        }
    }
}
