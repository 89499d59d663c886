/*
 * Fetches the report type list through getReportTypes; since it takes no arguments, every call
 * sends the same request.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.ReportTypeBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getReportTypeListReqRequest(): BaseResponse<ReportTypeBean> {
    return getApiService().getReportTypes()
}
