/*
 * Shows a server's channel categories and their channels as one flat list, and lets the user
 * reorder either categories or channels and then send the new order. The page is loaded through
 * the view model on every resume, and again after each successful delete or sort. The result fills
 * two lists: mCategorySortData (categories only) and mData (category rows, each followed by its
 * channels). Sorting swaps the RecyclerView to a draggable adapter. Confirming sends ids built
 * from the dragged list, and cancelling swaps the normal adapter back. Small bottom dialogs handle
 * adding, sorting and per-category actions, and each one is built on first use and then reused.
 */
package com.galrodex.zaldador.ui.circle.server.channel

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentManageChannelBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.channel.ChannelViewModelV1
import com.galrodex.zaldador.ui.channel.CreateChannelFragment
import com.galrodex.zaldador.ui.channel.ManageCategorySortAdapter
import com.galrodex.zaldador.ui.channel.ManageChannelAdapter
import com.galrodex.zaldador.ui.channel.ManageChannelSortAdapter
import com.galrodex.zaldador.ui.server.circle.CircleChannelSettingFragment
import com.galrodex.zaldador.widget.dialog.CommonListDlg
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.model.bean.CategorySortBody
import com.galrodex.model.bean.CategoryV2
import com.galrodex.model.bean.ChannelOrder
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.local.ChannelSort
import com.galrodex.model.bean.local.ChannelSortBody
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class ManageChannelFragment :
    BaseFragment<ChannelViewModelV1, FragmentManageChannelBinding>() {
    /**
     * Flat list behind the normal adapter, in the form [category, its channels..., category, ...].
     * Channel sort copies these same ChannelSort objects into mChannelSortData, so the first/last
     * flags set during a drag also change the objects held here.
     */
    private val mData = arrayListOf<ChannelSort>()
    private val mChannelAdapter = ManageChannelAdapter(mData)
    var mServerId: String? = null
    private val mCategorySortData = arrayListOf<CategoryV2>()
    private val mCategorySortAdapter = ManageCategorySortAdapter(mCategorySortData)
    /**
     * Working copy for channel sorting, refilled from mData each time channel sort is chosen.
     * Drags reorder this list, not mData, until the sort is confirmed.
     */
    private val mChannelSortData = arrayListOf<ChannelSort>()
    private val mChannelSortAdapter = ManageChannelSortAdapter(mChannelSortData)
    var mAddChannelDlg: CommonListDlg? = null
    var mSortDlg: CommonListDlg? = null
    var mChannelCategoryMoreDlg: CommonListDlg? = null
    /**
     * Chosen in the sort dialog, read by confirmSort to pick which order to send, and reset to 0
     * after confirming.
     */
    private var sortType = 0 // 0-noSort 1-categorySort 2-channelSort

    override fun layoutId(): Int {
        return R.layout.fragment_manage_channel
    }

    override fun createObserver() {
        // The success branch rebuilds both lists from the returned categories. If categories is
        // null, the lists and the adapter stay as they were.
        mViewModel.channelManagerPageResult.observe(this) { state ->
            parseState(state, {
                it.categories?.let {categories ->
                    mCategorySortData.clear()
                    mCategorySortData.addAll(categories)

                    mData.clear()
                    // Only mChannelAdapter is notified here. The category sort adapter picks up
                    // mCategorySortData the next time it is attached and notified.
                    mData.addAll(convertToChannelSort(categories))
                    mChannelAdapter.notifyDataSetChanged()
                }
            })
        }
        mViewModel.deleteChannelCategoryResult.observe(this) { state ->
            parseState(state, {
                // After a delete, the page is reloaded and other screens are told through the bus.
                // This fragment's own bus observer reacts only to 3, so the 7 posted here does not
                // trigger a second reload.
                getChannelManagerPage()
                LiveEventBus.get<Any>("BUS_SERVER_CHANNEL_CHANGE").post(7)
            })
        }
        // Both sort results only reload the page. For a category sort, mData is rebuilt in the
        // server's order only at this point.
        mViewModel.categoryDragsortResult.observe(this) { state ->
            parseState(state, {
                getChannelManagerPage()
            })
        }
        mViewModel.channelDragsortResult.observe(this) { state ->
            parseState(state, {
                getChannelManagerPage()
            })
        }
    }

    private val mOnManageChannelClickListener = object : ManageChannelAdapter.OnManageChannelClickListener {
        override fun onCategoryClick(category: CategoryV2) {
            // The dialog is built once and reused. Its handlers read attribute when an item is
            // clicked, so setting attribute on every click makes them act on the category tapped
            // most recently.
            if(mChannelCategoryMoreDlg == null){
                initChannelCategoryMoreDlg(category)
            }
            mChannelCategoryMoreDlg?.attribute = category
            activity?.let {
                mChannelCategoryMoreDlg?.show(it.supportFragmentManager, "channelCategoryMoreDlg")
            }
        }

        override fun onChannelClick(channel: ChannelV2?) {
            // Circle channels open their settings by circle_channel_id, and only when the server
            // id is set. All other channels open by their id.
            if (channel?.type == ChannelType.CIRCLE.type) {
                channel.circle_channel_id?.let { channelId ->
                    mServerId?.also {
                        CircleChannelSettingFragment.openChannelSettings(requireActivity(),
                            channelId, it)
                    }
                }
            }else{
                channel?.id?.let { channelId ->
                    activity?.let {
                        ChannelSettingFragment.start(it, mServerId, channelId)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        // A missing argument becomes an empty string, so mServerId is not null after this.
        // getChannelManagerPage then always issues a request, even with "".
        mServerId = arguments?.getString("KEY_SERVER_ID") ?: ""
        subscribeBus()
        // The normal adapter is attached first. The two sort adapters are only configured here and
        // get attached when a sort mode is chosen.
        initAdapter()
        initCategorySortAdapter()
        initChannelSortAdapter()
    }

    inner class ClickHandler {
        fun back() {
            popBackFragment()
        }

        fun showSortDlg() {
            if(mSortDlg == null){
                initSortDlg()
            }
            activity?.let { mSortDlg?.show(it.supportFragmentManager, "mSortDlg") }
        }

        fun showAddChannelDlg() {
            if(mAddChannelDlg == null){
                initAddChannelDlg()
            }
            activity?.let { mAddChannelDlg?.show(it.supportFragmentManager, "addChannelDlg") }
        }

        fun cancelSort() {
            // Dragging in channel sort recomputes the first/last flags on objects shared with
            // mData. Recomputing over mData restores flags that match its unchanged order before
            // the normal adapter shows it again.
            refreshChannelSortInfo(mData)
            mDatabind.rvChannel.adapter = mChannelAdapter
            setSortView(false)
        }

        fun confirmSort() {
            when (sortType) {
                1 -> {
                    // Sends the category ids in their current order in mCategorySortData, skipping
                    // null ids. mData is not reordered here; it is rebuilt when the reload after
                    // categoryDragsortResult arrives.
                    println("refreshChannelSortInfo -> getCategorySortValue ${GsonUtils.toJson(getCategorySortValue(mCategorySortData))}")
                    mViewModel.categoryDragsort(CategorySortBody(getCategorySortValue(mCategorySortData)))
                }
                2 -> {
                    // The dragged channel order is applied to mData at once, with its flags
                    // recomputed, so the normal list shows the new order before the server
                    // answers.
                    mData.clear()
                    refreshChannelSortInfo(mChannelSortData)
                    mData.addAll(mChannelSortData)
                    println("refreshChannelSortInfo -> getChannelSortValue ${GsonUtils.toJson(getChannelSortValue(mChannelSortData))}")
                    mViewModel.channelDragsort(ChannelSortBody(getChannelSortValue(mChannelSortData)))
                }
            }
            // Runs for every sortType. With 0, this just reattaches and refreshes the normal list.
            mDatabind.rvChannel.adapter = mChannelAdapter
            mChannelAdapter.notifyDataSetChanged()
            setSortView(false)
            sortType = 0
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also refreshes the list after returning from the create, edit
        // or settings screens opened from here.
        getChannelManagerPage()
    }

    private fun subscribeBus() {
        // Only the value 3 on this bus key reloads the page. Any other value is ignored here.
        LiveEventBus.get("BUS_SERVER_CHANNEL_CHANGE", Int::class.java).observe(this) {
            if (it == 3) {
                getChannelManagerPage()
            }
        }
    }

    /**
     * Builds the display list. A category row is added only if the category has a non-null id, but
     * its channels are always added. For example, categories [A(id a; c1, c2), B(id null; c3)]
     * become [A, c1, c2, c3]. Here c3 counts as part of A's run, so it is not first and it is
     * last.
     */
    private fun convertToChannelSort(categoryList: ArrayList<CategoryV2>): ArrayList<ChannelSort> {
        // page 展示数据
        val list = arrayListOf<ChannelSort>()

        categoryList.forEach {
            // Categories without an id get no row. Their channels then sit under the previous
            // category, or at the top of the list.
            if (it.id != null) {
                val categorySort = ChannelSort(true, it)
                list.add(categorySort)
            }
            it.channels?.forEach { channel ->
                list.add(ChannelSort(false, channel))
            }
        }

        // The flags are set before the list is returned, so rows from a fresh load already carry
        // correct first/last values.
        refreshChannelSortInfo(list)

        return list
    }

    /* 重新计算列表中频道 ChannelSort 对象的首尾信息：
     * firstInCategory 表示对象是否为所在类别的第一个（前面没有对象或前一个是类别）
     * lastInCategory 表示对象是否为所在类别的最后一个（后面没有对象或后一个是类别）
    */
    private fun refreshChannelSortInfo(list: ArrayList<ChannelSort>) {
        println("refreshChannelSortInfo --------------- Start ----------------- ")
        // Each channel row is marked by looking only at its direct neighbours. For [A, c1, c2, B,
        // c3] this gives c1 first, c2 last, and c3 both first and last. Category rows keep
        // whatever flags they already had.
        for ((index, obj) in list.withIndex()) {
            // 获取打印信息
            val realObj = if(obj.isCategory){ (obj.obj as? CategoryV2)?.name}else{ (obj.obj as? ChannelV2)?.name}
            // 得到上个对象
            var preObj : ChannelSort? = null
            // 得到下个对象
            var nextObj : ChannelSort? = null

            // The index checks keep both neighbour reads within bounds. At the ends, preObj or
            // nextObj stays null, which counts as a category boundary.
            if (index > 0) {
                // 上个对象
                try {
                    preObj = list[index - 1]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (index < list.size - 1) {
                // 下个对象
                try {
                    nextObj = list[index + 1]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (!obj.isCategory) {
                obj.isFirstInCategory = preObj == null || preObj.isCategory
                obj.isLastInCategory = nextObj == null || nextObj.isCategory
            }
            println("refreshChannelSortInfo isCategory = ${obj.isCategory} name = ${if (obj.isCategory) realObj else "$realObj id = ${if(obj.isCategory){ (obj.obj as? CategoryV2)?.id}else{ (obj.obj as? ChannelV2)?.id}}"}")
        }

        println("refreshChannelSortInfo --------------- End ----------------- ")
    }

    /**
     * Returns category ids in list order, skipping null ids. A null or empty list gives an empty
     * result.
     */
    private fun getCategorySortValue(list: ArrayList<CategoryV2>?): ArrayList<String> {
        var sendList = arrayListOf<String>()
        list?.let {
            if (it.size > 0) {
                it.forEach { category ->
                    category.id?.let { categoryId ->
                        sendList.add(categoryId)
                    }
                }
            }
        }

        return sendList
    }

    /**
     * Groups channel ids under the category row that comes before them. Channels before any
     * category row go under the key "0". Every category row gets an entry, even one with no
     * channels. For example, [c0, A, c1, c2, B] becomes "0"→[c0], A's id→[c1, c2], B's id→[].
     */
    private fun getChannelSortValue(list: ArrayList<ChannelSort>?): ArrayList<ChannelOrder> {
        var sendList = arrayListOf<ChannelOrder>()

        list?.let {
            if (it.size > 0) {
                val categoryChannelMap = hashMapOf<String, ArrayList<String>>()
                // 默认类别，用来统计“聊天室列表在类别列表中顶置的聊天室”，在“第一个类别”之前的聊天室
                categoryChannelMap["0"] = arrayListOf()
                // 记录类别状态，判断后续数据，属于哪个类别
                var statusCategoryId = "0"
                it.forEach { channelSort ->
                    if (channelSort.isCategory) {
                        // 类别
                        val category = channelSort.obj as CategoryV2

                        // A null category id turns into the string "null" here. If a category id
                        // appears twice, the second row replaces the first row's list, and the
                        // channels collected under it are dropped.
                        statusCategoryId = category.id.toString()

                        // 预留类别字段
                        categoryChannelMap[statusCategoryId] = arrayListOf<String>()
                    } else {
                        // 频道
                        val channel = channelSort.obj as ChannelV2

                        // This throws if a channel row has a null id.
                        categoryChannelMap[statusCategoryId]?.add(channel.id!!)
                    }
                }

                // HashMap 2 ArrayList
                categoryChannelMap.entries.forEach { mapItem ->
                    sendList.add(ChannelOrder(mapItem.key, mapItem.value))
                }
            }
        }

        return sendList
    }

    private fun initAdapter() {
        context?.let { ctx ->
            mDatabind.rvChannel.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                ctx, RecyclerView.VERTICAL, false)
        }
        mChannelAdapter.setOnManageChannelClickListener(mOnManageChannelClickListener)
        // The footer check stops a second spacer being added if the view is created again while
        // the adapter field is kept.
        if (!mChannelAdapter.hasFooterLayout()) {
            mChannelAdapter.addFooterView(getFooterBlank())
        }
        mDatabind.rvChannel.adapter = mChannelAdapter
    }

    private fun initAddChannelDlg(){
        val categoryText = getFragmentString(R.string.create_chat_room_category)
        val chatRoomText = getFragmentString(R.string.create_chat_room)
        val list = arrayListOf(categoryText, chatRoomText)
        mAddChannelDlg = CommonListDlg()
        mAddChannelDlg?.setGravity(Gravity.BOTTOM)
        mAddChannelDlg?.setData(list)
        mAddChannelDlg?.setOnCommonListDlgListener(object :
            CommonListDlg.OnCommonListDlgListener {
            override fun onCancel() {
                mAddChannelDlg?.dismiss()
            }

            // The chosen action is matched by label text rather than by position.
            override fun onItemClick(position: Int, item: String) {
                if(item == categoryText){
                    // Creating a category has no category context. Creating a chat room from here
                    // passes only the server id.
                    activity?.let { CreateChannelCategoryFragment.start(it, mServerId) }
                }else if(item == chatRoomText){
                    CreateChannelFragment.openCreateChannel(requireActivity(), mServerId)
                }
                mAddChannelDlg?.dismiss()
            }

        })
    }
    private fun initSortDlg(){
        val categorySortText = getFragmentString(R.string.chat_room_category_sort)
        val chatRoomSortText = getFragmentString(R.string.chat_room_sort)
        val list = arrayListOf(categorySortText, chatRoomSortText)
        mSortDlg = CommonListDlg()
        mSortDlg?.setGravity(Gravity.BOTTOM)
        mSortDlg?.setData(list)
        mSortDlg?.setOnCommonListDlgListener(object :
            CommonListDlg.OnCommonListDlgListener {
            override fun onCancel() {
                mSortDlg?.dismiss()
            }

            override fun onItemClick(position: Int, item: String) {
                if(item == categorySortText){
                    mDatabind.tvSortTitle.text = categorySortText
                    sortType = 1
                    setSortView(true)
                    // Category sort drags mCategorySortData directly. That list is kept from the
                    // last load, including any order left by an earlier drag that was cancelled.
                    mDatabind.rvChannel.adapter = mCategorySortAdapter
                    mCategorySortAdapter.notifyDataSetChanged()
                }else if(item == chatRoomSortText){
                    mDatabind.tvSortTitle.text = chatRoomSortText
                    sortType = 2
                    setSortView(true)
                    // Refilling from mData makes channel sort start from the current display
                    // order. The objects are shared, so flag updates during the drag also reach
                    // mData.
                    mChannelSortData.clear()
                    mChannelSortData.addAll(mData)
                    mDatabind.rvChannel.adapter = mChannelSortAdapter
                    mChannelSortAdapter.notifyDataSetChanged()
                }
                mSortDlg?.dismiss()
            }
        })
    }
    private fun getFooterBlank(): View {
        // This is a 20 dp blank spacer across the full screen width. If setting the layout params
        // throws, the view is returned without them.
        val footerHeight = 20f
        val view = View(requireContext())
        try {
            view.layoutParams = RecyclerView.LayoutParams(ZHScreenUtils.getScreenWidth(),
                ZHScreenUtils.dpToPx(footerHeight))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return view
    }
    fun setSortView(isSort: Boolean) {
        // Normal mode and sort mode each show exactly one of the two title bars.
        mDatabind.rlNormalTitleLayout.visibility = if (isSort) View.GONE else View.VISIBLE
        mDatabind.rlSortTitleLayout.visibility = if (isSort) View.VISIBLE else View.GONE
    }

    /**
     * 获取分类列表
     */
    private fun getChannelManagerPage() {
        // Does nothing only before initView has set mServerId.
        mServerId?.let {
            mViewModel.channelManagerPage(it)
        }
    }

    // 初始化并配置类别排序的 adapter
    private fun initCategorySortAdapter() {
        mCategorySortAdapter.apply {
            if (!hasFooterLayout()) {
                addFooterView(getFooterBlank())
            }
            // Items can only be dragged vertically, by long-pressing the view with id ll_category.
            draggableModule.isDragEnabled = true
            draggableModule.toggleViewId = R.id.ll_category
            draggableModule.isDragOnLongPressEnabled = true
            draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN) // 设置可拖拽的方向
            draggableModule.setOnItemDragListener(object : com.chad.library.adapter.base.listener.OnItemDragListener {
                override fun onItemDragStart(
                    viewHolder: RecyclerView.ViewHolder?,
                    pos: Int
                ) {

                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?, from: Int,
                    target: RecyclerView.ViewHolder?, to: Int
                ) {

                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    // Only the display is refreshed. The new order stays in mCategorySortData
                    // until it is confirmed.
                    notifyDataSetChanged()
                    LogUtils.v("Data_after_drag:    drag_pos_$pos   ${mCategorySortData.toString()}")
                }

            })
        }
    }

    // 初始化并配置频道排序的 adapter
    private fun initChannelSortAdapter() {
        mChannelSortAdapter.apply {
            if (!hasFooterLayout()) {
                addFooterView(getFooterBlank())
            }
            draggableModule.isDragEnabled = true
            // Channel rows drag by their ll_channel view. Moving a channel past a category row
            // changes which category it is grouped under when confirmed.
            draggableModule.toggleViewId = R.id.ll_channel
            draggableModule.isDragOnLongPressEnabled = true
            draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN) // 设置可拖拽的方向
            draggableModule.setOnItemDragListener(object : com.chad.library.adapter.base.listener.OnItemDragListener {
                override fun onItemDragStart(
                    viewHolder: RecyclerView.ViewHolder?,
                    pos: Int
                ) {

                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?, from: Int,
                    target: RecyclerView.ViewHolder?, to: Int
                ) {

                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    // 重新计算列表中数据的首尾位置信息
                    refreshChannelSortInfo(mChannelSortData)
                    // Drops can change the first/last flags of rows other than the one dragged, so
                    // the whole list is redrawn.
                    notifyDataSetChanged()
                    LogUtils.v("Data_after_drag:    drag_pos_$pos   ${mChannelSortData.toString()}")
                }

            })
        }
    }

    // 频道类别更多管理弹框
    private fun initChannelCategoryMoreDlg(category: CategoryV2) {
        val newChatRoomText = getFragmentString(R.string.new_chat_room)
        val editCategoryText = getFragmentString(R.string.edit_category_name)
        val deleteCategoryText = getFragmentString(R.string.delete_category)
        val list = arrayListOf(newChatRoomText, editCategoryText,deleteCategoryText)
        mChannelCategoryMoreDlg = CommonListDlg()
        mChannelCategoryMoreDlg?.setGravity(Gravity.BOTTOM)
        mChannelCategoryMoreDlg?.setData(list)
        mChannelCategoryMoreDlg?.setOnCommonListDlgListener(object :
            CommonListDlg.OnCommonListDlgListener {
            override fun onCancel() {
                mChannelCategoryMoreDlg?.dismiss()
            }

            override fun onItemClick(position: Int, item: String) {
                when(item){
                    newChatRoomText ->{
                        val chatRoomCategory = mChannelCategoryMoreDlg?.attribute as? CategoryV2
                        chatRoomCategory?.let {
                            // Opens channel creation with this category's id, so the new chat room
                            // is created under it.
                            CreateChannelFragment.openCreateChannel(requireActivity(), mServerId, it.id)
                        }
                    }
                    editCategoryText ->{ // 编辑类别名
                        val chatRoomCategory = mChannelCategoryMoreDlg?.attribute as? CategoryV2
                        chatRoomCategory?.let { categoryItem ->
                            activity?.let { EditChannelCategoryFragment.start(it, categoryItem.id, categoryItem.name) }
                        }
                    }
                    deleteCategoryText -> {
                        // 删除类别
                        val chatRoomCategory = mChannelCategoryMoreDlg?.attribute as? CategoryV2
                        chatRoomCategory?.let {
                            // The confirmation text is formatted with the category name. The
                            // actual delete happens only from the follow-up dialog.
                            showDeleteCategoryDlg(getFragmentStringFormatted(R.string.delete_category_tips, it.name))
                        }
                    }
                }
                mChannelCategoryMoreDlg?.dismiss()
            }

        })
    }

    // 删除聊天室类别提示
    private fun showDeleteCategoryDlg(titleStr : String?){
        val determineText = getFragmentString(R.string.determine)
        val list = arrayListOf(determineText)
        val commonListDlg = CommonListWithTitleDlg.newInstance(titleStr)

        commonListDlg.setData(list)
        commonListDlg.setOnCommonListDlgListener(object :
            CommonListWithTitleDlg.OnCommonListDlgListener {
            override fun onCancel() {
                commonListDlg.dismiss()
            }

            override fun onItemClick(position: Int, item: String) {
                when (item){
                    determineText -> {
                        // The category is read again from the more-actions dialog when confirming,
                        // not captured when this dialog was built.
                        val chatRoomCategory = mChannelCategoryMoreDlg?.attribute as? CategoryV2
                        // Nothing is sent if the category has no id. A successful delete reloads
                        // the page through deleteChannelCategoryResult.
                        chatRoomCategory?.id?.let { mViewModel.deleteChannelCategory(it) }
                    }
                }
                commonListDlg.dismiss()
            }

        })
        activity?.let {
            commonListDlg.show(it.supportFragmentManager, "deleteCategoryDlg")
        }
    }
    companion object {
        fun start(activity: Activity, serverId: String?) {
            // A null server id means navigation does not happen. Otherwise the id is passed under
            // the same key that initView reads.
            serverId?.let {
                activity.navigate2(
                    R.id.action_manage_channel, bundleOf(
                        "KEY_SERVER_ID" to it,
                    )
                )
            }
        }
    }
}
