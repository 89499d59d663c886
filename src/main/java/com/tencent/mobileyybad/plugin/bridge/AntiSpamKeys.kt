/*
 * Names the fields of an anti-spam parameter map: the touch start and end coordinates, the down
 * and up times, the ad container origin, the actual size and the play time.
 */
package com.tencent.mobileyybad.plugin.bridge

/**
 * 防作弊参数中字段的 key。
 */
object AntiSpamKeys {
    const val ACTUAL_WIDTH = "actualWidth"
    const val ACTUAL_HEIGHT = "actualHeight"
    const val START_X = "startX"
    const val START_Y = "startY"
    const val END_X = "endX"
    const val END_Y = "endY"
    const val ACTION_DOWN_TIME = "actionDownTime"
    const val ACTION_UP_TIME = "actionUpTime"
    const val AD_CONTAINER_START_X = "adContainerStartX"
    const val AD_CONTAINER_START_Y = "adContainerStartY"
    const val PLAY_TIME = "playTime"
}
