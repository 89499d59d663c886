/*
 * When a gift is chosen, loads it into the fragment's gift control, then sends the page an
 * openGiftBag bridge event with empty data.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.ui.gifts.flygifts.GiftModel

internal class WebFragmentGiftSelectedHandler(private val fragment: WebFragment) :
    (GiftModel) -> Unit {
    override fun invoke(giftModel: GiftModel) {
        fragment.mGiftControl?.loadGift(giftModel, false)

        fragment.mJSBridgeInterface?.triggerJSEvent(
            "openGiftBag",
            ""
        )
    }
}
