/*
 * Binds a list of channel categories, where each row holds a collapsible header and a nested
 * vertical list of that category's channels. Fold state lives on each CategoryV3 item and is
 * pushed into the nested adapter on bind and on header taps. The selected channel id, permission
 * flag and current server id are kept on this outer adapter so rebound rows restore them. Clicks
 * and long presses from every nested list go to a single OnChannelClickListener.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.model.bean.CategoryV3
import com.galrodex.model.bean.ChannelV2

class ServiceCategoryListAdapter(isNestedInMsgTab: Boolean) :
    BaseQuickAdapter<CategoryV3, BaseViewHolder>(R.layout.item_service_category_list) {

    /**
     * setSelectChannelId compares against this, so a selection for a different server is stored
     * but not pushed into visible rows.
     */
    private var mCurServerId: String? = ""
    private var mIsNestedInMsgTab: Boolean = false
    private var mOnChannelClickListener: OnChannelClickListener? = null
    private var mSelectChannelId: String? = ""
    /**
     * When false, the add-channel button is hidden; a change to it rebinds every row.
     */
    private var mHasPermission = false
    private var clockAnim: Animation? = null
    private var antiClockAnim: Animation? = null

    init {
        mIsNestedInMsgTab = isNestedInMsgTab
        // Both animations are loaded once, with fillAfter set so the icon keeps its final rotation
        // after playing.
        clockAnim = AnimationUtils.loadAnimation(GApp.instance, R.anim.anim_clockwise_for_channel_icon)
        antiClockAnim = AnimationUtils.loadAnimation(GApp.instance, R.anim.anim_anticlockwise_for_channel_icon)
        clockAnim?.fillAfter = true
        antiClockAnim?.fillAfter = true
    }

    /**
     * Shows the up arrow for a folded category and the down arrow for an expanded one.
     */
    private fun setTriangleView(iv: ImageView, isFold: Boolean) {
        iv.setImageDrawable(
            iv.context.getDrawable(
                if (isFold) {
                    R.drawable.ic_triangle_indicate_up
                } else {
                    R.drawable.ic_triangle_indicate_down
                }
            )
        )
    }

    /**
     * Skips the full rebind when the value is unchanged.
     */
    fun setChannelPermission(hasPermission: Boolean) {
        if (mHasPermission != hasPermission) {
            mHasPermission = hasPermission
            notifyDataSetChanged()
        }
    }

    fun setCurServerId(curServerId: String) {
        this.mCurServerId = curServerId
    }

    fun setOnChannelClickListener(listener: OnChannelClickListener?) {
        this.mOnChannelClickListener = listener
    }

    /**
     * A blank id is ignored. Otherwise the id is remembered for later binds, and it is pushed into
     * the nested adapters of rows already bound only when the server matches. Rows with no bound
     * view come back null here, are skipped, and pick up the id when bound.
     */
    fun setSelectChannelId(curServerId: String?, selectChannelId: String?) {
        if (selectChannelId.isNullOrBlank()) return
        mSelectChannelId = selectChannelId
        if (curServerId != mCurServerId) return
        // If data is not an ArrayList, the cast yields null and the method returns.
        val data = data as? ArrayList<CategoryV3>
        if (data.isNullOrEmpty()) return
        for (i in 0 until data.size) {
            val childRv = getViewByPosition(i, R.id.rv_channel_list) as RecyclerView?
            val adapter = childRv?.adapter as ServiceChannelListAdapter?
            adapter?.setSelectChannelId(selectChannelId)
        }
    }

    /**
     * A new nested adapter is created on every bind; its constructor flag is true only when the
     * category has a non-empty id.
     */
    override fun convert(holder: BaseViewHolder, item: CategoryV3) {
        holder.itemView.tag = item
        val channelListAdapter = ServiceChannelListAdapter(item.id.isNullOrEmpty().not())
        // runCatching swallows any exception thrown while binding, which can leave the row partly
        // set up.
        runCatching {
            val rootView = holder.getView<RelativeLayout>(R.id.cl_item_root)
            // Only the last category row gets 12dp bottom padding. Example: 3 categories, 1 header
            // and 0 footers give 3 - 1 + 1 + 0 = 3, the layout position of the last category.
            rootView.setPadding(
                rootView.paddingLeft,
                rootView.paddingTop,
                rootView.paddingRight,
                if (data.size - 1 + headerLayoutCount + footerLayoutCount == holder.layoutPosition) {
                    DodScreenUtil.dp2px(12f)
                } else {
                    0
                }
            )
            val ivTriangle = holder.getView<ImageView>(R.id.iv_triangle_indicate)
            ivTriangle.setImageDrawable(
                ivTriangle.context.getDrawable(
                    if (item.isFold) {
                        R.drawable.ic_triangle_indicate_up
                    } else {
                        R.drawable.ic_triangle_indicate_down
                    }
                )
            )
            // The fold flag is flipped on the item itself so it survives rebinding, and the arrow
            // and nested list update in place.
            holder.getView<LinearLayout>(R.id.ll_category_layout).setOnClickListener {
                item.isFold = !item.isFold
                setTriangleView(ivTriangle, item.isFold)
                channelListAdapter.setFold(item.isFold)
            }
            //id不为空 是真的分组的分组
            val unGroupHeaderIsGone = item.id.isNullOrEmpty() || item.id.isNullOrBlank()
            // The add button is hidden inside the message tab or without permission.
            holder.setGone(R.id.ll_category_layout, unGroupHeaderIsGone)
                .setGone(R.id.iv_add_channel, mIsNestedInMsgTab || mHasPermission.not())
                .setText(R.id.tv_category_name, item.name)
            val rvChannelList = holder.getView<RecyclerView>(R.id.rv_channel_list)
            rvChannelList.layoutManager = LinearLayoutManager(rvChannelList.context, RecyclerView.VERTICAL, false)
            rvChannelList.adapter = channelListAdapter
            // Restores the selection and fold state held by the outer adapter before the channels
            // are loaded.
            channelListAdapter.setSelectChannelId(mSelectChannelId)
            channelListAdapter.setFold(item.isFold)
            channelListAdapter.setNewInstance(item.channels)
            // A long press also reports the category id; getItemOrNull yields null for an
            // out-of-range position, and that null is passed on as is.
            channelListAdapter.setOnItemLongClickListener { adapter, _, position ->
                mOnChannelClickListener?.onChannelLongClick(
                    item.id,
                    adapter.getItemOrNull(position) as? ChannelV2
                )
                // Returning true reports the long press as consumed.
                return@setOnItemLongClickListener true
            }
            channelListAdapter.setOnItemClickListener { adapter, _, position ->
                mOnChannelClickListener?.onChannelClick(
                    adapter.getItemOrNull(position) as? ChannelV2
                )
            }
        }
    }

    /**
     * Receives channel taps from all nested lists; the channel may be null if its position has no
     * item.
     */
    interface OnChannelClickListener {
        fun onChannelClick(channelV2: ChannelV2?)
        fun onChannelLongClick(cateGoryId: String?, channelV2: ChannelV2?)
    }


}
