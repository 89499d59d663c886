/*
 * Passes video-selector results to the chat input's callback after the same toImageDataList
 * conversion as for photos. A null result or a null callback does nothing, and cancelling is
 * ignored.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.ext.toImageDataList
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView

class SelectVideoResultListener(private val back: InputView.SelectPicCallBack?): OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.apply {
            back?.callResultLogic(toImageDataList(result))
        }
    }

    override fun onCancel() {
    }
}
