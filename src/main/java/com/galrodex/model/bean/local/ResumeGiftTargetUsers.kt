/*
 * Serializable holder of a reassignable change flag plus a nullable, mutable list of channel
 * members.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.ChannelMember
import java.io.Serializable
import java.util.ArrayList

data class ResumeGiftTargetUsers(var isChangeUserList: Boolean, val members: ArrayList<ChannelMember>?): Serializable
