/*
 * Routes each arriving MQTT message by its topic. handleMessage tests the topic against the
 * MqttTopic templates in a fixed order, parses the JSON body with Gson into the bean of the first
 * branch that matches, and posts that bean on a LiveEventBus key of its own. Channel deletion,
 * member removal and channel list changes post no bean; once their body parses, they all post the
 * same two refresh events. A body that fails to parse posts nothing for its branch, and a topic
 * that no template matches is only logged through ThinkingDataUtils.
 */
package com.galrodex.zaldador.util.mqtt

import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.mqtt.ChannelChangeBean
import com.galrodex.model.bean.mqtt.ChannelDeleteBean
import com.galrodex.model.bean.mqtt.CircleHasTalkingBean
import com.galrodex.model.bean.mqtt.CommandImGameBean
import com.galrodex.model.bean.mqtt.GroupCloseSlowModeBean
import com.galrodex.model.bean.mqtt.PrivilegeChangeBean
import com.galrodex.model.bean.mqtt.RedDotBean
import com.galrodex.model.bean.mqtt.ServerInfoUpdateBean
import com.galrodex.model.bean.mqtt.ShortcutsChangeBean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Turns an arrived MQTT message into the bus event its screens listen to. The topic is matched
 * against the templates of [MqttTopic]; a placeholder such as [server_id] matches one level.
 */
class MqttReceiveMsgUtils {
    companion object {

        /**
         * Builds a regex from the template one segment at a time. A bracketed placeholder becomes
         * [^/]+, which needs at least one character and cannot cross a slash; every other segment
         * is quoted literally. For a template a/[server_id]/b, the topic a/42/b matches, but
         * a/42/x/b and a//b do not.
         */
        private fun matches(template: String, topic: String): Boolean {
            val pattern = template.split("/").joinToString("/") {
                if (it.startsWith("[") && it.endsWith("]")) "[^/]+" else Regex.escape(it)
            }
            // matches requires the whole topic to fit the pattern, not just a part of it. The
            // pattern is compiled again on every call, once for each template tried before a
            // match.
            return Regex(pattern).matches(topic)
        }

        /**
         * Being inline and reified lets T's class be handed to Gson. Any exception becomes null,
         * so the caller's ?.let skips the post.
         */
        private inline fun <reified T> parse(message: String): T? {
            return try {
                GsonUtils.fromJson(message, T::class.java)
            } catch (e: Exception) {
                ThinkingDataUtils.trackMqttLog("MqttReceiveMsgUtils parse error: ${e.message}")
                null
            }
        }

        /**
         * Both events carry fixed values and no data from the message, so listeners must reload
         * instead of applying a change.
         */
        private fun channelsChanged() {
            LiveEventBus.get("BUS_SERVER_CHANNEL_CHANGE", Int::class.java).post(3)
            LiveEventBus.get("BUS_REFRESH_SERVER_PAGE_TAB", Boolean::class.java).post(true)
        }

        /**
         * JvmStatic lets Java callers reach this as MqttReceiveMsgUtils.handleMessage without
         * going through Companion.
         */
        @JvmStatic
        fun handleMessage(topic: String, message: String) {
            // Branches are tried from top to bottom, and only the first that matches runs, so a
            // topic fitting two templates goes to the earlier one.
            when {
                matches(MqttTopic.serverUpdateTopic, topic) ->
                    parse<ServerInfoUpdateBean>(message)?.let {
                        LiveEventBus.get("BUS_KEY_SERVER_INFO_UPDATE", ServerInfoUpdateBean::class.java).post(it)
                    }

                matches(MqttTopic.hasTalkingTopic, topic) ->
                    parse<CircleHasTalkingBean>(message)?.let {
                        LiveEventBus.get("BUS_KEY_CIRCLE_HAS_TALKING", CircleHasTalkingBean::class.java).post(it)
                    }

                matches(MqttTopic.imGameCommandTopic, topic) ->
                    parse<CommandImGameBean>(message)?.let {
                        LiveEventBus.get("BUS_MQTT_COMMAND_IM_GAME_BEAN", CommandImGameBean::class.java).post(it)
                    }

                // Both slow mode topics carry the same bean and share one bus key.
                matches(MqttTopic.groupSlowModeTopic, topic) || matches(MqttTopic.groupSlowModeFrequencyTopic, topic) ->
                    parse<GroupCloseSlowModeBean>(message)?.let {
                        LiveEventBus.get("BUS_MQTT_GROUP_SLOW_MODE", GroupCloseSlowModeBean::class.java).post(it)
                    }

                matches(MqttTopic.privilegeChangeTopic, topic) ->
                    parse<PrivilegeChangeBean>(message)?.let {
                        LiveEventBus.get("BUS_SERVER_PRIVILEGE_CHANGE", PrivilegeChangeBean::class.java).post(it)
                    }

                matches(MqttTopic.channelShortcutChangeTopic, topic) ->
                    parse<ShortcutsChangeBean>(message)?.let {
                        LiveEventBus.get("BUS_CHANNEL_ADD_OR_DELETE_SHORTCUTS", ShortcutsChangeBean::class.java).post(it)
                    }

                // a channel deleted, members removed from one, or the channel list changed: the
                // channel management page (which reloads on 3) and the circle's page load them again
                matches(MqttTopic.channelDeleteTopic, topic) || matches(MqttTopic.channelRemoveMemberTopic, topic) ->
                    parse<ChannelDeleteBean>(message)?.let { channelsChanged() }

                // The bean's fields are not passed on; a body that parses is all it takes to fire
                // the refresh.
                matches(MqttTopic.channelChangeTopic, topic) ->
                    parse<ChannelChangeBean>(message)?.let { channelsChanged() }

                matches(MqttTopic.redDotTopic, topic) ->
                    parse<RedDotBean>(message)?.let {
                        LiveEventBus.get("BUS_MQTT_RED_DOT", RedDotBean::class.java).post(it)
                    }

                else -> ThinkingDataUtils.trackMqttLog("MqttReceiveMsgUtils unhandled topic: $topic")
            }
        }
    }
}
