/*
 * Category with nullable id, name and list of ChannelV2 entries.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CategoryV2(val id: String?, val name: String?, val channels: ArrayList<ChannelV2>?) : Serializable
