package com.galrodex.model.bean

import com.galrodex.zaldador.ext.createLimitedMap
import com.galrodex.zaldador.util.LimitedSizeMap
import java.io.Serializable

/**
 * 缓存抖音搜索历史
 */
data class CacheDySearchHistoryBean(
    var searchMap: LimitedSizeMap<String, String>? = createLimitedMap(10)
):Serializable
