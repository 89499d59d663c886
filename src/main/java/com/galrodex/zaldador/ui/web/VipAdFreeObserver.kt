/*
 * Caches the returned ad-free count and shows a toast chosen by the source of the benefit, VIP or
 * card.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.model.bean.AdFreeType
import com.galrodex.model.bean.VipAdFreeBean
import com.galrodex.mvvm.util.ZHToastUtils

class VipAdFreeObserver(private val fragment:WebFragment): Function1<VipAdFreeBean, Unit> {
    override fun invoke(it: VipAdFreeBean) {
        // The count is stored before any branch, so it updates even when ad_free_type matches
        // neither type.
        GApp.setVipAdFreeCount(it.ad_free_count)
        val adFreeType = it.ad_free_type

        if (adFreeType == AdFreeType.VIP.type) {
            // A limited VIP benefit shows the remaining count, with a null count shown as 0, and
            // an unlimited one shows a plain confirmation.
            if (it.has_ad_free_limited == true) {
                val adFreeCount = it.ad_free_count ?: 0L
                ZHToastUtils.getInstance()
                    .showShortFormat(fragment.getFragmentStringFormatted(R.string.vip_operate_welfare_sent_remind, *arrayOf(adFreeCount.toString())))
            } else {
                ZHToastUtils.getInstance()
                    .showShortFormat( getFragmentString(fragment, R.string.vip_operate_welfare_sent))
            }
        } else if (adFreeType == AdFreeType.CARD.type) {
            // Card use shows a long toast with no count.
            ZHToastUtils.getInstance().showLongResId(R.string.ad_free_card_use)
        }


    }
}
