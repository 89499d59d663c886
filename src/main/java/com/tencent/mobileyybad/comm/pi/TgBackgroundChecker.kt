/*
 * Two Boolean queries the host answers, named for the background and front states.
 */
package com.tencent.mobileyybad.comm.pi

interface TgBackgroundChecker {

    fun onBackground(): Boolean
    fun onFront(): Boolean
}
