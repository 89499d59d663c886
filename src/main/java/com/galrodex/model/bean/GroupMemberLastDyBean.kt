/*
 * Serializable wrapper around a nullable list of group member activity items.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class GroupMemberLastDyBean(val activities: ArrayList<GroupMemberLastDyItem>?):Serializable
