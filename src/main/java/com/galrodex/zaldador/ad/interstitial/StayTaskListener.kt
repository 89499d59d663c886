/*
 * Callbacks for a stay task: ad shown, ad closed, and reward earned.
 */
package com.galrodex.zaldador.ad.interstitial

interface StayTaskListener {
    fun onStart()

    fun onClose()

    fun onReward()

}
