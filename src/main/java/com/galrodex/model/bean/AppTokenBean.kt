/*
 * Holds a user token and a visitor token, either of which may be null.
 */
package com.galrodex.model.bean

import java.io.Serializable

class AppTokenBean(
    var token: String?,
    var visitor_token: String?
) :
    Serializable
