/*
 * Handles a tap on the video welfare card. While uses remain, VIP ad-free users claim through the
 * view model and others watch a reward ad. Otherwise a toast shows reward_welfare_over.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.showRewardAd
import com.galrodex.model.bean.VideoWelfareModule
import com.galrodex.mvvm.util.ZHToastUtils

class VideoWelfareCardAction(
    private val fragment: OfficialRecommendFragment
) : () -> Unit {
    override fun invoke() {
        // A missing home bean or card counts as zero remaining, which falls through to the toast.
        val remain = fragment.mServerHomeBean?.video_gift_card?.remain ?: 0
        if (remain > 0) {
            if (GApp.hasVipAdFree()) {
                val moduleAd = VideoWelfareModule.MODULE_VIDEO_GIFT.module
                fragment.mViewModel.vipAdFree(fragment.mServerID, moduleAd)
            } else {
                fragment.showRewardAd(fragment.mRewardAdOptions) {
                    val binding = fragment.mDatabind
                    val delayer = binding.rlRoot
                    // The config refetch runs one second after the ad callback and is posted on
                    // the root view.
                    delayer.postDelayed(
                        { fragment.getVideoWelfareConfig(false) },
                        1000
                    )
                }
            }
        } else {
            ZHToastUtils.showShortFormat(fragment.getFragmentString(R.string.reward_welfare_over))
        }
    }
}
