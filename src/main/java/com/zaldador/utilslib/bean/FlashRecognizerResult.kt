/*
 * Serializable recognition response; only request_id enters data-class equality, and code and
 * audio_duration default to -1.
 */
package com.zaldador.utilslib.bean

import java.io.Serializable
import java.util.ArrayList

data class FlashRecognizerResult(
    var request_id: String?): Serializable {

    var flash_result: ArrayList<FlashResult> ?= null
    var message: String ?= null
    var code: Int ?= -1
    var audio_duration: Int ?= -1

    constructor() : this(null)
}
