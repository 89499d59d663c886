/*
 * Applies a successful topping cancel to its dialog. It switches the topping view off, notifies
 * the dynamic-more listener and sends a top-handle JSON with false to the web card listener.
 */
package com.galrodex.zaldador.ui.share.ui

import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.ShareHandleType

class ToppingCancelSuccessHandler(private val dialog: ShareBottomDialog) : (Void) -> Unit {

    override fun invoke(it: Void) {
        // 置顶取消成功

        dialog.setToppingView(false)
        // Unlike the other success handlers, no toast is shown here.
        dialog.mOnDynamicMoreListener?.onTopping(false)

        dialog.mWebCardListener?.invoke(
            ConversionEntityUtils.buildDynamicHandleJson(
                ShareHandleType.Handle_Top.value,
                false
            )
        )
    }
}
