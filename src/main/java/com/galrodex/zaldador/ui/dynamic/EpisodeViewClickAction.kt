/*
 * Function object passing an episode click's activity, channel and guild ids and nullable episode
 * to episodeViewClick on the fragment.
 */
package com.galrodex.zaldador.ui.dynamic

class EpisodeViewClickAction(private val fragment: DynamicVideoFragment) : (String?, String?, String?, com.galrodex.model.bean.ActivityV1?) -> Unit {
    override fun invoke(activityId: String?, channelId: String?, guildId: String?, episode: com.galrodex.model.bean.ActivityV1?) {
        fragment.episodeViewClick(activityId, channelId, guildId, episode)
    }
}
