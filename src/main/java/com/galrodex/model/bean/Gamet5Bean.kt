/*
 * Serializable data class whose equals, hashCode and copy use only gt; body fields start at zero
 * or empty.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class Gamet5Bean(val gt: Int) : Serializable {
    var biz: Int = 0
    var sc: String = ""
    var sid: String = ""
    var nonce: String = ""
}
