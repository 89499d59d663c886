/*
 * Serializable link holding a Number-typed target plus region and meta id strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BarrageLink(var target: Number, var region_id: String, var meta_id: String) : Serializable
