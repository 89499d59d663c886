/*
 * Binds each GemBean to a card of fixed width. The card shows an equipment icon picked by gem_type
 * and five slot images, each tinted with the colour of the gem in that slot. convert sets the
 * width and icon, then hands the gem list to setGemView, which uses setGemItem to tint each slot.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.GameGemType
import com.galrodex.model.bean.GemBean
import com.galrodex.model.bean.GemItem
import com.galrodex.mvvm.util.ZHScreenUtils

class GameGemAdapter : BaseQuickAdapter<GemBean, BaseViewHolder>(R.layout.item_clearance_share_card_gemstone) {
    private var mDefaultSize = 104f
    /**
     * Replaced in init, so this dp-based default is never used for layout.
     */
    private var mWidth = ZHScreenUtils.dpToPx(mDefaultSize)

    init {
        // Six cards share the screen width less 42dp, with integer division. For example, a 1080px
        // screen at 3x density gives (1080 - 126) / 6 = 159px.
        mWidth = (ZHScreenUtils.getScreenWidth() -
                ZHScreenUtils.dpToPx(42f)) / 6
    }

    private fun setGemItem(skill: GemItem?, gemView: ImageView){
        // A null gem, or one without a colour, gets the default colour. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        val color = skill?.gem_item_color ?: "#453931"
        // SRC_IN keeps the image's shape and alpha but replaces its colour with the tint.
        gemView.setColorFilter(
            PorterDuffColorFilter(
                Color.parseColor(color),
                PorterDuff.Mode.SRC_IN))
    }

    private fun setGemView(holder: BaseViewHolder, gemList: ArrayList<GemItem>){
        val ivGemBg1 = holder.getView<ImageView>(R.id.ivGemBg1)
        val ivGemBg2 = holder.getView<ImageView>(R.id.ivGemBg2)
        val ivGemBg3 = holder.getView<ImageView>(R.id.ivGemBg3)
        val ivGemBg4 = holder.getView<ImageView>(R.id.ivGemBg4)
        val ivGemBg5 = holder.getView<ImageView>(R.id.ivGemBg5)

        // Holders are reused, so all five slots go back to the default colour before this item's
        // gems are applied.
        setGemItem(null, ivGemBg1)
        setGemItem(null, ivGemBg2)
        setGemItem(null, ivGemBg3)
        setGemItem(null, ivGemBg4)
        setGemItem(null, ivGemBg5)

        if(gemList.isNotEmpty()){
            gemList.forEach {
                // Slot indexes are 1-based. Any index outside 1 to 5 is ignored, and if two gems
                // share a slot, the later one in the list wins.
                when(it.slot_index.toInt()){
                    1 -> setGemItem(it, ivGemBg1)
                    2 -> setGemItem(it, ivGemBg2)
                    3 -> setGemItem(it, ivGemBg3)
                    4 -> setGemItem(it, ivGemBg4)
                    5 -> setGemItem(it, ivGemBg5)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: GemBean) {
        val layoutParams = holder.getView<ConstraintLayout>(R.id.rlRoot).layoutParams
        layoutParams.width = mWidth

        val gemView = holder.getView<ImageView>(R.id.ivGem)

        val gemType = item.gem_type
        // Starts from the helmet icon, so an unknown gem_type also shows a helmet.
        var gemSource = gemView.resources.getDrawable(R.drawable.ic_gem_helmet)
        if (gemType == GameGemType.EQUIP_TYPE_HELMET.type) {
            gemSource = gemView.resources.getDrawable(R.drawable.ic_gem_helmet)
        } else if (gemType == GameGemType.EQUIP_TYPE_ARMOR.type) {
            gemSource = gemView.resources.getDrawable(R.drawable.ic_gem_armor)
        } else if (gemType == GameGemType.EQUIP_TYPE_SHOE.type) {
            gemSource = gemView.resources.getDrawable(R.drawable.ic_gem_shoe)
        } else if (gemType == GameGemType.EQUIP_TYPE_WEAPON.type) {
            gemSource = gemView.resources.getDrawable(R.drawable.ic_gem_weapon)
        } else if (gemType == GameGemType.EQUIP_TYPE_RING.type) {
            gemSource = gemView.resources.getDrawable(R.drawable.ic_gem_ring)
        } else if (gemType == GameGemType.EQUIP_TYPE_NECKLACE.type) {
            gemSource = gemView.resources.getDrawable(R.drawable.ic_gem_necklace)
        }
        gemView.setImageDrawable(gemSource)

        val gemList = item.gem_item_list
        // A null list is treated as empty, so every slot keeps the default colour.
        if (gemList != null) {
            setGemView(holder, gemList)
        } else {
            setGemView(holder, ArrayList())
        }
    }
}
