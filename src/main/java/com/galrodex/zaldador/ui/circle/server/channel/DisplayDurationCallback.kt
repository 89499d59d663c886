/*
 * Sends a chosen top-display duration string to settingTopDuration for the fragment's current
 * server and channel.
 */
package com.galrodex.zaldador.ui.circle.server.channel

internal class DisplayDurationCallback(
    private val fragment: ChannelSettingFragment,
) : (String) -> Unit {

    override fun invoke(time: String) {
        fragment.mViewModel.settingTopDuration(fragment.mServerId!!, fragment.mChannelId!!, time)
    }
}
