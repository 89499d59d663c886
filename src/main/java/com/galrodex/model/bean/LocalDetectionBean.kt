/*
 * Serializable bundle of four immutable strings: cid, zone, sdkUin and roleId.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class LocalDetectionBean (
    val cid:String,
    val zone:String,
    val sdkUin:String,
    val roleId:String
) : Serializable
