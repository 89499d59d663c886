/*
 * Wraps a nullable list of hot community function buttons.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class CircleHotFunction(val hotFuns: ArrayList<CircleFunction>?) : Serializable
