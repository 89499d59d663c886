/*
 * Publish screen for ordinary posts. It keeps DefImplPublishFragment's behaviour, sets the DEFAULT
 * channel type and supplies a DynamicViewModel scoped to this fragment.
 */
package com.galrodex.zaldador.ui.circle.publish

import androidx.lifecycle.ViewModelProvider
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.viewmodel.DynamicViewModel

/**
 * 发布动态
 */
class PublishDynamicFragment : DefImplPublishFragment() {

    init {
        mPublishCircleChannelType = PublishCircleChannelType.DEFAULT.value
    }

    override fun createViewModel(): DynamicViewModel {
        return ViewModelProvider(this)[DynamicViewModel::class.java]
    }
}
