package com.tencent.mobileyybad.plugin.bridge

import android.content.Context

/**
 * 跨包激励广告工厂接口
 */
interface RewardADFactoryBridge {

    /**
     * 创建激励广告实例
     *
     * @param context Context实例
     * @param appId 媒体ID
     * @param posId 代码位ID
     * @param listener 激励广告监听器
     * @return 激励广告实例
     */
    fun create(context: Context, appId: String, posId: String, listener: RewardListenerBridge): RewardADBridge
}
