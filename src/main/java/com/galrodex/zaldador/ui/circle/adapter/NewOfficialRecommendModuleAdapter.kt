/*
 * Renders a circle home page as a list of modules: tools, announcements, activities, ranking, chat
 * room, or an empty placeholder. The row layout is chosen by the item type registered in init.
 * convert hands each row to an init method that builds a nested adapter for that module and hides
 * the module's container when its list is null or empty. Clicks in the nested lists are passed to
 * nullable function fields that the host sets. The tools and chat room nested adapters are kept in
 * fields, so later calls can change their data and refresh them; those calls do nothing until that
 * module has been bound.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.currentDate
import com.galrodex.zaldador.ext.updateFunctionTipsVisibility
import com.galrodex.zaldador.ui.circle.newui.NewRankingListFragment
import com.galrodex.zaldador.ui.dynamic.GridSpacingItemDecoration
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.WrapContentViewPager2
import com.galrodex.zaldador.widget.recyclerView.NonInterceptingRecyclerView
import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.ChattingUser
import com.galrodex.model.bean.CircleFunction
import com.galrodex.model.bean.CircleFunctionShowFrequency
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.OfficialRecommendModule
import com.galrodex.model.bean.OfficialRecommendModuleItem
import com.galrodex.model.bean.RankingType
import com.galrodex.model.bean.ServerActivityBean
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The fragment owns the ranking module's child fragments through its childFragmentManager and
 * lifecycle, and a null isJoinCircle is stored as false.
 */
