/*
 * Binds each GiftsBean into an item_gifts row, setting the highlight, cover and badge images, the
 * coin icon, and a price or count label chosen by the gift's belong type.
 */
package com.galrodex.zaldador.ui.gifts.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.GiftBelongType
import com.galrodex.model.bean.GiftsBean

class GiftsAdapter : BaseQuickAdapter<GiftsBean, BaseViewHolder>(R.layout.item_gifts) {

    override fun convert(holder: BaseViewHolder, item: GiftsBean) {
        val selected = item.isSelected
        // Resource 0 clears the background, so a recycled row that was once selected loses its
        // highlight.
        holder.setBackgroundResource(
            R.id.ll_root,
            if (selected) R.drawable.bg_gifts_selected else 0
        )

        loadImage(item.icon, holder.getView<ImageView>(R.id.iv_gift_cover))
        // TextUtils.isEmpty treats null and "" alike, so both hide the badge view.
        if (TextUtils.isEmpty(item.badge)) {
            holder.setGone(R.id.iv_badge, true)
        } else {
            loadImage(item.badge, holder.getView<ImageView>(R.id.iv_badge))
            holder.setGone(R.id.iv_badge, false)
        }
        // The coin icon is hidden only for bag gifts; store gifts and any other belong type keep
        // it.
        holder.setGone(
            R.id.iv_coin,
            item.localGiftBelongType == GiftBelongType.GIFT_BELONG_TYPE_BAG.value
        )

        holder.setText(R.id.txt_gift_name, item.name)
        // Store gifts show their price; every other type shows the count with the 个 suffix, so
        // count 3 gives "3个".
        holder.setText(
            R.id.txt_gift_price,
            if (item.localGiftBelongType == GiftBelongType.GIFT_BELONG_TYPE_STORE.value) {
                item.price
            } else {
                "${item.count}个"
            }
        )
        holder.setText(R.id.txt_gift_desc, item.help_explain)
    }
}
