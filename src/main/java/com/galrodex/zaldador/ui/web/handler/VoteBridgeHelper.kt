/*
 * Tracks web page vote requests and answers them when a vote result arrives. handleVoteRequest
 * records the request id and opens the vote image detail screen. dispatchVoteResult then
 * serializes one result to JSON and resolves each recorded id through the current bridge, draining
 * the set. clearPendingRequests drops ids that will not be answered.
 */
package com.galrodex.zaldador.ui.web.handler

import android.app.Activity
import com.galrodex.zaldador.ui.dynamic.VoteImageDetailFragment
import com.galrodex.zaldador.ui.web.JSBridgeInterface
import com.galrodex.model.bean.VoteModule
import com.galrodex.model.bean.h5.JsVoteModule
import com.galrodex.mvvm.ext.util.toJsonString
import java.util.concurrent.ConcurrentHashMap

class VoteBridgeHelper(
    private val bridgeSupplier: () -> JSBridgeInterface?
) {
    private val pendingVoteRequestIds = ConcurrentHashMap.newKeySet<String>()

    fun handleVoteRequest(jsVoteModule: JsVoteModule, activity: Activity?) {
        // Requests from any bridge other than the one the supplier returns now are ignored, so no
        // id is recorded for them.
        if (jsVoteModule.jsBridgeInterface != bridgeSupplier()) return
        jsVoteModule.requestId?.let { pendingVoteRequestIds.add(it) }
        val voteModule = jsVoteModule.voteModule
        val index = voteModule?.index ?: 0
        VoteImageDetailFragment.openDetail(activity, index, jsVoteModule.voteModule, true)
    }

    fun dispatchVoteResult(voteResult: VoteModule) {
        val json = voteResult.toJsonString()
        val jsBridge = bridgeSupplier()
        val iterator = pendingVoteRequestIds.iterator()
        while (iterator.hasNext()) {
            val requestId = iterator.next()
            // Each id is removed before it is resolved, so it is answered at most once; ids are
            // dropped even when the bridge is null.
            iterator.remove()
            jsBridge?.resolveAsyncResult(requestId, json)
        }
    }

    fun clearPendingRequests() {
        pendingVoteRequestIds.clear()
    }
}
