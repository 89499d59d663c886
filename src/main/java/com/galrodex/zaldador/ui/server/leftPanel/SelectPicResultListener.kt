/*
 * Converts the picker's LocalMedia list with toImageDataList and passes it to the input view's
 * picture callback. A null result or a null callback delivers nothing, and cancelling the picker
 * does nothing.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ext.toImageDataList
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView

class SelectPicResultListener(private val callBack: InputView.SelectPicCallBack?) :
    OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        result ?: return
        callBack?.callResultLogic(result.toImageDataList())
    }

    override fun onCancel() {
        // 取消
    }
}
