/*
 * Serializable temporary credential bundle: every parameter has a default, so a no-argument
 * constructor exists.
 */
package com.galrodex.model.bean

import java.io.Serializable

class QCosxmlResultBean(
    var tmp_secret_id: String = "",
    var tmp_secret_key: String = "",
    var session_token: String = "",
    var expired_time: Long = 0,
    var start_time: Long = 0,
) : Serializable
