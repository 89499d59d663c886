/*
 * Forwards each received VideoActivityListBean to the fragment's curPlayDramaVideoNextEpisode
 * without inspecting it.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.VideoActivityListBean

internal class CurPlayEpisodeObserver(private val fragment: DynamicVideoFragment) :
    (VideoActivityListBean) -> Unit {
    override fun invoke(it: VideoActivityListBean) {
        fragment.curPlayDramaVideoNextEpisode(it)
    }
}
