/*
 * Starts square publishing preset to the day's recommended topic. It builds a topic bean, then
 * asks PublishFragmentHelper whether a dynamic draft exists. It opens the direct publish screen
 * when one does, and the album picker when none does.
 */
package com.galrodex.zaldador.ui.discover

import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.TodayRecommendBean

class RecommendTopicDraftAction(
    private val todayRecommend: TodayRecommendBean?,
    private val fragment: SquareDynamicListFragment
) : () -> Unit {

    override fun invoke() {
        // A null recommendation, or a null id or name, falls back to empty strings; the other bean
        // fields are fixed blanks and zero.
        val bean =
            ServerTopicBean( todayRecommend?.topic_id ?: "",todayRecommend?.topic_name ?: "","",0,"")
        PublishFragmentHelper.checkDynamicDraft(
            hasDraftCallback = {
                PublishFragmentHelper.publishToSquare(fragment.activity, null, false, bean)
            },
            noDraftCallback = {
                PublishFragmentHelper.startPublishSquareWithAlbum(fragment.activity, bean)
            })
    }

}
