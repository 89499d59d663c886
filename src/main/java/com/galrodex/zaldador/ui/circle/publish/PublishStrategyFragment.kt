/*
 * Strategy publishing page that keeps all DefImplPublishFragment behaviour, changing only the
 * channel type and supplying a DynamicViewModel.
 */
package com.galrodex.zaldador.ui.circle.publish

import androidx.lifecycle.ViewModelProvider
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.viewmodel.DynamicViewModel

/**
 * 攻略发布 Fragment
 * 继承自 DefImplPublishFragment，只重写差异部分
 */
class PublishStrategyFragment : DefImplPublishFragment(){
    // ==================== 构造初始化 ====================

    init {
        // Set in init, so the type is in place from construction, before any lifecycle callback.
        mPublishCircleChannelType = PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value
    }

    // 创建动态 ViewModel
    override fun createViewModel(): DynamicViewModel {
        // ViewModelProvider(this) scopes the model to this fragment, not to the activity.
        return ViewModelProvider(this).get(DynamicViewModel::class.java)
    }
}
