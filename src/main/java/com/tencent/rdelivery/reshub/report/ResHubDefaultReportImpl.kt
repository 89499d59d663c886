/*
 * Default IRReport whose report forwards each event to reportToBeacon with REPORT_APP_KEY.
 */
package com.tencent.rdelivery.reshub.report

import com.tencent.raft.standard.report.BaseEvent
import com.tencent.raft.standard.report.IRReport

/**
 * 默认上报实现
 */
class ResHubDefaultReportImpl : IRReport {
    override fun report(event: BaseEvent?): Boolean {
        return reportToBeacon(REPORT_APP_KEY, event)
    }

    /**
     * Always returns false without using its arguments, so report does too.
     */
    override fun reportToBeacon(appId: String?, event: BaseEvent?): Boolean {
        return false
    }
}
