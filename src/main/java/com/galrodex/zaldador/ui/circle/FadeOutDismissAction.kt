/*
 * A shared popup callback that dismisses the given window through its fade-out extension.
 */
package com.galrodex.zaldador.ui.circle

import android.widget.PopupWindow
import com.galrodex.zaldador.ext.dismissFadeOut

/**
 * 点击弹窗外部时的关闭处理
 */
object FadeOutDismissAction: (PopupWindow) -> Unit {
    override fun invoke(popupWindow: PopupWindow) {
        popupWindow.dismissFadeOut()
    }
}
