/*
 * Stores a fetched custom face list's emojis in DodConfig; a null emojis list skips the call.
 */
package com.galrodex.zaldador.ui.dynamic

import com.zaldador.utilslib.DodConfig
import com.galrodex.model.bean.CustomFaceEntity

/**
 * 自定义表情列表缓存处理。
 */
internal object CustomFaceObserver : (CustomFaceEntity) -> Unit {

    override fun invoke(t: CustomFaceEntity) {

        t.emojis?.let {
            DodConfig.setCustomFaces(it)
        }
    }
}
