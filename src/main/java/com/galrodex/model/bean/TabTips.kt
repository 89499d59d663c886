/*
 * Mutable serializable count paired with a flag for whether to show it.
 */
package com.galrodex.model.bean

import java.io.Serializable

class TabTips(
    var number: Int,
    var showNumber: Boolean
) : Serializable
