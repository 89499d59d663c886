/*
 * One name and value pair for a GameCard's numerics, both kept as strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameNumeric(
    val name:String? = "",
    val value:String? = ""
) : Serializable
