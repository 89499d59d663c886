/*
 * User profile with nullable fields, all but gender defaulting to empty; a plain class, so
 * equality is by reference.
 */
package com.galrodex.model.bean

import java.io.Serializable

class BaseUserInfoBean (var uid: String? = "", var nickname: String? = "", var avatar: String? = "",var phone:String? = "",var gender: Int?,
                        var id:String? = ""): Serializable
