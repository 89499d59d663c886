/*
 * Tracks one registered popup, its target fragment class and a weak reference to the view
 * currently showing it. bindView stores that view and stamps showTimeMillis, and clearView drops
 * it again.
 */
package com.galrodex.zaldador.widget.popManager

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class PopupDelegate(
    val popup: IPopup,
    val targetFragmentClass: Class<out Fragment>
) {
    private var popViewRef: WeakReference<IPopupView>? = null

    var showTimeMillis: Long = 0L

    val priority: Int get() = popup.priority
    fun getPopView(): IPopupView? = popViewRef?.get()

    fun bindView(popupView: IPopupView) {
        popViewRef = WeakReference(popupView)
        showTimeMillis = System.currentTimeMillis()
    }
    fun clearView() {
        popViewRef?.clear()
        popViewRef = null
    }
    /**
     * Evaluates to true when no view is bound or it was collected, or when the bound view's
     * blockNextPopup() returns true; only a live view returning false yields false.
     */
    fun canShow(): Boolean {
        val v = getPopView()
        return !(v != null && !v.blockNextPopup())
    }

    fun hasView(): Boolean = getPopView() != null
    fun isViewAbsent(): Boolean = !hasView()


}
