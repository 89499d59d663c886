package com.galrodex.model.bean

/**
 * type of a robot feature (RobotFeature). Compare by type, never ordinal.
 */
enum class RobotType(val type: Int) {
    NATIVE(1), // 原生
    H5(2), // H5
    MINI_PRROGRAM(3) // 小程序
}
