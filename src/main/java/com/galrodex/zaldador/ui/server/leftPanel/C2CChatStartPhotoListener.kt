/*
 * Converts media chosen in the picture selector into image data and hands it to the chat input
 * callback; a null result, null callback or cancellation does nothing.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ext.toImageDataList
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView

class C2CChatStartPhotoListener(private val back: InputView.SelectPicCallBack?): OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.let {
            back?.callResultLogic(toImageDataList(it))
        }
    }

    override fun onCancel() {
    }
}
