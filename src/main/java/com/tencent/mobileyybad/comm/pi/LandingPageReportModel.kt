/*
 * Data class for one landing page report; equality compares all six fields.
 */
package com.tencent.mobileyybad.comm.pi

data class LandingPageReportModel(
    val url: String,
    val eventId: Int,
    val adId: String,
    val traceId: String,
    val destType: Int,
    val timeStamp: Long
)
