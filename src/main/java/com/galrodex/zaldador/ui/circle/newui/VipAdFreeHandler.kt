/*
 * Handles a VIP ad-free result by storing the ad-free count globally. Only for the video gift
 * module does it also reload the video welfare config and show a toast chosen by the ad-free type.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.model.bean.AdFreeType
import com.galrodex.model.bean.VideoWelfareModule
import com.galrodex.model.bean.VipAdFreeBean
import com.galrodex.mvvm.util.ZHToastUtils

/**
 * Stores the ad-free count and, for the video gift module, reloads the welfare config and shows a toast.
 */
internal class VipAdFreeHandler(
    private val officialFragment: OfficialRecommendFragment
) : (VipAdFreeBean) -> Unit {
    override fun invoke(it: VipAdFreeBean) {
        // This runs before the module check, so results from every module update the count.
        GApp.setVipAdFreeCount(it.ad_free_count)
        if (it.module == VideoWelfareModule.MODULE_VIDEO_GIFT.module) {
            officialFragment.getVideoWelfareConfig(false)
            val home = officialFragment.mServerHomeBean
            // Builds the bound game label: zone_name S1, area_name East and role_name Hero give
            // "S1East Hero". The label is null when the home data or bound game is missing.
            val gameBean = home?.bind_game?.let { game ->
                "${game.zone_name}${game.area_name} ${game.role_name}"
            }
            // Ad-free types other than VIP and CARD show no toast.
            when (it.ad_free_type) {
                AdFreeType.VIP.type -> {
                    // A has_ad_free_limited of null or false counts as unlimited. The limited
                    // message also shows the count, and a null count is shown as 0.
                    if (it.has_ad_free_limited == true) {
                        ZHToastUtils.showShortFormat(
                            officialFragment.getFragmentStringFormatted(
                                R.string.vip_reward_welfare_sent_remind,
                                gameBean,
                                (it.ad_free_count ?: 0L).toString()
                            )
                        )
                    } else {
                        ZHToastUtils.showShortFormat(
                            officialFragment.getFragmentStringFormatted(
                                R.string.vip_reward_welfare_sent,
                                gameBean
                            )
                        )
                    }
                }
                AdFreeType.CARD.type -> {
                    ZHToastUtils.showLongResId(R.string.ad_free_card_use)
                }
                else -> {}
            }
        }
    }
}
