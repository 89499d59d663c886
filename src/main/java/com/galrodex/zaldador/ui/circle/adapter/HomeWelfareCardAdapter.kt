/*
 * Binds the home welfare cards in a multi-type list. Each NormalWelfareCard is routed by its item
 * type to one of two layouts, and every card gets a background image, a title and a nested gift
 * list. Meeting and video cards also show a status button whose remote image comes from the URLs
 * stored by setReceiveButtonUrl, so those URLs should be set before rows bind. Daily cards narrow
 * the gifts to five days around a computed current day and pass the sign state to a nested
 * DayWelfareCardAdapter.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.annotation.SuppressLint

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.pickFiveAroundDay
import com.galrodex.zaldador.widget.recyclerView.NonScrollableRecyclerView
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.DayWelfareType
import com.galrodex.model.bean.NormalWelfareCard
import com.google.android.material.imageview.ShapeableImageView

/**
 * The null argument starts the adapter without a data list.
 */
class HomeWelfareCardAdapter : BaseMultiItemQuickAdapter<NormalWelfareCard, BaseViewHolder>(null) {
    companion object {
        /**
         * Item type values: convert switches on holder.itemViewType, which the base multi-item
         * adapter takes from each card, and init maps each value to a layout.
         */
        const val WELFARE_MEETING = 1
        const val WELFARE_DAILY = 2
        const val WELFARE_VIDEO = 3
    }

    /**
     * Remote button images for the receive and already-received states, read on every bind by the
     * meeting and video branches.
     */
    private var mReceiveButtonUrl: String? = null
    private var mReceivedButtonUrl: String? = null
    private val mWelfareCardBgRes = R.color.txt_main_p70

    init {
        // Meeting and video share the layout that has the status button, while daily cards use the
        // plain layout, and the daily branch never looks up iv_get_status.
        addItemType(WELFARE_MEETING, R.layout.item_home_welfare_card_with_button)
        addItemType(WELFARE_DAILY, R.layout.item_home_welfare_card)
        addItemType(WELFARE_VIDEO, R.layout.item_home_welfare_card_with_button)
    }

    /**
     * Only stores the URLs and notifies nothing, so rows already bound keep their old button image
     * until they are bound again.
     */
    fun setReceiveButtonUrl(receiveButton: String?, receivedButton: String?) {
        mReceiveButtonUrl = receiveButton
        mReceivedButtonUrl = receivedButton
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: NormalWelfareCard) {
        // Runs for every item type before the switch, passing mWelfareCardBgRes in both resource
        // slots; the nullable lookup skips layouts without bg_welfare.
        holder.getViewOrNull<ShapeableImageView>(R.id.bg_welfare)?.also {
            loadImage(item.background, it, mWelfareCardBgRes, mWelfareCardBgRes)
        }

        when (holder.itemViewType) {
            WELFARE_MEETING -> {
                val tvTitle = holder.getViewOrNull<MediumTv>(R.id.tv_welfare)
                tvTitle?.also {
                    it.text = item.name
                }
                val ivStatus = holder.getViewOrNull<AppCompatImageView>(R.id.iv_get_status)
                ivStatus?.also {
                    loadImage(
                        mReceiveButtonUrl,
                        it,
                        R.drawable.ic_home_receive,
                        R.drawable.ic_home_receive
                    )
                }
                // A new nested adapter is built on each bind, so a recycled holder never keeps the
                // previous card's gift list.
                holder.getViewOrNull<NonScrollableRecyclerView>(R.id.rv_welfare)?.also {
                    val adapter = NormalWelfareCardAdapter()
                    adapter.setList(item.gifts)
                    it.adapter = adapter
                }
            }
            WELFARE_VIDEO -> {
                val tvTitle = holder.getViewOrNull<MediumTv>(R.id.tv_welfare)
                tvTitle?.also {
                    // A null remain shows as 0, e.g. name "Video" with remain 2 reads
                    // "Video（剩余2次）".
                    it.text = "${item.name}（剩余${item.remain?:0}次）"
                }
                val ivStatus = holder.getViewOrNull<AppCompatImageView>(R.id.iv_get_status)
                ivStatus?.also {
                    // A positive remain shows the receive image; zero, negative or null remain
                    // shows the received image with its own fallback drawable.
                    if ((item.remain?:0) > 0) {
                        loadImage(
                            mReceiveButtonUrl,
                            it,
                            R.drawable.ic_home_receive,
                            R.drawable.ic_home_receive
                        )
                    } else {
                        loadImage(
                            mReceivedButtonUrl,
                            it,
                            R.drawable.ic_home_received,
                            R.drawable.ic_home_received
                        )
                    }
                }
                holder.getViewOrNull<NonScrollableRecyclerView>(R.id.rv_welfare)?.also {
                    val adapter = NormalWelfareCardAdapter()
                    adapter.setList(item.gifts)
                    it.adapter = adapter
                }
            }
            WELFARE_DAILY -> {
                val tvTitle = holder.getViewOrNull<MediumTv>(R.id.tv_welfare)
                tvTitle?.also {
                    it.text = item.name
                }
                holder.getViewOrNull<NonScrollableRecyclerView>(R.id.rv_welfare)?.also {
                    val adapter = DayWelfareCardAdapter()
                    // Accumulated signing moves one day ahead while today is unsigned
                    // (today_status false or null): current_day 3 unsigned gives 4, and signed
                    // gives 3. Supplementary and any other way use current_day as is, with null
                    // read as 0.
                    val curDay = when (item.way ?: 0) {
                        DayWelfareType.ACCUMULATED_SIGN.type -> {
                            if (item.today_status != true) {
                                (item.current_day ?: 0) + 1
                            } else {
                                item.current_day ?: 0
                            }
                        }

                        DayWelfareType.SUPPLEMENTARY_SIGN.type -> {
                            item.current_day ?: 0
                        }

                        else -> {
                            item.current_day ?: 0
                        }
                    }
                    // The same curDay picks the visible days and is passed to the nested adapter,
                    // so both agree on which day is current.
                    val pickedDays = pickFiveAroundDay(curDay, item.gifts)
                    adapter.setList(pickedDays)
                    adapter.setSignInfo(item.way ?: 0, curDay, item.today_status)
                    it.adapter = adapter
                }
            }

            else -> {

            }
        }
    }
}
