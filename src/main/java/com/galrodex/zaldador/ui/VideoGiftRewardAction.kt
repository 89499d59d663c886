/*
 * Handles the video gift action. While some remain, VIP ad-free users go straight to vipAdFree
 * with the server ID and the video gift module. Other users get a rewarded ad whose callback
 * refreshes the welfare config a second later. With none left, a toast reports it.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.showRewardAd
import com.galrodex.model.bean.VideoWelfareModule
import com.galrodex.mvvm.util.ZHToastUtils

internal class VideoGiftRewardAction(private val fragment: ServerHomeFragment) : () -> Unit {

    override fun invoke() {
        // A missing bean or card counts as zero remaining, which leads to the toast.
        val remain = fragment.mServerHomeBean?.video_gift_card?.remain ?: 0
        if (remain > 0) {
            if (GApp.hasVipAdFree()) {
                fragment.mViewModel.vipAdFree(fragment.mServerID, VideoWelfareModule.MODULE_VIDEO_GIFT.module)
                return
            }
            val rewardedAdRequest = fragment.mRewardAdOptions
            fragment.showRewardAd(rewardedAdRequest, DelayedWelfareRefresh(fragment))
            return
        }
        ZHToastUtils.showShortFormat(fragment.getFragmentString(R.string.reward_welfare_over))
    }
}
