/*
 * Responds to a like result by calling the fragment's dealLike, ignoring the result's contents.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.model.bean.LikeLogicBean

class DealLikeAction(
    private val fragment: DynamicVideoContentFragment
) : (LikeLogicBean) -> Unit {
    override fun invoke(it: LikeLogicBean) {
        fragment.dealLike()
    }
}
