/*
 * Receives the result of a link check for a server activity and opens the activity's URL as a
 * dynamic page. It passes along the fragment's current page report data, plus the long-essay URL
 * and media type returned by the check.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.ServerActivityBean
import com.galrodex.model.bean.UploadImgBean

class OfficialRecommendFragmentWonderfulCallback(private val fragment: OfficialRecommendFragment,
                                                 private val bean: ServerActivityBean
): DataCallBack<CheckLinkBean> {

    /**
     * Progress and failure fall through to the DataCallBack defaults.
     */
    override fun onProgress(current: Long, total: Long, uploadImg: UploadImgBean?) {
        super.onProgress(current, total, uploadImg)
    }

    override fun onSuccess(data: CheckLinkBean) {
        fragment.openDynamic(bean.url,
            previousPageData = fragment.curPageReportData,
            longEssayUrl = data.new_long_essay_url, mediaType = data.media_type
        )
    }

    override fun onFailed(error: Int, errorMsg: String) {
        super.onFailed(error, errorMsg)
    }
}
