package com.galrodex.model.bean.h5

/**
 * 检查权限名称
 */
object CheckPermissionName {
    /**
     * These strings are the permission values CheckPermissionParams.permission carries, matched as
     * exact text.
     */
    const val STORAGE = "storage" // 存储
    const val LOCATION = "location" // 位置
    const val CAMERA = "camera" // 摄像头
    const val MICROPHONE = "microphone" // 麦克风（语音）
    const val NOTIFICATION = "notification" // 通知
}
