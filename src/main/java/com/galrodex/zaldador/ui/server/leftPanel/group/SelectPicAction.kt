/*
 * Opens the media picker from the chat input and passes a listener that forwards the chosen media
 * to the input's callback.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.zaldador.util.PictureSelectorUtil
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView

internal class SelectPicAction(
    private val fragment: GroupChatFragmentV2,
    private val selectPicCallBack: InputView.SelectPicCallBack
): () -> Unit {
    override fun invoke() {
        // Elvis binds tighter than >, so a missing group or frequency counts as 0. Slow mode
        // allows 1 item; otherwise 9.
        val pickSlow = fragment.mGroup?.slow_mode_frequency  ?: 0 > 0
        // At most one video can be picked.
        PictureSelectorUtil.pickMediaWithSizeLimit(
            fragment.requireActivity(),
            if (pickSlow) 1 else 9,
            1,
            SelectPicResultListener(selectPicCallBack)
        )
    }
}
