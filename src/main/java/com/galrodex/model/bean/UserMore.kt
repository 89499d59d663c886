/*
 * Pairs an integer type with a title; both are required and immutable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserMore(
    val type:Int,
    val title: String
) : Serializable
