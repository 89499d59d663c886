/*
 * Handles a failed vote-up: it clears the operating state, then for code 429 it toasts the message
 * and also closes the vote when the reason is VOTE_IS_OVER; other errors go to sysDyDeleteLogic.
 */
package com.galrodex.zaldador.ui.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.mvvm.network.AppException

class DynamicDetailVoteUpErrorObserver(
    private val detailFragment: DynamicDetailFragment
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        detailFragment.mDatabind.voteLayout.updateItemOperating(false, "")
        if (it.errCode == 429) {
            if(it.errorReason == "VOTE_IS_OVER") {
                detailFragment.dealVoteFinish()
            }
            ToastUtils.showShort(it.message)
        } else {
            detailFragment.sysDyDeleteLogic(it)
        }
    }
}
