/*
 * Handles a failed add-like request by error code. For 420 it shows the dynamic-deleted toast,
 * posts a DynamicOperateBean for the topic on the dynamic operate bus, and leaves the page. For
 * 421 it marks the comment at the position saved in the callback's likeValue as deleted and resets
 * that position. Any other code just shows the server's message.
 */
package com.galrodex.zaldador.ui.dynamic

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.mvvm.network.AppException
import com.jeremyliao.liveeventbus.LiveEventBus

class ReplyLikeAddErrorHandler(
    private val fragment: DynamicCommentFragment
) : (AppException) -> Unit {
    override fun invoke(throwable: AppException) {
        when (throwable.errCode) {
            420 -> {
                ToastUtils.showShort(getFragmentString(fragment, R.string.txt_this_dynamic_has_delete_des))
                LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_OPERATE")
                    .post(
                        DynamicOperateBean(
                            "",
                            fragment.mTopicId,
                            4
                        )
                    )
                fragment.popBackFragment()
            }

            421 -> {
                ToastUtils.showShort(getFragmentString(fragment, R.string.txt_comment_is_delete))
                val callBack = fragment.mCallBack
                val adapter = fragment.mAdapter
                if (callBack != null && adapter != null) {
                    val likeValue = callBack.likeValue
                    // -1 is the reset value, so a negative position marks nothing.
                    if (likeValue >= 0) {
                        val data = adapter.getItemOrNull(likeValue)
                        if (data != null) {
                            data.is_delete = true
                            adapter.setData(likeValue, data)
                            // Reset so that a later 421 cannot mark the same row again.
                            fragment.mCallBack!!.likeValue = -1
                            if (!TextUtils.isEmpty(fragment.mCommentId)) {
                                // The delete is broadcast only when the removed comment is the one
                                // held in mCommentId.
                                if (fragment.mCommentId == data.id) {
                                    LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_COMMENT_DELETE")
                                        .post(data.id)
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                ToastUtils.showShort(throwable.errorMsg)
            }
        }
    }
}
