/*
 * What a queued popup view provides: its id, a showing check, a show call and one dismiss
 * callback.
 */
package com.galrodex.zaldador.widget.popManager

import android.content.Context

interface IPopupView {
    val popupId: IPopup
    fun isShowing(): Boolean
    fun mShow(context: Context, popId: IPopup)
    fun setOnDismissListener(listener: ((IPopup, Boolean) -> Unit)?)
    /**
     * 是否阻止下一个弹窗，默认阻止
     */
    fun blockNextPopup(): Boolean { return true }
}
