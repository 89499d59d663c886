/*
 * Hands media picked in the selector to the chat input's callback as image data.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.ext.toImageDataList
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView

class SelectPicResultListener(private val callBack: InputView.SelectPicCallBack?)
    : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null result or callback sends nothing.
        result?.let { multiRets ->
            callBack?.callResultLogic(multiRets.toImageDataList())
        }
    }

    /**
     * Cancelling does nothing; the callback is not told.
     */
    override fun onCancel() {

    }
}
