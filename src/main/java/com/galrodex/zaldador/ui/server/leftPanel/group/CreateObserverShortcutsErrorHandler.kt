/*
 * On any AppException, hides the fragment's rlvShortcuts list; the exception itself is ignored and
 * no message is shown.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.network.AppException

internal class CreateObserverShortcutsErrorHandler(
    private val fragment: GroupChatFragmentV2
) : (AppException) -> kotlin.Unit {
    public override operator fun invoke(appException: AppException) {
        fragment.mDatabind.chatLayout.rlvShortcuts.hide()
    }
}
