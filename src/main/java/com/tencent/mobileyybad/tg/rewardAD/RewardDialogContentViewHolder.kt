/*
 * Subclasses supply update. bridge forwards each call to that method, so the holder can be passed
 * along as a DialogContentViewBridge.
 */
package com.tencent.mobileyybad.tg.rewardAD

import android.view.View
import com.tencent.mobileyybad.plugin.bridge.DialogContentViewBridge

/**
 * 激励广告弹窗内容视图：业务实现 [update]，由插件按弹窗信息取视图。
 */
abstract class RewardDialogContentViewHolder {

    abstract fun update(info: Map<*, *>?): View?

    internal val bridge: DialogContentViewBridge = object : DialogContentViewBridge {
        override fun update(info: Map<*, *>?): View? = this@RewardDialogContentViewHolder.update(info)
    }
}
