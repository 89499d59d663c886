/*
 * Receives landing page report events, each as a LandingPageReportModel.
 */
package com.tencent.mobileyybad.comm.pi

interface ILandingPageReportListener {
    fun onReport(model: LandingPageReportModel)
}
