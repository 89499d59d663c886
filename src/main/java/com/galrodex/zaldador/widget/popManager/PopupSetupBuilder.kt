/*
 * Forwards each popup registration, a popup paired with the fragment class it targets, to the
 * supplied BasePopupManager.
 */
package com.galrodex.zaldador.widget.popManager

import androidx.fragment.app.Fragment

/**
 * PopupSetupBuilder: 弹窗注册器
 */
class PopupSetupBuilder(val manager: BasePopupManager) {
    fun register(popup: IPopup, targetFragmentClass: Class<out Fragment>) {
        manager.registerPopup(popup, targetFragmentClass)
    }
}
