package com.galrodex.zaldador.ad.interstitial

import com.galrodex.zaldador.ad.IAdLoadCallback

/**
 * Interstitial-specific callback type; it adds no members to IAdLoadCallback.
 */
interface IInterstitialAdLoadCallback : IAdLoadCallback {
}
