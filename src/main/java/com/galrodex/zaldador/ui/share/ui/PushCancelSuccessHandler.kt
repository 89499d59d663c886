/*
 * Applies a successful push cancel to the dialog it was built with. It switches the push view off
 * and tells the dynamic-more listener. It then shows a confirmation toast and sends the web card
 * listener a push-handle JSON with the flag false.
 */
package com.galrodex.zaldador.ui.share.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.ShareHandleType

class PushCancelSuccessHandler(private val dialog: ShareBottomDialog) : (Void) -> Unit {

    /**
     * The Void argument is never read; all work goes through the dialog.
     */
    override fun invoke(it: Void) {
        // 推送取消成功

        dialog.setPushView(false)
        // Each safe call skips its listener when that listener is null, while the view change and
        // toast still happen.
        dialog.mOnDynamicMoreListener?.onPush(false)

        ToastUtils.showShort(dialog.getFragmentString(R.string.dynamic_push_cancle_success))

        dialog.mWebCardListener?.invoke(
            ConversionEntityUtils.buildDynamicHandleJson(
                ShareHandleType.Handle_Push.value,
                false
            )
        )
    }
}
