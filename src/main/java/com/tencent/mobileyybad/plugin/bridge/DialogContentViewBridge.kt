package com.tencent.mobileyybad.plugin.bridge

import android.view.View

/**
 * DialogContentView 桥接接口
 *
 * 宿主负责创建和管理 DialogContentView。
 */
interface DialogContentViewBridge {

    /**
     * 更新 Dialog 内容
     * @param info 内容信息
     * @return 内容视图，可能为 null
     */
    fun update(info: Map<*, *>?): View?
}
