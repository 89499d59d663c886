/*
 * Applies a successful recommend cancel to its dialog. It switches the recommend view off and
 * notifies the dynamic-more listener with false. It then shows the cancel-success toast and sends
 * a recommend-handle JSON with false to the web card listener.
 */
package com.galrodex.zaldador.ui.share.ui

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.model.bean.ShareHandleType

class RecommendCancelSuccessHandler(private val dialog: ShareBottomDialog) : (Void) -> Unit {

    override fun invoke(it: Void) {
        // 推荐取消成功

        dialog.setRecommendView(false)
        // Here the listener is notified before the toast; a null listener is skipped.
        dialog.mOnDynamicMoreListener?.onRecommend(false)

        ToastUtils.showShort(dialog.getFragmentString(R.string.dynamic_recommend_cancle_success))

        // Nothing is sent when the web card listener is null.
        dialog.mWebCardListener?.invoke(
            ConversionEntityUtils.buildDynamicHandleJson(
                ShareHandleType.Handle_Recommend.value,
                false
            )
        )
    }
}
