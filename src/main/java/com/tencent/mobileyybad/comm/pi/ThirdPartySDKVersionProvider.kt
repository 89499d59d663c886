/*
 * Host supplies two version values, one as an Int and one as a String.
 */
package com.tencent.mobileyybad.comm.pi

interface ThirdPartySDKVersionProvider {
    fun getWXOpenSDKVersion(): Int

    fun getQQAppVersion(): String
}
