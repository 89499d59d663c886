/*
 * On each new IM invitation, calls the base handler, logs the raw payload and parses it as
 * Signalling JSON.
 */
package com.galrodex.zaldador

import com.galrodex.mvvm.ext.util.logMessage
import com.galrodex.model.bean.signalling.Signalling
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMSignalingListener

class SignalingListener : V2TIMSignalingListener() {
    override fun onReceiveNewInvitation(
        inviteID: String?,
        inviter: String?,
        groupID: String?,
        inviteeList: List<String>?,
        data: String?
    ) {
        super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data)
        // Malformed JSON makes Gson throw, which the catch prints instead of letting it escape the
        // SDK callback.
        try {
            logMessage("IM receive signaling:    $data")
            val signallingBean = Gson().fromJson(data, Signalling::class.java)
            // Gson gives null for null data, hence the safe call.
            signallingBean?.signallingContent?.let {
                // Do nothing
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
