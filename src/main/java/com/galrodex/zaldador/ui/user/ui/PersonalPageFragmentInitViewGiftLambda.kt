/*
 * Gift callback that first passes the received gift model to the fragment's gift control with a
 * false flag. It then requests the user page info again for the fragment's current user ID.
 */
package com.galrodex.zaldador.ui.user.ui

import com.galrodex.zaldador.ui.gifts.flygifts.GiftModel

internal class PersonalPageFragmentInitViewGiftLambda(
    private val fragment: PersonalPageFragment,
) : (GiftModel) -> Unit {
    override fun invoke(giftModel: GiftModel) {
        fragment.giftControl.loadGift(giftModel, false)
        fragment.mViewModel.getUserPageInfo(fragment.mUserID)
    }
}
