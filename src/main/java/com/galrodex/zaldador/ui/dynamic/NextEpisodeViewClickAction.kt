/*
 * Function object passing the possibly null next episode unchanged to the fragment's
 * nextEpisodeViewClick method.
 */
package com.galrodex.zaldador.ui.dynamic

class NextEpisodeViewClickAction(private val fragment: DynamicVideoFragment) : (com.galrodex.model.bean.ActivityV1?) -> Unit {
    override fun invoke(nextEpisode: com.galrodex.model.bean.ActivityV1?) {
        fragment.nextEpisodeViewClick(nextEpisode)
    }
}
