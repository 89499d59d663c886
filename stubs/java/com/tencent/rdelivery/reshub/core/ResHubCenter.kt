// Stand-in for Tencent ResHub's entry (com.tencent.rdelivery.reshub.core.ResHubCenter, not in the
// tree): keeps what init is given and hands out one StandInResHub per app id and environment.
package com.tencent.rdelivery.reshub.core

import android.app.Application
import com.tencent.raft.standard.log.IRLog
import com.tencent.raft.standard.net.IRDownload
import com.tencent.raft.standard.net.IRNetwork
import com.tencent.raft.standard.report.IRReport
import com.tencent.rdelivery.listener.FullReqResultListener
import com.tencent.rdelivery.reshub.LogDebug
import com.tencent.rdelivery.reshub.api.IRemoteLoadInterceptor
import com.tencent.rdelivery.reshub.api.IResHub
import com.tencent.rdelivery.reshub.api.IResHubCenter
import com.tencent.rdelivery.reshub.api.ResHubInstanceExtraParams
import com.tencent.rdelivery.reshub.api.ResHubParams
import com.tencent.rdelivery.reshub.api.TargetType

object ResHubCenter : IResHubCenter {

    @Volatile
    internal var context: Application? = null
        private set

    @Volatile
    internal var params: ResHubParams? = null
        private set

    @Volatile
    internal var downloadImpl: IRDownload? = null
        private set

    @Volatile
    internal var networkImpl: IRNetwork? = null
        private set

    @Volatile
    internal var reportImpl: IRReport? = null
        private set

    private val hubs = HashMap<String, StandInResHub>()

    @JvmStatic
    @JvmOverloads
    fun init(
        context: Application,
        resHubParams: ResHubParams,
        downloadImpl: IRDownload,
        networkImpl: IRNetwork? = null,
        reportImpl: IRReport? = null
    ) {
        this.context = context
        this.params = resHubParams
        this.downloadImpl = downloadImpl
        this.networkImpl = networkImpl
        this.reportImpl = reportImpl
    }

    @JvmStatic
    fun isInitialized(): Boolean = context != null && downloadImpl != null

    @JvmStatic
    fun setLogDelegate(log: IRLog) {
        LogDebug.setDelegate(log)
    }

    @Synchronized
    override fun getResHub(
        appId: String,
        appKey: String,
        target: TargetType,
        env: String,
        listener: FullReqResultListener?,
        interceptor: IRemoteLoadInterceptor?,
        extraParams: ResHubInstanceExtraParams?
    ): IResHub {
        // The key includes target, but the hub gets only appId and env. The appKey and extraParams
        // are ignored. A listener is told of success at once through requestFullRemoteResConfig,
        // with no request to a server.
        val hub = hubs.getOrPut("$appId/$target/$env") { StandInResHub(appId, env) }
        interceptor?.let { hub.setRemoteLoadInterceptor(it) }
        listener?.let { hub.requestFullRemoteResConfig(it) }
        return hub
    }
}
