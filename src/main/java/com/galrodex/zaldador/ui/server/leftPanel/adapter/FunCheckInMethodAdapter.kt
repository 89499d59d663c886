/*
 * Binds FunCheckInItem pages of a banner into one layout. Each page is shaped by the image
 * orientation that parseSizeFromUrl reads from the image URL. bindData picks a portrait or
 * landscape arrangement and then loads the image and title. It also shows or hides the lock
 * overlay and lock label according to is_lock. A ClickImgListener can be stored through
 * setClickImgListener.
 */
package com.galrodex.zaldador.ui.server.leftPanel.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.galrodex.model.bean.FunCheckInItem
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.zhpan.bannerview.BaseViewHolder

class FunCheckInMethodAdapter : DkBaseBannerAdapter<FunCheckInItem>() {
    /**
     * These default width and height, in pixels, are passed to parseSizeFromUrl. If it returns
     * them, the check 298 > 218 sends the page down the landscape branch.
     */
    private val defaultImgW = DodScreenUtil.dp2px(298f)
    private val defaultImgH = DodScreenUtil.dp2px(218f)


    interface ClickImgListener {

    }

    private var mClickImgListener: ClickImgListener? = null

    fun setClickImgListener(listener: ClickImgListener) {
        mClickImgListener = listener
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_fun_check_in_method
    }

    override fun bindData(
        holder: BaseViewHolder<FunCheckInItem>,
        data: FunCheckInItem?,
        position: Int,
        pageSize: Int
    ) {
        // size[0] is compared with size[1] as width against height. For example, 600x800 takes the
        // portrait branch: the root fills the height, wraps its width and uses a 3:4 image. Square
        // sizes such as 500x500 go to the 4:3 landscape branch.
        val size = data?.img.parseSizeFromUrl(defaultImgW, defaultImgH)
        // Both branches set the root's width and height and the image ratio, because recycled
        // pages would otherwise keep the previous page's values.
        if (size[0] < size[1]) {
            holder.findViewById<LinearLayout>(R.id.ll_root)?.also {
                it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            holder.findViewById<ImageView>(R.id.iv_img)?.also {
                (it.layoutParams as? ConstraintLayout.LayoutParams)?.also { lp ->
                    lp.dimensionRatio = "3:4"
                }
            }
        } else {
            holder.findViewById<LinearLayout>(R.id.ll_root)?.also {
                it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            holder.findViewById<ImageView>(R.id.iv_img)?.also {
                (it.layoutParams as? ConstraintLayout.LayoutParams)?.also { lp ->
                    lp.dimensionRatio = "4:3"
                }
            }
        }
        holder.findViewById<ImageView>(R.id.iv_img)?.also {
            data?.img.loadImage(it)
        }
        holder.findViewById<TextView>(R.id.tv_level)?.also {
            it.text = data?.title
        }
        holder.findViewById<CardView>(R.id.cv_blur_view)?.also {
            // The overlay and the label both follow is_lock. Null data or a null flag counts as
            // unlocked and hides them.
            if (data?.is_lock == true) {
                it.visible()
            } else {
                it.gone()
            }
        }
        holder.findViewById<TextView>(R.id.tv_is_lock)?.also {
            if (data?.is_lock == true) {
                it.visible()
            } else {
                it.gone()
            }
        }
    }
}
