/*
 * Mutable holder for touch and display measurements: sizes, start and end coordinates, timings and
 * the container origin. Callers fill it in and export it as a map keyed by property name. reset
 * sets every field back to zero so one instance can be reused.
 */
package com.tencent.mobileyybad.tg.tangram.action

class TADAntiSpamModel {
    var actualHeight = 0
    var actualWidth = 0
    var startX = 0f
    var startY = 0f
    var endX = 0f
    var endY = 0f
    var playTime: Long = 0
    var actionDownTime: Long = 0
    var actionUpTime: Long = 0
    var adContainerStartX = 0
    var adContainerStartY = 0

    fun reset() {
        actualHeight = 0
        actualWidth = 0
        startX = 0f
        startY = 0f
        endX = 0f
        endY = 0f
        playTime = 0
        actionDownTime = 0
        actionUpTime = 0
        adContainerStartX = 0
        adContainerStartY = 0
    }

    /**
     * Builds a new read-only snapshot, so changes made to the fields later do not alter a map
     * already returned.
     */
    internal fun toMap(): Map<String, Any> {
        return mapOf(
            "actualHeight" to actualHeight,
            "actualWidth" to actualWidth,
            "startX" to startX,
            "startY" to startY,
            "endX" to endX,
            "endY" to endY,
            "playTime" to playTime,
            "actionDownTime" to actionDownTime,
            "actionUpTime" to actionUpTime,
            "adContainerStartX" to adContainerStartX,
            "adContainerStartY" to adContainerStartY
        )
    }
}
