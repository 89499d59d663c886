/*
 * Holds a nullable list of ChannelMember entries as one serializable object.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class CircleMemberList(val members: ArrayList<ChannelMember>?) : Serializable
