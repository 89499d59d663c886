/*
 * Holds a serializable, nullable size-limited map of LoginBean values, filled by
 * createAccountMap() by default.
 */
package com.galrodex.model.bean

import com.galrodex.zaldador.ext.createAccountMap
import com.galrodex.zaldador.util.LimitedSizeMap
import java.io.Serializable

data class CacheAccountBean(
    var accountMap: LimitedSizeMap<String, LoginBean>? = createAccountMap(),
):Serializable
