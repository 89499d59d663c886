/*
 * Adapts an IRLog to the upgrade library's Logger interface. Each of the five levels, with and
 * without a throwable, forwards to the IRLog method of the same level, with tag, message and
 * throwable passed unchanged.
 */
package com.tencent.shiply.integration.module

import com.tencent.raft.standard.log.IRLog
import com.tencent.upgrade.callback.Logger

class UpgradeLoggerAdapter(private val irLog: IRLog) : Logger {

    init {
        require(irLog != null) { "IRLog 实例不能为空" }
    }

    override fun d(tag: String, msg: String?) {
        irLog.d(tag, msg)
    }

    override fun e(tag: String, msg: String?) {
        irLog.e(tag, msg)
    }

    override fun i(tag: String, msg: String?) {
        irLog.i(tag, msg)
    }

    override fun v(tag: String, msg: String?) {
        irLog.v(tag, msg)
    }

    override fun w(tag: String, msg: String?) {
        irLog.w(tag, msg)
    }

    /**
     * The throwable overloads pass the throwable through as given, including null.
     */
    override fun d(tag: String, msg: String?, throwable: Throwable?) {
        irLog.d(tag, msg, throwable)
    }

    override fun e(tag: String, msg: String?, throwable: Throwable?) {
        irLog.e(tag, msg, throwable)
    }

    override fun i(tag: String, msg: String?, throwable: Throwable?) {
        irLog.i(tag, msg, throwable)
    }

    override fun v(tag: String, msg: String?, throwable: Throwable?) {
        irLog.v(tag, msg, throwable)
    }

    override fun w(tag: String, msg: String?, throwable: Throwable?) {
        irLog.w(tag, msg, throwable)
    }

}
