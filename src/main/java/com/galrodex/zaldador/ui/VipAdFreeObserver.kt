/*
 * Reacts to a VIP ad-free result by storing its count globally. For the video-gift module only, it
 * also refreshes the video welfare config and shows a toast. The toast names the bound game role
 * by joining zone, area and role name. Its text depends on whether the grant is VIP, with or
 * without a limit, or an ad-free card.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.model.bean.AdFreeType
import com.galrodex.model.bean.VideoWelfareModule
import com.galrodex.model.bean.VipAdFreeBean
import com.galrodex.mvvm.util.ZHToastUtils

internal class VipAdFreeObserver(private val homeFragment: ServerHomeFragment) :
    ((VipAdFreeBean) -> Unit) {
    override fun invoke(it: VipAdFreeBean) {
        // Stored for every module, before the module check.
        GApp.setVipAdFreeCount(it.ad_free_count)
        if (it.module == VideoWelfareModule.MODULE_VIDEO_GIFT.module) {
            homeFragment.getVideoWelfareConfig(false)
            val bindGame = homeFragment.mServerHomeBean?.bind_game
            val bindGameInfo: String? =
                bindGame?.let { it.zone_name + it.area_name + " " + it.role_name }
            // Types other than VIP and CARD show no toast.
            if (it.ad_free_type == AdFreeType.VIP.type) {
                if (it.has_ad_free_limited == true) {
                    // The limited VIP text also includes ad_free_count, and a null count is shown
                    // as "0".
                    ZHToastUtils.showShortFormat(
                        homeFragment.getFragmentStringFormatted(
                            R.string.vip_reward_welfare_sent_remind,
                            bindGameInfo,
                            (it.ad_free_count ?: 0L).toString()
                        )
                    )
                } else {
                    ZHToastUtils.showShortFormat(
                        homeFragment.getFragmentStringFormatted(
                            R.string.vip_reward_welfare_sent,
                            bindGameInfo
                        )
                    )
                }
            } else if (it.ad_free_type == AdFreeType.CARD.type) {
                ZHToastUtils.showRes(R.string.ad_free_card_use)
            }
        }
    }
}
