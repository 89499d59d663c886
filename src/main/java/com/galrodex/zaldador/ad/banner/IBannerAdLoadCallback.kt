package com.galrodex.zaldador.ad.banner

import com.galrodex.zaldador.ad.IAdLoadCallback
import com.velrilio.sdk.models.AdInfo

/**
 * Adds a click event that AdBannerManager delivers only to callbacks of this type.
 */
interface IBannerAdLoadCallback: IAdLoadCallback {

    fun onBannerAdClicked(adinfo: AdInfo?)
}
