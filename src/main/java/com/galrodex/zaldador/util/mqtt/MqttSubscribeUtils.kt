package com.galrodex.zaldador.util.mqtt

import com.galrodex.zaldador.util.CacheUtil

/**
 * Subscribes the topic templates of [MqttTopic] with their placeholders filled in. A topic
 * subscribed while the client is not connected is kept and subscribed once it connects.
 */
object MqttSubscribeUtils {

    private const val QOS = 0

    private fun fill(template: String, key: String, value: String?): String? {
        if (value.isNullOrEmpty()) return null
        return template.replace(key, value)
    }

    private fun subscribe(vararg topics: String?) {
        topics.filterNotNull().forEach { MqttManager.getInstance().subscribe2(it, QOS) }
    }

    private fun unsubscribe(vararg topics: String?) {
        topics.filterNotNull().forEach { MqttManager.getInstance().unsubscribe(it) }
    }

    /** Game commands (open a game room) sent to this user while he chats. */
    fun subscribeC2cChat(userId: String?) {
        subscribe(fill(MqttTopic.imGameCommandTopic, "[user_id]", userId))
    }

    fun unsubscribeC2cChat(userId: String?) {
        unsubscribe(fill(MqttTopic.imGameCommandTopic, "[user_id]", userId))
    }

    /** Commands for the whole circle. */
    fun subscribeCircle(circleId: String?) {
        subscribe(fill(MqttTopic.circleCommandTopic, "[circle_id]", circleId))
    }

    /** Channels deleted in the server, or members removed from them. */
    fun subscribeServer(serverId: String?) {
        subscribe(
            fill(MqttTopic.channelDeleteTopic, "[server_id]", serverId),
            fill(MqttTopic.channelRemoveMemberTopic, "[server_id]", serverId)
        )
    }

    /** Slow mode switched on or off, or its frequency changed. */
    fun subscribeServerGroup(groupId: String?) {
        subscribe(
            fill(MqttTopic.groupSlowModeTopic, "[group_id]", groupId),
            fill(MqttTopic.groupSlowModeFrequencyTopic, "[group_id]", groupId)
        )
    }

    /** Channel list and channel shortcut changes of the server. */
    fun subscribeServerChannel(serverId: String?) {
        subscribe(
            fill(MqttTopic.channelChangeTopic, "[server_id]", serverId),
            fill(MqttTopic.channelShortcutChangeTopic, "[server_id]", serverId)
        )
    }

    /**
     * Privilege changes are sent to the user; the notice names the server (serverId must be set
     * for the user to be in one).
     */
    fun subscribeServerPrivilege(serverId: String?) {
        if (serverId.isNullOrEmpty()) return
        subscribe(fill(MqttTopic.privilegeChangeTopic, "[user_id]", CacheUtil.getUid()))
    }

    /** Name, avatar or background of the server changed. */
    fun subscribeServerUpdate(serverId: String?) {
        subscribe(fill(MqttTopic.serverUpdateTopic, "[server_id]", serverId))
    }
}
