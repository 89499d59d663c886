/*
 * Binds each Skin to a card holding its picture, frame, frame bottom, star rating and up to three
 * skill slots. Each skill slot shows its icon and a small grid of effect cells drawn by
 * GameSkinEffectAdapter. convert sizes and loads the images, then setSkinSkillView resets all
 * slots and passes each skill to setSkillItem. setSkillItem builds one placeholder per slot,
 * marking the slots that have an effect.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.rvDecoration.CustomGridItemDecoration
import com.galrodex.model.bean.Skin
import com.galrodex.model.bean.SkinSkill
import com.galrodex.model.bean.SkinSkillEffect
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.imageview.ShapeableImageView

class GameSkinAdapter : BaseQuickAdapter<Skin, BaseViewHolder>(R.layout.item_clearance_share_card_setting) {
    private var mDefaultSize = 104f
    private var mWidth = ZHScreenUtils.dpToPx(mDefaultSize)
    private var ivSettingMainW = ZHScreenUtils.dpToPx(53f)
    private var ivSettingMainH = ZHScreenUtils.dpToPx(76f)
    private var ivSettingMainWallW = ZHScreenUtils.dpToPx(46f)
    /**
     * Upper limit on the columns of the effect grid.
     */
    private val spanCount = 5

    init {
        // Two cards share the screen width less 53dp, with integer division.
        mWidth = (ZHScreenUtils.getScreenWidth() -
                ZHScreenUtils.dpToPx(53f)) / 2
    }

    private fun setSkillItem(skill: SkinSkill?, skinView: View){
        val rvEffect = skinView.findViewById<RecyclerView>(R.id.rvEffect)
        val ivSkinMain = skinView.findViewById<ShapeableImageView>(R.id.ivSkinMain)
        // Resets the slot to the default icon and hides the grid. INVISIBLE keeps its layout
        // space, so the slot does not change size.
        ivSkinMain.setImageResource(R.drawable.ic_skill_default)
        rvEffect.visibility = View.INVISIBLE
        skill?.skin_skill_url?.let {
            Glide.with(context).load(it).into(ivSkinMain)
        }

        val skillEffectList = skill?.skin_skill_effect_list
        if (!skillEffectList.isNullOrEmpty()) {
            rvEffect.visibility = View.VISIBLE
            val slotNum = skill!!.slot_num
            // One placeholder per slot. The -1 never equals a list position, so a slot left
            // unmarked shows as empty.
            val gemList = MutableList(slotNum) { SkinSkillEffect(-1) }
            // Mark the slots that have an effect with their position
            skillEffectList.forEach {
                // Effect slot_index is 1-based, while the grid compares against 0-based positions.
                // For example, slot_num 4 with effects in slots 1 and 3 gives [0, -1, 2, -1], so
                // cells 0 and 2 show as filled. Indexes outside the range are skipped by
                // getOrNull.
                val index = it.slot_index - 1
                val effect = gemList.getOrNull(index) ?: return@forEach
                effect.slot_index = index
            }
            // Columns are the slot count, capped at 5. For example, 7 slots give 5 columns in two
            // rows.
            val spanNum = if (slotNum > spanCount) spanCount else slotNum
            val gemAdapter = GameSkinEffectAdapter()
            rvEffect.layoutManager = GridLayoutManager(rvEffect.context, spanNum)
            rvEffect.adapter = gemAdapter
            // The grid view is recycled with its holder, so the spacing decoration is added only
            // the first time and not stacked again on each bind.
            if (rvEffect.itemDecorationCount == 0) {
                rvEffect.addItemDecoration(
                    CustomGridItemDecoration(
                        spanNum,
                        ConvertUtils.dp2px(1f),
                        ConvertUtils.dp2px(1f)
                    ))
            }
            gemAdapter.setList(gemList)
        }
    }

    private fun setSkinSkillView(holder: BaseViewHolder, skinSkillList: ArrayList<SkinSkill>?){
        val ivSkin1 = holder.getView<View>(R.id.ivSkin1)
        val ivSkin2 = holder.getView<View>(R.id.ivSkin2)
        val ivSkin3 = holder.getView<View>(R.id.ivSkin3)
        // The holder is reused, so every slot is reset first: a skin may fill fewer slots than the
        // one shown before.
        listOf(ivSkin1, ivSkin2, ivSkin3).forEach { setSkillItem(null, it) }

        if(skinSkillList.isNullOrEmpty()) return
        skinSkillList.forEach {
            // Slot indexes are 1-based. Indexes outside 1 to 3 are ignored.
            when(it.slot_index.toInt()){
                1 -> setSkillItem(it, ivSkin1)
                2 -> setSkillItem(it, ivSkin2)
                3 -> setSkillItem(it, ivSkin3)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Skin) {
        val layoutParams = holder.getView<RelativeLayout>(R.id.rlRoot).layoutParams
        layoutParams.width = mWidth

        val ivSettingMain = holder.getView<ImageView>(R.id.ivSettingMain)
        Glide.with(ivSettingMain.context).load(item.skin_url).into(ivSettingMain)
        // Type 3 uses a narrower 46dp width, other types 53dp, and both are 76dp tall.
        if (item.skin_type == 3) {
            ivSettingMain.layoutParams.width = ivSettingMainWallW
            ivSettingMain.layoutParams.height = ivSettingMainH
        } else {
            ivSettingMain.layoutParams.width = ivSettingMainW
            ivSettingMain.layoutParams.height = ivSettingMainH
        }

        val ivSettingMainBg = holder.getView<ImageView>(R.id.ivSettingMainBg)
        Glide.with(ivSettingMainBg.context).load(item.skin_frame_url).into(ivSettingMainBg)

        val ivSettingMainBottom = holder.getView<ImageView>(R.id.ivSettingMainBottom)
        Glide.with(ivSettingMainBottom.context).load(item.skin_frame_bottom_url).into(ivSettingMainBottom)

        holder.getView<RatingBar>(R.id.rbStar).rating = item.skin_star.toFloat()

        setSkinSkillView(holder, item.skin_skill_list)
    }
}
