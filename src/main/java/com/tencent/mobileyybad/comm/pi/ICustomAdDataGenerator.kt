/*
 * Host loads ad data for each position; LoadADCallback receives either the data string or an
 * integer error code.
 */
package com.tencent.mobileyybad.comm.pi

interface ICustomAdDataGenerator {
    fun loadAD(posId: String, params: Map<String, String>, callback: LoadADCallback): Boolean


    interface LoadADCallback {
        fun onADLoadSucc(adData: String)
        fun onADLoadErr(errorCode: Int)
    }
}
