/*
 * Mutable snapshot of manager state: current popup, queue size, suspension, all popups.
 */
package com.galrodex.zaldador.widget.popManager

data class PopupManagerDebugInfo(
    var currentPopup: PopupDebugInfo? = null,
    var queueSize: Int = 0,
    var suspended: Boolean = false,
    var allPopups: List<PopupDebugInfo> = emptyList()
)
