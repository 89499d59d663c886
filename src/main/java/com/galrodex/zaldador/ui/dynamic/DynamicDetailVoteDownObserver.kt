/*
 * On vote-down success, it marks the returned option as unvoted, ends its operating state and
 * refreshes the vote module for that option id.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.LikeLogicBean

class DynamicDetailVoteDownObserver (
    private val detailFragment: DynamicDetailFragment
) : (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        detailFragment.mDatabind.voteLayout.updateVoteResult(it.object_id, isVote = false)
        detailFragment.mDatabind.voteLayout.updateItemOperating(false,
            it.object_id
        )
        detailFragment.refreshVoteModule(it.object_id,false)
    }
}
