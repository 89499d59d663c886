/*
 * Serializable temporary credentials plus a token; all-default parameters give a no-argument
 * constructor with empty strings and zero expired_time.
 */
package com.galrodex.model.bean

import java.io.Serializable

class QFlashRecognizerResultBean(
    var app_id: String = "",
    var tmp_secret_id: String = "",
    var tmp_secret_key: String = "",
    var token: String = "",
    var expiration: String = "",
    var expired_time: Long = 0,
) : Serializable
