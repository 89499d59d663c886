/*
 * Lets the user reorder the current circle's channels by dragging and save that order. launch
 * opens this screen only when a server ID is given and passes it in the arguments. initView copies
 * the shared channel list from CircleChannelManager into the adapter, so dragging changes only the
 * copy. The first finished drag enables tvSure, which sends the channel IDs in their new order
 * through the view model. When that succeeds, the observer writes the copy back to the shared
 * LiveData and closes the screen.
 */
package com.galrodex.zaldador.ui.server.circle

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCircleChannelSortingBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.adapter.CircleChannelSortingAdapter
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.galrodex.mvvm.ext.parseState

class CircleChannelSortingFragment : BaseFragment<DynamicCircleViewModel, FragmentCircleChannelSortingBinding>(),
    OnItemDragListener {
    companion object {
        /**
         * A null serverID makes this a no-op, so the screen never opens without an ID.
         */
        fun launch(activity: Activity, serverID: String?) {
            serverID?.let {
                navigate2(
                    activity,
                    R.id.action_mainFragment_to_circleChannelSortingFragment,
                    bundleOf("KEY_SERVER_ID" to it)
                )
            }
        }
    }

    /**
     * Lazy, so initView, the drag callback and the success observer all share the same adapter and
     * its current order.
     */
    val mCircleChannelSortingAdapter by lazy { CircleChannelSortingAdapter() }
    private var mServerId:String = ""

    private fun iniObserver() {
        mViewModel.orderCircleChannelResult.observe(this) {
            parseState(it, {
               // Writes the copy in place and then posts the same object. The post is what tells
               // observers of currentChannel that the list changed.
               CircleChannelManager.currentChannel.value?.channel_list = ArrayList(mCircleChannelSortingAdapter.data)
                CircleChannelManager.currentChannel.postValue(CircleChannelManager.currentChannel.value)
                ToastUtils.showShort(getFragmentString(R.string.save_success))
                popBackFragment()
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.bar.tvTitleName.text = getFragmentString(R.string.circle_section_sorting)
        mDatabind.bar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        // If the argument is missing, this falls back to an empty string.
        mServerId = requireArguments().getString("KEY_SERVER_ID") ?: ""
        val circleChannelSortingAdapter = mCircleChannelSortingAdapter
        val draggableModule = circleChannelSortingAdapter.draggableModule
        draggableModule.isDragEnabled = true
        // Long-pressing the ll_circle_sorting child view starts a drag.
        draggableModule.toggleViewId = R.id.ll_circle_sorting
        draggableModule.isDragOnLongPressEnabled = true
        val dragAndSwipeMover = draggableModule.itemTouchHelperCallback
        // Allows only vertical moves, so rows can be reordered but not swiped.
        dragAndSwipeMover.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        draggableModule.setOnItemDragListener(this)

        // If there is no current channel or no list, the adapter is never attached and the list
        // stays empty. runCatching hides any failure here.
        val data = CircleChannelManager.currentChannel.value?.channel_list
        if (data != null) {
            runCatching {
                mDatabind.rlvCircleChannel.adapter = mCircleChannelSortingAdapter
                mCircleChannelSortingAdapter.setNewInstance(ArrayList(data))
            }
        }
        iniObserver()
    }

    override fun layoutId(): Int = R.layout.fragment_circle_channel_sorting


    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
    }

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {
    }

    /**
     * Runs after every drag, and each call replaces the click listener. Saving is possible only
     * after at least one drag.
     */
    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        mDatabind.tvSure.setTextColor(mDatabind.tvSure.context.getColor(R.color.txt_main))
        mDatabind.tvSure.setBackgroundResource(R.drawable.rect_c8_main)
        mDatabind.tvSure.isClickable = true
        mDatabind.tvSure.setOnClickListener {
            // Sends IDs in the adapter's current order. For example, dragging the third of
            // channels a, b, c to the top sends [c, a, b].
            mViewModel.orderCircleChannel(mServerId, mCircleChannelSortingAdapter.data.map {
                it.circle_channel_id
            }.toTypedArray())
        }
    }
}
