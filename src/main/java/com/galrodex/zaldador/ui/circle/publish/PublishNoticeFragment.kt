/*
 * Notice publishing page that keeps all DefImplPublishFragment behaviour, changing only the
 * channel type and supplying a fragment-scoped DynamicViewModel.
 */
package com.galrodex.zaldador.ui.circle.publish

import androidx.lifecycle.ViewModelProvider
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.viewmodel.DynamicViewModel

class PublishNoticeFragment : DefImplPublishFragment(){
    // ==================== 构造初始化 ====================

    init {
        // Set in init, so the type is in place from construction, before any lifecycle callback.
        mPublishCircleChannelType = PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value
    }

    // 创建动态 ViewModel
    override fun createViewModel(): DynamicViewModel {
        return ViewModelProvider(this).get(DynamicViewModel::class.java)
    }
}
