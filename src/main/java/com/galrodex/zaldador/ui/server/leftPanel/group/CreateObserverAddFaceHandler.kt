/*
 * Takes a CustomFaceItem, stores it with DodConfig.addCustomFace, refreshes the custom face data
 * of the fragment's chat input, then toasts the add_success string.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.CustomFaceItem
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString

internal class CreateObserverAddFaceHandler(
    private val fragment: GroupChatFragmentV2
) : (CustomFaceItem) -> kotlin.Unit {
    public override operator fun invoke(customFaceItem: CustomFaceItem) {
        DodConfig.addCustomFace(customFaceItem)
        // If chatLayout or inputLayout is null, the refresh is skipped but the success toast still
        // shows.
        fragment.mDatabind.chatLayout?.inputLayout?.updateCustomFaceData()
        ToastUtils.showShort(fragment.getFragmentString(R.string.add_success))
    }
}
