/*
 * Declares a callback for reward ads that also reports load failures with an optional message.
 */
package com.galrodex.zaldador.ad.reward

import com.galrodex.zaldador.ad.IAdLoadCallback

/**
 * 功能描述：广告加载接口
 */
interface IRewardAdLoadCallback :IAdLoadCallback{
    fun onRewardAdFailed(msg:String?)
}
