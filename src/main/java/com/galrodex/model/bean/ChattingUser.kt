/*
 * Plain serializable class, not a data class, so equality is by reference; every field defaults to
 * an empty string.
 */
package com.galrodex.model.bean

import java.io.Serializable

class ChattingUser(var uid:String?="", var avatar:String="", var imGroupId:String="") : Serializable
