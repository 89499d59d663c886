/*
 * One result per channel; the no-argument constructor sets channel_id to 0.
 */
package com.zaldador.utilslib.bean

import java.io.Serializable

data class FlashResult(
    var channel_id: Int?): Serializable {

    var text: String? = ""

    constructor() : this(0)
}
