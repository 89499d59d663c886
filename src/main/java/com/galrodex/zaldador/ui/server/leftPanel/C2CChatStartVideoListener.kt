/*
 * Passes selected media to the chat input callback, converted with the same image-data helper the
 * photo listener uses; null results, a null callback and cancellation are ignored.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ext.toImageDataList
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView

class C2CChatStartVideoListener(private val back: InputView.SelectPicCallBack?): OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.let {
            back?.callResultLogic(toImageDataList(it))
        }
    }

    override fun onCancel() {
    }
}
