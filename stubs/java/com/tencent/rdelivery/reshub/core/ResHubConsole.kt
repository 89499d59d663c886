// Stand-in for the ResHub/Shiply console (the server side of Tencent ResHub, not reachable here):
// what has been published for each app: a resource id, its version and the URL its file is
// downloaded from. Nothing is published by default; tests publish what a run needs (the URL can
// point at a server on this machine).
package com.tencent.rdelivery.reshub.core

object ResHubConsole {

    class PublishedRes(val appId: String, val resId: String, val version: Long, val downloadUrl: String)

    private val published = HashMap<String, PublishedRes>()

    @JvmStatic
    @Synchronized
    fun publish(appId: String, resId: String, version: Long, downloadUrl: String) {
        published["$appId/$resId"] = PublishedRes(appId, resId, version, downloadUrl)
    }

    @JvmStatic
    @Synchronized
    fun clear() {
        published.clear()
    }

    @Synchronized
    internal fun find(appId: String, resId: String): PublishedRes? = published["$appId/$resId"]
}
