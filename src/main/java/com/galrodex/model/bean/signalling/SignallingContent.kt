/*
 * Holds channel moderation settings for a signalling message and renders them as JSON-style text
 * by hand. The two ids default to "0" and every integer flag defaults to 0.
 */
package com.galrodex.model.bean.signalling

import java.io.Serializable

data class SignallingContent(
    var circleId: String = "0",
    var channelId: String = "0",
    var channelLock: Int = 0,
    var channelMute: Int = 0,
    var userMute: Int = 0,
    var forbidUserVisit: Int = 0,
    var disconnectUser: Int = 0,
    var kickOut: Int = 0,
    var banUser: Int = 0) : Serializable {
    /**
     * Joins all nine fields in declaration order, each as a quoted key followed by its value
     * written as-is, with no quoting or escaping of values; with defaults the text starts
     * {"circleId": 0,"channelId": 0,"channelLock": 0.
     */
    fun toJsonString(): String {
        return ("{"
                + "\"circleId\": " + circleId
                + ","
                + "\"channelId\": " + channelId
                + ","
                + "\"channelLock\": " + channelLock
                + ","
                + "\"channelMute\": " + channelMute
                + ","
                + "\"userMute\": " + userMute
                + ","
                + "\"forbidUserVisit\": " + forbidUserVisit
                + ","
                + "\"disconnectUser\": " + disconnectUser
                + ","
                + "\"kickOut\": " + kickOut
                + ","
                + "\"banUser\": " + banUser
                + "}")
    }
}
