/*
 * Wraps a direct publish-to-square call as a no-argument callback, using the fragment's current
 * activity, a null second argument, false and the fixed topic bean.
 */
package com.galrodex.zaldador.ui.discover

import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.model.bean.ServerTopicBean

class TodayTopicPublishAction(
    private val fragment: SquareDynamicListFragment,
    private val bean: ServerTopicBean
) : () -> Unit {
    override fun invoke() {
        PublishFragmentHelper.publishToSquare(fragment.activity, null, false, bean)
    }

}
