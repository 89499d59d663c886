/*
 * Shows a four-column grid of gifts from either the store or the bag, chosen by the int argument
 * that newInstance stores and initView reads back, with the store as the default. setGiftData
 * fills the grid and picks an initial selection, and item clicks move the selection. Every
 * selection change is reported through mSelectedGiftsListener. In bag mode, a send-success event
 * updates the sent gift's count or removes it.
 */
package com.galrodex.zaldador.ui.gifts.ui

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentGiftsBinding
import com.galrodex.zaldador.ui.gifts.adapter.GiftsAdapter
import com.galrodex.zaldador.ui.gifts.vm.GiftsViewModel
import com.galrodex.model.bean.GiftBelongType
import com.galrodex.model.bean.GiftsBean
import com.galrodex.mvvm.util.DkLogUtils
import com.jeremyliao.liveeventbus.LiveEventBus

@Suppress("LocalVariableName")
class GiftsFragment : BaseFragment<GiftsViewModel, FragmentGiftsBinding>() {

    private var mGiftBelongType = GiftBelongType.GIFT_BELONG_TYPE_STORE.value
    private var selectedGift: GiftsBean? = null
    /**
     * Receives the selected gift (null when none is left), the belong type, and the gift number,
     * which is non-null only for a preselected store gift.
     */
    var mSelectedGiftsListener: ((GiftsBean?, Int, Int?) -> Unit)? = null
    val mAdapter = GiftsAdapter()

    /**
     * Reports the current selection to the listener again, without a gift number.
     */
    fun setCurrentSelect() {
        DkLogUtils.log(GiftsFragment::class.java.name, "setCurrentSelect = $mGiftBelongType")
        mSelectedGiftsListener?.invoke(selectedGift, mGiftBelongType, null)
    }

    /**
     * Sets the flag only on the new item and leaves any earlier item's flag alone; the click
     * handler clears the old one itself.
     */
    private fun setSelectedItem(item: GiftsBean?, giftNum: Int? = null) {
        item?.isSelected = true
        selectedGift = item
        mSelectedGiftsListener?.invoke(item, mGiftBelongType, giftNum)
    }

    /**
     * giftId picks the gift to preselect; when it is null or not found, the first gift is chosen,
     * or null for an empty list. The store lists every gift and passes giftNum on, while the bag
     * drops gifts with a count of 0 and ignores giftNum. Any other belong type leaves the grid
     * unchanged.
     */
    fun setGiftData(gifts: ArrayList<GiftsBean>?, giftId: String? = null, giftNum: Int? = null) {
        val id = giftId ?: ""
        if (mGiftBelongType == GiftBelongType.GIFT_BELONG_TYPE_STORE.value) {
            gifts?.forEach {
                it.localGiftBelongType = mGiftBelongType
            }
            val myGift = gifts?.find { it.gift_id == id }
            if (myGift != null) {
                setSelectedItem(myGift, giftNum)
            } else {
                setSelectedItem(gifts?.getOrNull(0))
            }
            mAdapter.setList(gifts)
        } else if (mGiftBelongType == GiftBelongType.GIFT_BELONG_TYPE_BAG.value) {
            // The bag only lists gifts that are still owned
            val giftsBeans = gifts?.filterTo(arrayListOf()) { it.count != 0 }
            giftsBeans?.forEach {
                it.localGiftBelongType = mGiftBelongType
            }
            val currentGift = giftsBeans?.find { it.gift_id == id }
            if (currentGift != null) {
                setSelectedItem(currentGift)
            } else {
                setSelectedItem(giftsBeans?.getOrNull(0))
            }
            mAdapter.setList(giftsBeans)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val argument = arguments
        if (argument != null) {
            mGiftBelongType = argument.getInt("KEY_GIFT_BELONG_TYPE", GiftBelongType.GIFT_BELONG_TYPE_STORE.value)
        }
        mDatabind.rlvGifts.layoutManager = GridLayoutManager(requireContext(), 4)
        mDatabind.rlvGifts.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, i ->
            val clickGiftsItem = mAdapter.getItemOrNull(i)
            // Clicking the gift that is already selected does nothing. Otherwise the previous gift
            // is unselected and its row redrawn before the new one is selected.
            selectedGift?.let { gift ->
                clickGiftsItem?.let { item ->
                    if (gift.gift_id == item.gift_id) return@setOnItemClickListener
                    val index = mAdapter.data.indexOf(gift)
                    gift.isSelected = false
                    mAdapter.notifyItemChanged(index)

                }
            }
            clickGiftsItem?.let {
                setSelectedItem(it)
                mAdapter.notifyItemChanged(i)
            }
        }
        LiveEventBus.get("BUS_KEY_SEND_GIFT_SUCCESS", GiftsBean::class.java)
            .observe(this) { gift ->
                if (mGiftBelongType == GiftBelongType.GIFT_BELONG_TYPE_BAG.value) {
                    // Loops over a copy because remove changes the adapter's list during the loop.
                    mAdapter.data.toList().forEachIndexed { index, giftsBean ->
                        if (giftsBean.gift_id == gift.gift_id) {
                            // A count of 0 or less removes the gift and selects the new first row,
                            // or null when the bag is now empty. Otherwise only the displayed
                            // count changes. Store mode ignores the event.
                            if (gift.count <= 0) {
                                mAdapter.remove(giftsBean)
                                val nextGift = mAdapter.data.getOrNull(0)
                                if (nextGift != null) {
                                    setSelectedItem(nextGift)
                                } else {
                                    setSelectedItem(null)
                                }
                            } else {
                                giftsBean.count = gift.count
                                mAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        mAdapter.setEmptyView(layoutInflater.inflate(R.layout.gift_dialog_empty, null))
    }

    override fun layoutId(): Int {
        return R.layout.fragment_gifts
    }

    companion object {

        /**
         * The type goes into the arguments so that initView can read it back.
         */
        fun newInstance(giftBelongType: Int): GiftsFragment {
            val instance = GiftsFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_GIFT_BELONG_TYPE", giftBelongType)
            instance.arguments = bundle
            return instance
        }

    }
}
