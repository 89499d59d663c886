/*
 * On vote-up success, it marks the returned option as voted, ends its operating state, refreshes
 * the vote module, then runs dealLike as the like-success observer does.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.LikeLogicBean

class DynamicDetailVoteUpObserver(
    private val detailFragment: DynamicDetailFragment
) : (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        detailFragment.mDatabind.voteLayout.updateVoteResult(it.object_id, isVote = true)
        detailFragment.mDatabind.voteLayout.updateItemOperating(false,
            it.object_id
        )
        detailFragment.refreshVoteModule(it.object_id,true)
        detailFragment.dealLike()
    }
}
