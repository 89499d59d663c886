/*
 * Wraps the album-first square publish flow as a no-argument callback, passing the fragment's
 * current activity, which may be null, and the given topic bean.
 */
package com.galrodex.zaldador.ui.discover

import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.model.bean.ServerTopicBean

class TodayTopicAlbumAction(
    private val fragment: SquareDynamicListFragment,
    private val bean: ServerTopicBean
) : () -> Unit {
    override fun invoke() {
        PublishFragmentHelper.startPublishSquareWithAlbum(fragment.activity, bean)
    }

}
