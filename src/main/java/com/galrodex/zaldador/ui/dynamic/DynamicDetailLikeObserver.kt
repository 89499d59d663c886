/*
 * On a like success, it ignores the returned bean and lets the fragment's dealLike update the
 * view.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.LikeLogicBean

class DynamicDetailLikeObserver(
    private val detailFragment: DynamicDetailFragment
) : (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        detailFragment.dealLike()
    }
}
