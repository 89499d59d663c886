/*
 * Turns a successful link check into navigation: the fragment opens the dynamic identified by
 * text, using the long-essay URL and media type from the CheckLinkBean. Failures and progress fall
 * through to DataCallBack's default behavior unchanged.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.UploadImgBean

class CircleBotTextCallback(
    private val chatFragment: C2CChatFragment,
    val text: String
) : DataCallBack<CheckLinkBean> {
    override fun onSuccess(data: CheckLinkBean) {

        chatFragment.openDynamic(
            dynamicId = text,
            previousPageData = chatFragment.curPageReportData,
            longEssayUrl = data.new_long_essay_url,
            mediaType = data.media_type
        )
    }

    override fun onFailed(i: Int, s: String) {
        super<DataCallBack>.onFailed(i, s)
    }

    override fun onProgress(total: Long, complete: Long, uploadImgBean: UploadImgBean?) {
        super<DataCallBack>.onProgress(total, complete, uploadImgBean)
    }
}
