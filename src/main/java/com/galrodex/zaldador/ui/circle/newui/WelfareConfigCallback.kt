/*
 * Applies a welfare config to the fragment's sign-in and video cards, ignoring configs for another
 * server.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.model.bean.WelfareConfigBean

class WelfareConfigCallback(
    private val fragment: OfficialRecommendFragment
) : (WelfareConfigBean) -> Unit {
    override fun invoke(config: WelfareConfigBean) {
        if (config.server_id != fragment.mServerID) {
            return
        }
        // A null card keeps the fragment's previous value, so the view is redrawn with the last
        // known card.
        val signInCard = config.sign_in_gift_card
        if (signInCard != null) {
            fragment.mSignInCard = signInCard
        }
        val videoCard = config.video_gift_card
        if (videoCard != null) {
            fragment.mVideoCard = videoCard
        }
        fragment.setDayAndVideoWelfareCardView(
            fragment.mSignInCard,
            fragment.mVideoCard,
        )
    }
}
