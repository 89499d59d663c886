package com.tencent.mobileyybad.plugin.bridge

import android.content.Context

/**
 * ADManager 桥接接口
 *
 * 宿主负责实现。
 */
interface ManagerBridge {

    /**
     * 初始化
     */
    fun init(context: Context, appId: String, onSuccess: () -> Unit, onError: (Int) -> Unit)

    /**
     * 获取 ActionTrigger 封装
     */
    fun getActionTrigger(): ActionTriggerBridge
}
