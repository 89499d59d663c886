/*
 * Mutable snapshot of one popup's id, priority, activity, activation time and view class.
 */
package com.galrodex.zaldador.widget.popManager

data class PopupDebugInfo(
    var id: String = "",
    var priority: Int = 0,
    var isActive: Boolean = false,
    var activationTime: Long = 0L,
    var viewClass: String? = null
)