class NewOfficialRecommendModuleAdapter (
    fragment: Fragment,
    isJoinCircle: Boolean? = false,
) :
    BaseMultiItemQuickAdapter<OfficialRecommendModuleItem, BaseViewHolder>(null) {

    // 热门工具列表
    var newFunItemAdapter: NewFunItemAdapter? = null

    /**
     * Replaced with a new instance on every chat room bind; addChating, platformAndImTopSort and
     * updateChatMsgTip act on the most recent one and change nothing while it is null.
     */
    var newChatRoomListAdapter: NewChatRoomListAdapter? = null

    // 热门工具点击
    var hotFunItemClickListener: ((CircleFunction) -> Unit)? = null
    // 公告中心 更多公告
    var moreAnnouncementClickListener: ((String?) -> Unit)? = null
    // 首页公告item点击回调
    var announcementItemClickListener: ((MineActivity, Int) -> Unit)? = null

    // 精彩活动点击回调
    var wonderfulActivitiesItemClickListener: ((ServerActivityBean) -> Unit)? = null
    // 精彩活动更多回调
    var wonderfulActivitiesMoreClickListener: (() -> Unit)? = null

    // 辅助Fragment
    var mFragment: Fragment? = fragment

    // 该哈域是否加入
    var isJoinCircle: Boolean = isJoinCircle?: false

    // 频道列表点击
    var setChatRoomOnItemClickListener: ((ChannelV2) -> Unit)? = null

    // 频道列表点击事件
    var setChatRoomClickListener: (() -> Unit)? = null

    // 频道列表长按
    var setChatRoomOnItemLongClickListener: ((ChannelV2) -> Unit)? = null

    // 热门工具点击后调埋点，取消小红点
    var reportCancelFunctionRedDot: ((CircleFunction) -> Unit)? = null

    // 增加语音中成员
    fun addChating(user: ChattingUser) {
        // Reads the chat room adapter's live list, so the change shows on the next refresh without
        // a new setList.
        val chatRoomlist = newChatRoomListAdapter?.data
        // Matches the channel by IM group id; TextUtils.equals also treats two nulls as equal, and
        // a user whose group isn't listed is ignored.
        val group = chatRoomlist?.firstOrNull { TextUtils.equals(it.group_id, user.imGroupId) }
        if (group != null) {
            val oldData = group.chatting_user_id ?: ArrayList()
            // contains is null when the uid is absent, which TextUtils.isEmpty counts as empty, so
            // only a new member is added and a repeated call for the same user changes nothing.
            val contains = oldData.firstOrNull {
                TextUtils.equals(it, user.uid)
            }
            if (TextUtils.isEmpty(contains)) {
                // A null uid is stored as an empty string, and the count goes up by one to match
                // the list, e.g. 3 chatting users become 4.
                oldData.add(user.uid?:"")
                group.chatting_count = group.chatting_count + 1
                // Assigning back is what attaches the new list when chatting_user_id was null and
                // a fresh ArrayList was made above.
                group.chatting_user_id = oldData
                notifyChatRoomDataChanged()
                return
            }
        }
    }

    //排行类型 RankingType
    var dynamicMoreRankingClickListener: ((Int) -> Unit)? = null

    // serverID
    var mServerID: String? = ""

    /**
     * Each module type value is tied to its layout here; the default type gets an empty holder
     * layout, and convert binds nothing for it.
     */
    init {
        addItemType(
            OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_DEFAULT.value,
            R.layout.item_official_recommend_empty_holder
        )
        addItemType(
            OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_TOOL.value,
            R.layout.item_official_recommend_hot_fun
        )
        addItemType(
            OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_RECOMMEND.value,
            R.layout.item_official_recommend_announcement
        )
        addItemType(
            OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_ACTIVITY.value,
            R.layout.item_official_recommend_wonderful_activities
        )
        addItemType(
            OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_RANKING.value,
            R.layout.item_official_recommend_ranking
        )
        addItemType(
            OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_CHATROOM.value,
            R.layout.item_official_recommend_chat_room
        )
    }

    /**
     * 处理排行榜 tabLayout 文字的粗体效果
     */
    private fun handlerRankingTabLayoutBold(
        tab: TabLayout.Tab?,
        isBold: Boolean
    ) {
        // A null tab or a tab without a view is skipped; only TextView children of the tab view
        // are restyled.
        tab?.view?.apply {
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                if (childView is TextView) {
                    // Selected tabs get 14sp text and unselected ones 13sp, and both get the same
                    // medium font, so text size is the only difference between the two states.
                    if (isBold) {
                        childView.textSize = 14f
                    } else {
                        childView.textSize = 13f
                    }
                    //粗体
                    childView.typeface = childView.context.resources.getFont(R.font.alibabapuhuiti_medium)
                }
            }
        }
    }

    /**
     * 公告中心item
     */
    private fun initAnnouncement(holder: BaseViewHolder, item: OfficialRecommendModuleItem) {
        // A null or empty activities list hides the whole announcement card instead of showing an
        // empty list.
        val list = item.recommend.activities
        if (!list.isNullOrEmpty()) {
            // 里面包裹数据不为空
            holder.setGone(R.id.cl_announcement, false)
            // A null server title falls back to the local string resource; an empty but non-null
            // title is shown as it is.
            val title = item.recommend.title?: context.getString(R.string.txt_official_notice)
            holder.setText(R.id.tv_announcement, title)
            // 公告中心recyclerView
            val announcementRecyclerView =
                holder.getView<NonInterceptingRecyclerView>(R.id.rv_announcement)
            // A new nested adapter is made on every bind, so listeners from an earlier item on a
            // reused holder are not kept.
            val adapter = NewOfficialAnnouncementAdapter()
            announcementRecyclerView.adapter = adapter
            adapter.setList(list)
            // The position sent to the callback is the index inside the announcement list, not the
            // position of the module in this adapter.
            adapter.setOnItemClickListener { adapter, _, position ->
                (adapter.getItemOrNull(position) as? MineActivity)?.let {
                    announcementItemClickListener?.invoke(it, position)
                }
            }
            holder.getViewOrNull<TextView>(R.id.tv_announcement_more)?.setOnClickListener {
                // Reads the channel id at click time from the item bound when the listener was
                // set, so a rebind sets a new listener with the new item.
                moreAnnouncementClickListener?.invoke(item.recommend.channel_id)
            }
        } else {
            holder.setGone(R.id.cl_announcement, true)
        }
    }

    /**
     * 初始化频道
     */
    private fun initChatRoom(holder: BaseViewHolder, item: OfficialRecommendModuleItem) {
        // Unlike the other modules, the chat room card is shown on every bind, even when its
        // channel list is empty.
        holder.setGone(R.id.cl_chat_room, false)
        val title = item.chat_room.title?: context.getString(R.string.chat_room)
        holder.setText(R.id.tv_chat_room_title, title)

        holder.getView<ConstraintLayout>(R.id.cl_chat_room).setOnClickListener {
            setChatRoomClickListener?.invoke()
        }

        newChatRoomListAdapter = NewChatRoomListAdapter()

        val rvChatRoom = holder.getView<RecyclerView>(R.id.rvChatRoom)

        rvChatRoom.adapter = newChatRoomListAdapter
        // isJoinCircle is passed at bind time, so changing the field later only takes effect after
        // this row binds again.
        newChatRoomListAdapter?.setCircleData(item.chat_room.channels, isJoinCircle)

        // The channel is looked up through the field when the click happens, which is the adapter
        // created by the latest chat room bind.
        newChatRoomListAdapter?.setOnItemClickListener { _ , _, position ->
            val channel = newChatRoomListAdapter?.data?.getOrNull(position)

            channel?.let {
                setChatRoomOnItemClickListener?.invoke(it)
            }
        }

        newChatRoomListAdapter?.setOnItemLongClickListener { _, _, position ->
            val channel = newChatRoomListAdapter?.data?.getOrNull(position)

            channel?.let {
                setChatRoomOnItemLongClickListener?.invoke(it)
            }

            // Returning true uses up the long press, so the channel's normal click does not also
            // fire.
            true
        }
    }

    /**
     * 初始化热门工具列表
     */
    private fun initHotFun(holder: BaseViewHolder, item: OfficialRecommendModuleItem) {
        val circleFuns = item.tool.server_function
        // A null or empty tool list hides the hot tools block.
        if (!circleFuns.isNullOrEmpty()) {
            // 热门工具 里面包裹数据不为空
            holder.setGone(R.id.ll_hot_fun, false)
            val title = item.tool.title?: context.getString(R.string.txt_hot_tools)
            holder.setText(R.id.tv_hot_fun, title)
            newFunItemAdapter = NewFunItemAdapter()
            val recyclerView = holder.getView<NonInterceptingRecyclerView>(R.id.rv_hot_fun)
            // Tools are laid out five per row.
            recyclerView.layoutManager = GridLayoutManager(context, 5)
            recyclerView.adapter = newFunItemAdapter
            // 检测拿到返回热门工具的数据，是否需要显示小红点或者小红点文本
            val data = updateFunctionTipsVisibility(circleFuns)
            newFunItemAdapter?.setList(data)
            // The host callback runs on every tool click; the tip logic after it runs only when
            // the clicked tool is showing a tip.
            newFunItemAdapter?.setOnItemClickListener { adapter, _, position ->
                (adapter.getItemOrNull(position) as? CircleFunction)?.let {
                    hotFunItemClickListener?.invoke(it)
                    if (it.localShouldShowTips) {
                        when (it.tips_display_type) {
                            // How a dismissed tip is recorded depends on its display frequency:
                            // once-only stores the function id, once-a-day stores it with today's
                            // date, and business-change reports through
                            // reportCancelFunctionRedDot; any other value only clears the local
                            // flag.
                            CircleFunctionShowFrequency.ONLY_ONCE.value -> {//只弹1次
                                CacheUtil.setFunHadShowWhenOnce(it.function_id)
                            }
                            CircleFunctionShowFrequency.OPEN_APP.value -> {//每日一次
                                CacheUtil.saveFunHadShowWhenDay(currentDate(), it.function_id)
                            }
                            CircleFunctionShowFrequency.BUSINESS_CHANGE.value -> {//业务修改后失效
                                reportCancelFunctionRedDot?.invoke(it)
                            }
                        }
                        // Clearing the flag and refreshing the grid removes the red dot at once,
                        // without waiting for new server data.
                        it.localShouldShowTips = false
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        } else {
            holder.setGone(R.id.ll_hot_fun, true)
        }
    }

    /**
     * 初始化精彩活动
     */
    private fun initWonderfulActivities(holder: BaseViewHolder, item: OfficialRecommendModuleItem) {
        // A null or empty list hides the activities card.
        val list = item.activity.activities
        if (!list.isNullOrEmpty()) {
            // 精彩活动 里面包裹数据不为空
            holder.setGone(R.id.cl_activity, false)
            val title = item.activity.title?: context.getString(R.string.txt_wonderful_activity)
            holder.setText(R.id.tv_activity_title, title)
            val activityRecyclerView = holder.getView<NonInterceptingRecyclerView>(R.id.rv_activity)
            val activitiesAdapter = NewWonderfulActivitiesAdapter()
            // Activities are laid out two per row.
            activityRecyclerView.layoutManager = GridLayoutManager(context, 2)
            // The holder can be reused, so the spacing decoration is added only once; adding it on
            // every bind would stack the spacing each time.
            if (activityRecyclerView.itemDecorationCount == 0) {
                activityRecyclerView.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        ZHScreenUtils.dpToPx(5f),
                        false
                    )
                )
            }
            activityRecyclerView.adapter = activitiesAdapter
            activitiesAdapter.setList(list)
            activitiesAdapter.setOnItemClickListener { _, _, position ->
                activitiesAdapter.data.getOrNull(position)?.let {
                    wonderfulActivitiesItemClickListener?.invoke(it)
                }
            }

            holder.getViewOrNull<TextView>(R.id.tv_activity_center)?.setOnClickListener {
                wonderfulActivitiesMoreClickListener?.invoke()
            }
        } else {
            holder.setGone(R.id.cl_activity, true)
        }
    }

    /**
     * 排行
     */
    private fun initRanking(holder: BaseViewHolder, item: OfficialRecommendModuleItem) {
        val rankingList = item.rank.ranking_list
        // Only a null ranking list hides the card; if both rankings inside it are null, the card
        // shows with no tabs.
        if (rankingList != null) {
            holder.setGone(R.id.cl_ranking, false)
            val title = item.rank.title?: context.getString(R.string.txt_dy_ranking_title)
            holder.setText(R.id.tv_ranking_title, title)
            val titleList = ArrayList<String>()
            val fgList = ArrayList<Fragment>()
            val tabLayout = holder.getView<TabLayout>(R.id.tabLayout)
            val viewPager2 = holder.getView<WrapContentViewPager2>(R.id.vp2Content)

            // A title and its fragment are added together, so titleList and fgList keep the same
            // indexes; a null result from newInstance skips both.
            if (rankingList.collect_ranking != null) {
                NewRankingListFragment.newInstance(
                    RankingType.RANKING_COLLECT.type,
                    mServerID ?: "",
                    rankingList.collect_ranking!!,
                )?.let {
                    titleList.add(context.getString(R.string.collect_ranking_title))
                    fgList.add(it)
                }
            }

            if (rankingList.comment_ranking != null) {
                NewRankingListFragment.newInstance(
                    RankingType.RANKING_COMMENT.type,
                    mServerID ?: "",
                    rankingList.comment_ranking!!,
                )?.let {
                    titleList.add(context.getString(R.string.comment_ranking_title))
                    fgList.add(it)
                }
            }


            // mFragment must be non-null here or the !! throws; the pager's fragments belong to
            // its child fragment manager.
            val adapter = object : FragmentStateAdapter(
                mFragment!!.childFragmentManager,
                mFragment!!.lifecycle
            ) {
                override fun getItemCount() = titleList.size
                override fun createFragment(position: Int) = fgList[position]
            }
            (tabLayout.getTag(R.id.tabLayout) as? TabLayoutMediator)?.detach()
            // Clearing listeners stops bold-style listeners from piling up each time the same
            // TabLayout is bound again.
            tabLayout.clearOnTabSelectedListeners()
            viewPager2.viewPager.adapter = adapter
            TabLayoutMediator(tabLayout, viewPager2.viewPager) { tab, position ->
                tab.text = titleList[position]
                tab.view.gravity = Gravity.CENTER
                // Tab 0 starts bold because it is the page shown first; after that, the selected
                // listener below keeps the styles in step.
                handlerRankingTabLayoutBold(tab, position == 0)
            }.also { tabLayout.setTag(R.id.tabLayout, it) }.attach()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    handlerRankingTabLayoutBold(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    handlerRankingTabLayoutBold(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
            holder.getViewOrNull<TextView>(R.id.tv_rankings)?.setOnClickListener {
                // The current page is mapped back to a ranking type by matching its title against
                // the string resources, e.g. with only the comment ranking present, page 0 gives
                // the comment type; no tabs or an unmatched title give the collect type.
                val type = titleList.getOrNull(viewPager2.viewPager.currentItem)
                dynamicMoreRankingClickListener?.invoke(
                    when (type) {
                        context.getString(R.string.collect_ranking_title) -> {
                            RankingType.RANKING_COLLECT.type
                        }
                        context.getString(R.string.comment_ranking_title) -> {
                            RankingType.RANKING_COMMENT.type
                        }
                        else -> {
                            RankingType.RANKING_COLLECT.type
                        }
                    }
                )
            }
        } else {
            holder.setGone(R.id.cl_ranking, true)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OfficialRecommendModuleItem) {
        holder.apply {
            // Dispatches on the registered view type; the default type and any other value bind
            // nothing.
            when (itemViewType) {
                OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_TOOL.value -> {
                    initHotFun(holder, item)
                }
                OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_RECOMMEND.value -> {
                    initAnnouncement(holder, item)
                }
                OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_ACTIVITY.value -> {
                    initWonderfulActivities(holder, item)
                }
                OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_RANKING.value -> {
                    initRanking(holder, item)
                }
                OfficialRecommendModule.HOME_PAGE_MODULE_TYPE_CHATROOM.value -> {
                    initChatRoom(holder, item)
                }
                else -> {

                }
            }
        }
    }

    // 热门工具小红点
    fun dealCircleFunctionRedDot(redDotType: String?) {
        // A null or blank red dot type changes nothing.
        if (redDotType.isNullOrBlank()) {
            return
        }

        // Every tool whose red_dot_type matches is flagged and only its row is refreshed; tools
        // that don't match keep their current flag, and nothing happens before the tools module is
        // bound.
        newFunItemAdapter?.data?.let { data ->
            data.forEachIndexed { index, item ->
                if (item.red_dot_type == redDotType) {
                    item.localShouldShowTips = true
                    newFunItemAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    // 刷新频道列表
    fun notifyChatRoomDataChanged() {
        // A full refresh, used after any change to channel data made in place.
        newChatRoomListAdapter?.notifyDataSetChanged()
    }

    // 同步会话信息到频道列表
    fun platformAndImTopSort(synList: ArrayList<DodConversationItem>) {
        // Copies IM conversation state onto the matching channels in place; the list order is
        // never changed here.
        val list = newChatRoomListAdapter?.data
        if (list != null) {
            for (imChat in synList) {
                for (platformChat in list) {
                    // Only the first channel with the conversation's group id is updated; the
                    // break then moves on to the next conversation.
                    if (platformChat.group_id == imChat.id) {
                        platformChat.unReadATNum = imChat.unNumRead
                        platformChat.unReadNum = imChat.unRead
                        platformChat.lastMsgStatus =  (imChat.getLastMessage()?.status ?: 0)
                        platformChat.lastMsgIsSelf = imChat.getLastMessage()?.isSelf?: false
                        platformChat.draft = imChat.draft
                        platformChat.isTipMsg = imChat.isTipMsg
                        val senderDisplayName = DodConversationKit.getInstance().getSenderDisplayName(imChat.lastMessage)
                        // Status 275 uses the conversation's display string as the content, with
                        // no sender prefix, and leaves the extra, sender name and time unchanged.
                        if (platformChat.lastMsgStatus == 275) {
                            platformChat.lastMessageContent = imChat.lastMsgDisplayString
                        } else {
                            // The preview text is the display string, or the last message's extra
                            // when the display string is empty, or an empty string when there is
                            // no last message.
                            platformChat.lastMsgExtra =
                                if (TextUtils.isEmpty(imChat.lastMsgDisplayString)) {
                                    if (imChat.lastMessage != null) {
                                        imChat.lastMessage.extra ?: ""
                                    } else {
                                        ""
                                    }
                                } else {
                                    imChat.lastMsgDisplayString
                                }
                            platformChat.lastMsgUserName = senderDisplayName
                            platformChat.lastMessageTime = imChat.lastMessageTime
                            // The sender name and a full-width colon go before the preview unless
                            // the message is a tip or the name is empty, e.g. name "A" and preview
                            // "hi" give "A：hi".
                            platformChat.lastMessageContent =
                                "${if(imChat.isTipMsg || TextUtils.isEmpty(senderDisplayName)) {""} else {"$senderDisplayName："}}${platformChat.lastMsgExtra}"
                        }
                        break
                    }
                }
            }
            // A single refresh runs after all conversations are applied, even when none matched.
            notifyChatRoomDataChanged()
        }
    }

    // 更改频道消息提示
    fun updateChatMsgTip(channelId: String, msgTip: Int) {
        val channels = newChatRoomListAdapter?.data
        // Only the first channel with this id is changed; an unknown id changes nothing, but the
        // list still refreshes.
        val channel = channels?.firstOrNull { it.id == channelId }
        channel?.apply {
            this.msg_tip = msgTip
        }
        notifyChatRoomDataChanged()
    }
}
