/*
 * Card entry pairing a name with icon and url strings; unlike the other beans here, it is not
 * Serializable.
 */
package com.galrodex.model.bean

data class MineCardItem(var name: String, var icon: String, var url: String)
