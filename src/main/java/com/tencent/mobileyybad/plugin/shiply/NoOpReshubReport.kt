/*
 * Accepts every Reshub report, null arguments included, and discards it while reporting success to
 * the caller.
 */
package com.tencent.mobileyybad.plugin.shiply

import com.tencent.raft.standard.report.BaseEvent
import com.tencent.raft.standard.report.IRReport

/**
 * Reshub 上报空实现：所有上报直接返回 `true`，不做任何处理。
 */
class NoOpReshubReport : IRReport {

    override fun reportToBeacon(appId: String?, event: BaseEvent?): Boolean = true

    override fun report(event: BaseEvent?): Boolean = true
}
