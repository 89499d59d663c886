/*
 * Binds a list of RecommendFriend records to card views. getView reuses a recycled view when one
 * is given and inflates item_stack_item otherwise, then fills in the nickname with a gender
 * drawable, the avatars, the service icon, the server and role names, and a logo. Taps on the chat
 * area go through handleItemClick to the optional listener. setItems only swaps the list
 * reference, so any redraw has to be started elsewhere.
 */
package com.galrodex.zaldador.widget.stack

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getGenderDrawable
import com.galrodex.zaldador.ext.loadCircleAvatar
import com.galrodex.zaldador.ext.loadGameAvatar
import com.galrodex.zaldador.ext.loadServiceIcon
import com.galrodex.model.bean.RecommendFriend

class SwipeStackAdapter(var context: Context) : BaseAdapter() {

    /**
     * A null list is treated as empty, so getCount returns 0.
     */
    private var items: List<RecommendFriend>? = null
    private var itemClickListener: ((RecommendFriend) -> Unit)? = null

    fun setItems(data: List<RecommendFriend>?) {
        items = data
    }

    // 设置点击事件
    fun setItemClickListener(listener: ((RecommendFriend) -> Unit)?) {
        this.itemClickListener = listener
    }

    override fun getCount(): Int = items?.size ?: 0

    /**
     * Uses get rather than getOrNull, so a position outside the list throws here instead of
     * returning null.
     */
    override fun getItem(position: Int) = items?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every field read goes through getOrNull, so a stale or out-of-range position leaves text and
     * images empty instead of throwing.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.item_stack_item, parent, false)

        view?.findViewById<TextView>(R.id.nick_tv)?.apply {
            text = items?.getOrNull(position)?.nickname
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                context.getGenderDrawable(items?.getOrNull(position)?.gender),
                null
            )
        }

        loadCircleAvatar(
            items?.getOrNull(position)?.avatar,
            view?.findViewById<ImageView>(R.id.avatar),
            R.drawable.user_head_avater_default,
            context.resources.getDimensionPixelSize(R.dimen.circle_conner)
        )
        loadServiceIcon(
            items?.getOrNull(position)?.game_name_icon,
            view?.findViewById<ImageView>(R.id.serviceIv)
        )
        view?.findViewById<TextView>(R.id.service_area_tv)?.apply {
            text = items?.getOrNull(position)?.game_server_name
        }
        view?.findViewById<TextView>(R.id.game_nick_tv)?.apply {
            text = items?.getOrNull(position)?.thy_role_name
        }
        loadGameAvatar(
            items?.getOrNull(position)?.game_avatar,
            view?.findViewById<ImageView>(R.id.gameAvatarIv)
        )

        // Only relation_type 1 shows the logo; INVISIBLE still keeps the logo's space in the
        // layout.
        view?.findViewById<ImageView>(R.id.logoIv)?.visibility =
            if (items?.getOrNull(position)?.relation_type == 1) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        // The listener is set again on every bind because recycled views would otherwise keep a
        // click tied to an earlier position.
        view?.findViewById<ConstraintLayout>(R.id.chatCl)
            ?.setOnClickListener { handleItemClick(position, it) }
        return view
    }


    /**
     * Looks the bean up when the tap happens, so a list that shrank since binding just ignores the
     * tap.
     */
    private fun handleItemClick(position: Int, view: View) {
        items?.let { list ->
            list.getOrNull(position)?.let { bean ->
                itemClickListener?.invoke(bean)
            }
        }
    }
}
