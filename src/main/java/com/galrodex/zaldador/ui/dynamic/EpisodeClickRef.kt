/*
 * Forwards an episode click to the fragment's episodeClick, with its id, optional name, optional
 * cover and optional activity list.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.model.bean.ActivityV1

class EpisodeClickRef(private val fragment: DynamicVideoFragment)
    :(String, String?, String?,ArrayList<ActivityV1>?) -> Unit{
    override fun invoke(id: String, name: String?, cover: String?, list: ArrayList<ActivityV1>?) {
        fragment.episodeClick(id,name,cover,list)
    }
}
