/*
 * When invoked, opens the size-limited media picker on the fragment's activity with arguments 9
 * and 1, and delivers the selection to the input view's callback through SelectPicResultListener.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.util.PictureSelectorUtil
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView

class SelectPicAction(
    private val fragment: C2CChatFragment,
    private val callBack: InputView.SelectPicCallBack,
) : () -> Unit {
    override fun invoke() {
        PictureSelectorUtil.pickMediaWithSizeLimit(
            fragment.requireActivity(),
            9,
            1,
            SelectPicResultListener(callBack)
        )
    }
}
