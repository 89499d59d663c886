/*
 * Binds banner pages that each show a group member's latest post: the avatar, a line naming the
 * poster, and a fixed horizontal strip of pictures. The strip is drawn by
 * GroupMemberLastDyInnerPictureAdapter. Clicks on a page and on any of its pictures both go to the
 * single ItemClickListener together with the item.
 */
package com.galrodex.zaldador.ui.server.leftPanel.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.widget.DkBaseBannerAdapter
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.GroupMemberLastDyItem
import com.google.android.material.imageview.ShapeableImageView
import com.zhpan.bannerview.BaseViewHolder

class GroupMemberLastDyAdapter : DkBaseBannerAdapter<GroupMemberLastDyItem>() {

    interface ItemClickListener {
        fun onItemClick(position: Int, data: GroupMemberLastDyItem?)
    }

    private var mItemClickListener: ItemClickListener? = null

    fun setClickListener(listener: ItemClickListener) {
        mItemClickListener = listener
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_group_member_last_dy
    }

    override fun bindData(
        holder: BaseViewHolder<GroupMemberLastDyItem>,
        data: GroupMemberLastDyItem?,
        position: Int,
        pageSize: Int
    ) {
        holder.findViewById<FrameLayout>(R.id.fl_root_layout)?.also {
            it.setOnClickListener {
                // Here position is the banner page's position.
                mItemClickListener?.onItemClick(position, data)
            }
        }
        holder.findViewById<ShapeableImageView>(R.id.siv_avatar)?.also { siv ->
            data?.avatar.loadAvatar(siv)
        }
        holder.findViewById<TextView>(R.id.tv_des)?.also {
            // The group nickname is preferred. The plain nickname is used when it is null or
            // empty.
            val name = if (data?.group_nickname.isNullOrEmpty()) {
                data?.nickname
            } else {
                data?.group_nickname
            }
            it.text = it.context.getString(R.string.txt_publish_new_dy_tip, name)
        }
        val rvImgs = holder.findViewById<RecyclerView>(R.id.rv_imgs)
        // Video posts show their cover as the only picture
        if (data != null && data.media_type == DynamicType.DYNAMIC_WITH_VIDEO.status) {
            val singleList = ArrayList<String>().apply {
                data.video_cover?.also {
                    add(it)
                }
            }
            // This replaces pictures on the item itself, so later binds and other readers of the
            // item see only the cover list. A video with no cover gets an empty list.
            data.pictures = singleList
        }
        rvImgs?.also { rv ->
            val adapter = data?.pictures?.let {
                GroupMemberLastDyInnerPictureAdapter(it, data.media_type)
            }
            // Turning off horizontal scrolling keeps the strip fixed. A new layout manager is
            // attached on every bind.
            rv.layoutManager = object : LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            adapter?.setOnItemClickListener { adapter1, view, position ->
                mItemClickListener?.onItemClick(position, data)
            }
            rv.adapter = adapter
        }
    }

}
