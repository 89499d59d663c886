/*
 * Applies a successful topping set to its dialog. It switches the topping view on, notifies the
 * dynamic-more listener and sends a top-handle JSON marked true to the web card listener.
 */
package com.galrodex.zaldador.ui.share.ui

import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.ShareHandleType

class ToppingSuccessHandler(private val dialog: ShareBottomDialog) : (Void) -> Unit {

    override fun invoke(it: Void) {
        // 置顶设置成功

        dialog.setToppingView(true)
        // No toast is shown here, and each listener is skipped when it is null.
        dialog.mOnDynamicMoreListener?.onTopping(true)

        dialog.mWebCardListener?.invoke(
            ConversionEntityUtils.buildDynamicHandleJson(
                ShareHandleType.Handle_Top.value,
                true
            )
        )
    }
}
