package com.galrodex.model.bean

/**
 * native_attr of a native robot feature (RobotFeature). Compare by type, never ordinal.
 */
enum class RobotFunctionType(val type: Int) {
    CLOCKIN(1), // 打卡
    ROBOT_MANAGER(2) // 机器人管理
}
