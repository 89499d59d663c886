/*
 * Mirrors the push-cancel success flow with the flag set to true. It turns the push view on, tells
 * the dynamic-more listener and shows the set-success toast. It then passes a push-handle JSON
 * marked true to the web card listener.
 */
package com.galrodex.zaldador.ui.share.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.ShareHandleType

class PushSetSuccessHandler(private val dialog: ShareBottomDialog) : (Void) -> Unit {

    override fun invoke(it: Void) {
        // 推送设置成功

        dialog.setPushView(true)
        // The listener is told before the toast is shown; a null listener is skipped.
        dialog.mOnDynamicMoreListener?.onPush(true)

        ToastUtils.showShort(dialog.getFragmentString(R.string.dynamic_push_set_success))


        // Nothing is sent when the web card listener is null.
        dialog.mWebCardListener?.invoke(
            ConversionEntityUtils.buildDynamicHandleJson(
                ShareHandleType.Handle_Push.value,
                true
            )
        )
    }
}
