/*
 * Bundles a popup, the action applied to it and an optional view held only weakly; the secondary
 * constructor wraps a plain view, and popView yields null once that view is garbage collected.
 */
package com.galrodex.zaldador.widget.popManager

import java.io.Serializable
import java.lang.ref.WeakReference

data class PopupActionData(
    val popupId: IPopup,
    val action: PopupAction,
    private val popViewRef: WeakReference<IPopupView>? = null
) : Serializable {

    constructor(popupId: IPopup, action: PopupAction, popView: IPopupView?) : this(
        popupId,
        action,
        popView?.let { WeakReference(it) }
    )

    val popView: IPopupView?
        get() = popViewRef?.get()

    companion object
}
