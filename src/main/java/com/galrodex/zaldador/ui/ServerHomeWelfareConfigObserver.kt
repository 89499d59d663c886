/*
 * Updates the welfare card views with a welfare config, but only when the config belongs to the
 * fragment's current server. A null sign-in or video card keeps the card already held, and the
 * meeting card is passed through unchanged.
 */
package com.galrodex.zaldador.ui

import com.galrodex.model.bean.WelfareConfigBean

internal class ServerHomeWelfareConfigObserver(private val homeFragment: ServerHomeFragment) :
    ((WelfareConfigBean) -> Unit) {
    override fun invoke(it: WelfareConfigBean) {
        if (it.server_id != homeFragment.mServerID) {
            return
        }
        it.sign_in_gift_card?.let { it1 -> homeFragment.mSignInCard = it1 }
        it.video_gift_card?.let { it1 -> homeFragment.mVideoCard = it1 }

        homeFragment.setWelfareCardView(
            homeFragment.mMeetingCard,
            homeFragment.mSignInCard,
            homeFragment.mVideoCard
        )
    }
}
