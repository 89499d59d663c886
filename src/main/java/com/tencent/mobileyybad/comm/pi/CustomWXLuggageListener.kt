/*
 * Host hook that performs a WX luggage jump by app id and path, and reports the outcome through
 * CallBack's success or failure.
 */
package com.tencent.mobileyybad.comm.pi

import java.util.HashMap

interface CustomWXLuggageListener {
    fun jumpToWXLuggage(appId: String, path: String, userName: String, extInfo: String, extraMap: HashMap<String, String>, callBack: CallBack)

    interface CallBack {
        fun onSuccess()

        fun onFailed()
    }
}
