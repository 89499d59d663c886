/*
 * Calls getDayWelfare, stores the new ad-free count, then branches on the module. For the
 * video-gift module it sets mVipAdFree and shows a toast chosen by ad-free type. For the daily
 * video module it only sets mSignChange.
 */
package com.galrodex.zaldador.widget.dialog

import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.model.bean.AdFreeType
import com.galrodex.model.bean.VideoWelfareModule
import com.galrodex.model.bean.VipAdFreeBean
import com.galrodex.mvvm.util.ZHToastUtils

class VipAdFreeCallback(
    private val dlg: DayWelfareDlg
) : (VipAdFreeBean) -> Unit {
    override fun invoke(it: VipAdFreeBean) {
        dlg.getDayWelfare()
        GApp.setVipAdFreeCount(it.ad_free_count)
        if (it.module == VideoWelfareModule.MODULE_VIDEO_GIFT.module) {
            dlg.mVipAdFree = true
            // The label is zone name, area name, a space, then role name, e.g. "S1" + "East" + " "
            // + "Kai" gives "S1East Kai".
            val roleAlias = dlg.mRoleInfo?.let { role ->
                role.zone_name + role.area_name + " " + role.role_name
            }
            if (it.ad_free_type == AdFreeType.VIP.type) {
                // A limited VIP reward also shows the count, and a null count prints as 0.
                if (it.has_ad_free_limited == true) {
                    ZHToastUtils.showShortFormat(
                        dlg.getString(
                            R.string.vip_reward_welfare_sent_remind,
                            roleAlias,
                            (it.ad_free_count ?: 0L).toString()
                        )
                    )
                } else {
                    ZHToastUtils.showShortFormat(
                        dlg.getString(
                            R.string.vip_reward_welfare_sent,
                            roleAlias
                        )
                    )
                }
            } else if (it.ad_free_type == AdFreeType.CARD.type) {
                // The card type gets a fixed message, and any other type shows no toast.
                ZHToastUtils.showLongResId(R.string.ad_free_card_use)
            }
        } else if (it.module == VideoWelfareModule.MODULE_VIDEO_DAY.module) {
            dlg.mSignChange = true
        }
    }
}
