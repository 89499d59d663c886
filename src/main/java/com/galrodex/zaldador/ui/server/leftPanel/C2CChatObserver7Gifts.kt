/*
 * Each gift in RecvGift goes to the fragment's gift control in list order, and each gift with a
 * pop_box_img URL also gets its own centered OpenLotteryDialog.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.view.Gravity
import com.galrodex.zaldador.widget.dialog.OpenLotteryDialog
import com.galrodex.model.bean.ReceivingGiftsBean

class C2CChatObserver7Gifts(private val fragment: C2CChatFragment) : (ReceivingGiftsBean) -> Unit{
    override fun invoke(bean: ReceivingGiftsBean) {
        // A null RecvGift list means nothing is loaded and no dialog opens.
        bean.RecvGift?.let { list ->
            list.forEach {
                fragment.mGiftControl.loadGift(it, false)
                // Gifts with a pop-up image also open the lottery dialog
                it.pop_box_img?.let { url ->
                    val dialog = OpenLotteryDialog(url)
                    dialog.setGravity(Gravity.CENTER)
                    dialog.show(fragment.childFragmentManager, "openLotteryDialog")
                }
            }
        }
    }
}
