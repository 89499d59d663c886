/*
 * Shows a circle's community page: a tab strip of channels above a ViewPager2 of post lists, a
 * strip of pinned posts, a sort entry and a pull-to-refresh wrapper. A server id comes either from
 * the activity-scoped shared view model or from selectCircle. It triggers channel and pinned-post
 * requests on DynamicCircleViewModel, whose observed results refill channelList and
 * selectedOrderType together and then rebuild tabs and pages through initTabAndPage. Both lists
 * are indexed by page position, and the adapter, sort entry, sort pop-up and publish check all
 * read them through vp2Content.currentItem. Child pages are found by the "f<position>" tag
 * FragmentStateAdapter gives them, and their scroll offset drives onScrollY.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCommunityBinding
import com.galrodex.zaldador.ext.disableItemAnimator
import com.galrodex.zaldador.ext.disableOverScroll
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getSortFromTabs
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.checkActivityType
import com.galrodex.zaldador.ui.IRlvScrollYListener
import com.galrodex.zaldador.ui.circle.TabCircleNewFragment
import com.galrodex.zaldador.ui.guide.GuideFlowManager
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.ServerDynamicListFragment
import com.galrodex.zaldador.ui.server.adapter.ServerDynamicPinnedAdapter
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel
import com.galrodex.zaldador.ui.server.dynamic.BaseHomeDynamicListFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.popup.DynamicSortPw
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.CircleChannel
import com.galrodex.model.bean.DynamicSort
import com.galrodex.model.bean.DynamicSortItem
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.viewmodel.ActivityShareViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 频道 - 社区 fragment
 */
class CommunityFragment : BaseFragment<CircleViewModel, FragmentCommunityBinding>(), IRlvScrollYListener {

    /**
     * Takes no arguments; the server id arrives later through sharedCircle or selectCircle.
     */
    companion object {
        fun newInstance() = CommunityFragment()
    }

    /**
     * Scoped to the activity, so sharedCircle observed here is the same instance other fragments
     * of that activity write to.
     */
    private val sharedViewModel: ActivityShareViewModel by activityViewModels()
    /**
     * Scoped to this fragment and created on first access; it owns the channel and pinned-post
     * requests and their result LiveData.
     */
    private val mDynamicCircleViewModel: DynamicCircleViewModel by lazy {
        ViewModelProvider(this)[DynamicCircleViewModel::class.java]
    }

    /**
     * Stays empty until a server id arrives; refreshData and refreshCircleChannels skip the
     * channel request while it is blank.
     */
    private var mServerID: String = ""
    /**
     * Name of the selected channel, sent with tab click tracking and with reportStayTime; set to
     * an empty string when the index has no channel.
     */
    private var mChannelTabName: String? = ""


    /**
     * Set to true after the first successful channel load and never reset here.
     */
    internal var mHadLoadHomeSuccess = false

    /**
     * Parallel to selectedOrderType: index i of both lists describes the same page, and
     * createObserver clears and refills them together so their lengths match.
     */
    val channelList = ArrayList<CircleChannel>()  // 频道分页
    /**
     * New pages take their initial sort from here, and the sort pop-up writes the user's choice
     * back, so a recreated page keeps the chosen sort.
     */
    val selectedOrderType = ArrayList<Int>() // 频道排序方式

    /**
     * 当前帖子置顶条目列表
     */
    private val mMarqueeViewList = ArrayList<MineActivity>()
    /**
     * updatePinnedDynamicList refills mMarqueeViewList in place and then notifies this adapter;
     * the list object itself is never replaced.
     */
    private val mServerDynamicPinnedAdapter by lazy { ServerDynamicPinnedAdapter(mMarqueeViewList) }

    private var fragmentStateAdapter: FragmentStateAdapter? = null
    private var mTabLayoutMediator: TabLayoutMediator? = null

    /**
     * Sort of the current page, used to mark the selected choice in the pop-up; it stays
     * newest-publish until refreshDynamicSortEntrance or a pop-up selection changes it.
     */
    private var mCurrentDynamicSort = DynamicSort.SORT_NEW_PUBLISH.sort

    /**
     * pageID and pageName build curPageReportData in initView and are sent with the page visit in
     * selectCircle.
     */
    private var pageID: String? = EventPageProperties.playerCommunityPageId   //这张页面（当前页面）的 id
    private var pageName: String? = EventPageProperties.playerCommunityPageName


    /**
     * 跳转到指定板块帖子置顶
     */
    private fun currentChannelScrollToTop(position: Int) {
        // Matches pages by FragmentStateAdapter's "f<position>" tag, e.g. position 2 matches "f2";
        // if that page has not been created yet, nothing scrolls.
        val childFragList = childFragmentManager.fragments
        for (fragment in childFragList) {
            if (fragment is BaseHomeDynamicListFragment<*, *>) {
                if (fragment.tag == "f${position}") {
                    fragment.scrollToTop()
                }
            }
        }
    }


    /**
     * Called only when the over-one-screen state flips, not on every scroll event.
     */
    var onSubPageOverOneScreenChanged: ((Boolean) -> Unit)? = null
    /**
     * Last state passed to onSubPageOverOneScreenChanged; onScrollY compares against it.
     */
    private var mIsSubPageOverOneScreen = false

    /**
     * Registered in initView and removed in onDestroyView; selection bolds the new tab, dims the
     * old one and tracks the click with the server id and tab name.
     */
    private val mOnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            handlerTabLayoutBold(tab, true)
            tab?.let {
                val index = it.position
                // An index with no channel gives an empty tab name instead of throwing.
                mChannelTabName = channelList.getOrNull(index)?.name ?: ""
                ThinkingDataUtils.trackPageClick(
                    pageName = EventPageProperties.playerCommunityPageName,
                    pageId = EventPageProperties.playerCommunityPageId,
                    contentName = EventContentProperties.eventLabel504,
                    contentType = EventContentProperties.eventId504,
                    visibilityInfo = ConversionEntityUtils.buildJsonString(
                        "serverID" to mServerID,
                        "TabName" to mChannelTabName
                    )
                )
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            handlerTabLayoutBold(tab, false)
        }

        // A click on the custom tab view, set up in initTabAndPage, already scrolls the page to
        // top, so reselection needs no handling here.
        override fun onTabReselected(tab: TabLayout.Tab?) {}

    }

    /**
     * Acts only on tabs whose custom view holds R.id.tab_text; tabs made by the mediator in
     * initTabAndPage always have one.
     */
    private fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        tab?.customView?.findViewById<TextView>(R.id.tab_text)?.let { tabText ->
            if (isBold) {
                tabText.setTextColor(getFragmentColor(R.color.txt_main))
                tabText.paint.isFakeBoldText = true
            } else {
                tabText.setTextColor(getFragmentColor(R.color.txt_main_p60))
                tabText.paint.isFakeBoldText = false
            }
        }
    }

    /**
     * 频道切换回调
     * 同步发布按钮、排序入口与子页面滚动状态
     */
    private val mPageChangeCallback: ViewPager2.OnPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        // Keeps the parent's publish button, the sort text and the scroll state in step with the
        // page that just became current.
        override fun onPageSelected(position: Int) {

            // When getPublishChannel returns null, freshPublishBtn receives null rather than true
            // or false.
            val homeFragment = parentFragment
            if (homeFragment is TabCircleNewFragment) {
                homeFragment.freshPublishBtn(
                    getPublishChannel()?.publish_types?.isEmpty()
                )
            }

            super.onPageSelected(position)
            refreshDynamicSortEntrance()

            // A page not yet created, or one that is not a ServerDynamicListFragment, counts as
            // offset 0, which reports not over one screen.
            val fragment = findChildFragmentByPosition(position)
            val scrollY = (fragment as? ServerDynamicListFragment)?.getRlvScrollY() ?: 0
            onScrollY(scrollY)
        }
    }

    /**
     * 频道帖子滚动监听
     */
    private val mListScroller: (Boolean) -> Unit = { scrolled ->
    }

    /**
     * Rebuilds adapter, tabs and page callback from the current channelList; call it after
     * channelList and selectedOrderType have been refilled. The old mediator is detached first so
     * it stops syncing the old tabs.
     */
    internal fun initTabAndPage() {
        if (mTabLayoutMediator != null && mTabLayoutMediator!!.isAttached) {
            mTabLayoutMediator?.detach()
        }

        fragmentStateAdapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                // Read live from channelList, so the page count follows the list at the time the
                // adapter queries it.
                override fun getItemCount(): Int {
                    return channelList.size
                }

                override fun createFragment(position: Int): Fragment {
                    val channel = channelList.getOrNull(position)
                    if (channel != null) {
                        // A page whose sort is missing from selectedOrderType starts with
                        // newest-publish.
                        val curDySort = selectedOrderType.getOrNull(position)
                            ?: DynamicSort.SORT_NEW_PUBLISH.sort
                        val fragment = ServerDynamicListFragment.newInstance(
                            type = 3,
                            orderType = curDySort,
                            serverId = mServerID,
                            circleChannelId = channel.circle_channel_id,
                            displayType = channel.activity_display,
                            homePageCircleChannelType = channel.circle_channel_type,
                            shouldCompareCircleId = true,
                            isNewUIStyle = true,
                            pageID = EventPageProperties.playerCommunityPageId,
                            pageName = EventPageProperties.playerCommunityPageName,
                            previousPageData = getPreviousPageReportData()
                        ).apply {
                            // Switching to newest after publishing is enabled only when the
                            // channel's order_type equals SHOW_SORT; a null order_type is treated
                            // as 0.
                            setSwitchNewAfterPublish((channel.order_type ?: 0) == DynamicSort.SHOW_SORT.sort)
                        }
                        fragment.setOnScrollListener(mListScroller)
                        fragment.setPageInfo(
                            EventPageProperties.playerCommunityPageId,
                            EventPageProperties.playerCommunityPageName
                        )
                        return fragment
                    }
                    // A blank placeholder for a position with no channel; it is not a
                    // ServerDynamicListFragment, so refresh finishes at once and its scroll offset
                    // reads as 0.
                    return Fragment()
                }
            }
        mDatabind.vp2Content.adapter = fragmentStateAdapter

        // Clears existing tabs before the new mediator attaches and adds one tab per page.
        mDatabind.tabLayout.removeAllTabs()

        // Unregistering before the register at the end of this method leaves exactly one callback
        // however many times the method runs.
        mDatabind.vp2Content.unregisterOnPageChangeCallback(mPageChangeCallback)
        mTabLayoutMediator = TabLayoutMediator(
            mDatabind.tabLayout, mDatabind.vp2Content
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(R.layout.tab_item_circle_channel)
            tab.customView?.findViewById<TextView>(R.id.tab_text)?.let {
                it.text = channelList.getOrNull(position)?.name ?: ""
            }

            // A tap on the tab scrolls its page to top, then selects it; when the tab is already
            // selected, that scroll is the only visible effect. Position -1 means the tab is no
            // longer in a layout.
            tab.customView?.setOnClickListener {
                val index = tab.position
                if (index != -1) {
                    currentChannelScrollToTop(index)
                }
                tab.select()
            }
        }
        mTabLayoutMediator?.attach()
        // The current tab is styled and its name recorded directly, without relying on a selection
        // event.
        val curPosition = mDatabind.vp2Content.currentItem

        mDatabind.tabLayout.getTabAt(curPosition)?.let {
            handlerTabLayoutBold(it, true)  //加粗当前选中项
            mChannelTabName = channelList.getOrNull(curPosition)?.name ?: ""
        }

        mDatabind.vp2Content.registerOnPageChangeCallback(mPageChangeCallback)
    }

    /**
     * Clears the pinned strip at once, then re-requests pinned posts even when the id is blank,
     * while channels are requested only for a non-blank id.
     */
    private fun refreshData() {
        updatePinnedDynamicList(null)
        mDynamicCircleViewModel.getTopActivityList(mServerID)
        if (mServerID.isNotBlank()) {
            mDynamicCircleViewModel.getCircleChannels(mServerID)
        }
    }

    /**
     * When the current index has no sort entry, for example with no channels, the sort text and
     * mCurrentDynamicSort keep their old values.
     */
    private fun refreshDynamicSortEntrance() {
        val curPosition = mDatabind.vp2Content.currentItem
        val sort = selectedOrderType.getOrNull(curPosition)
        if (sort != null) {
            mCurrentDynamicSort = selectedOrderType[curPosition]
            setDynamicSortText(mCurrentDynamicSort)
        }
    }

    /**
     * Scrolls the current page to top, then refreshes only once the app bar is fully expanded.
     * Example: height 600, totalScrollRange 400, top -300 gives 300 < 400, so the bar expands
     * first; top 0 gives 600, so the refresh starts at once.
     */
    fun scrollToTopAndRefresh(fresh: Boolean = true) {
        val appBarLayout = mDatabind.appBarLayout
        val offsetForView = appBarLayout.height + appBarLayout.top
        // AppBarLayout 处于未展开状态
        val isUnExpandState = offsetForView < appBarLayout.totalScrollRange
        if (isUnExpandState) {
            currentChannelScrollToTop(mDatabind.vp2Content.currentItem)
            appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(
                    appBarLayout: AppBarLayout,
                    verticalOffset: Int
                ) {
                    if (verticalOffset == 0) {
                        // The listener removes itself at the first zero offset, so one call
                        // triggers at most one refresh.
                        appBarLayout.removeOnOffsetChangedListener(this)
                        if (fresh) {
                            mDatabind.srlDynamic.autoRefresh()
                        }
                    }
                }
            })
            appBarLayout.setExpanded(true, true)
        } else {
            currentChannelScrollToTop(mDatabind.vp2Content.currentItem)
            if (fresh) {
                mDatabind.srlDynamic.autoRefresh()
            }
        }
    }

    /**
     * Any other sort value leaves the label text and its visibility unchanged.
     */
    private fun setDynamicSortText(sortType: Int) {
        when (sortType) {
            DynamicSort.SORT_HOT.sort -> {
                mDatabind.tvDynamicSort.setText(R.string.hot)
                mDatabind.tvDynamicSort.visible()
            }

            DynamicSort.SORT_NEW_PUBLISH.sort -> {
                mDatabind.tvDynamicSort.setText(R.string.latest_publish)
                mDatabind.tvDynamicSort.visible()
            }

            DynamicSort.SORT_NEW_REPLY.sort -> {
                mDatabind.tvDynamicSort.setText(R.string.latest_reply)
                mDatabind.tvDynamicSort.visible()
            }

            DynamicSort.SORT_SEEING.sort -> {
                mDatabind.tvDynamicSort.setText(R.string.seeing)
                mDatabind.tvDynamicSort.visible()
            }
        }
    }

    /**
     * The channel position is captured when the pop-up opens, so the choice applies to that page
     * even if the pager moves afterwards. Choices come from getPopDySortList, and
     * mCurrentDynamicSort marks the selected one.
     */
    private fun showDynamicSortDialog() {
        val curChannelPosition = mDatabind.vp2Content.currentItem
        context?.let { con ->
            val sortPw = DynamicSortPw(con)
            sortPw.populate(getPopDySortList(channelList.getOrNull(curChannelPosition)), mCurrentDynamicSort)
            sortPw.setSelectSortListener(object : DynamicSortPw.SelectSortListener {
                override fun onSortSelected(item: DynamicSortItem) {
                    mCurrentDynamicSort = item.order_type
                    // The index check keeps an out-of-range position, such as one with no
                    // channels, from throwing; the label and current sort still update.
                    if (curChannelPosition in selectedOrderType.indices) {
                        selectedOrderType[curChannelPosition] = item.order_type
                    }
                    setDynamicSortText(item.order_type)
                    // Only the page tagged with the captured position switches sort; other pages
                    // keep theirs until they are recreated from selectedOrderType.
                    val childFragList = childFragmentManager.fragments
                    for (fragment in childFragList) {
                        if (fragment.tag == "f${curChannelPosition}") {
                            if (fragment is BaseHomeDynamicListFragment<*, *>) {
                                fragment.switchDynamicSort(item.order_type)
                            }
                        }
                    }
                }
            })
            sortPw.showAsDropDown(mDatabind.tvDynamicSort)
        }
    }

    //订阅指引navigation事件
    private fun subscribeBus() {
        // Blank ids are ignored. On a successful link check the post is opened, and the guide flow
        // resumes 500 ms later.
        LiveEventBus.get<String>("BUS_GUIDE_VIEW_DYNAMIC").observe(this) {
            if (it.isNotBlank()) {
                checkActivityType(it, viewLifecycleOwner.lifecycleScope, object : DataCallBack<CheckLinkBean> {
                    override fun onSuccess(data: CheckLinkBean) {
                        openDynamic(
                            dynamicId = it,
                            longEssayUrl = data.new_long_essay_url,
                            mediaType = data.media_type,
                            previousPageData = curPageReportData
                        )
                        // Launched in the fragment's lifecycleScope, so the delayed resume is
                        // cancelled if the fragment is destroyed first.
                        lifecycleScope.launch {
                            delay(500L)
                            GuideFlowManager.resume()
                        }
                    }
                })
            }
        }
    }

    /**
     * Wires the three data flows: channels rebuild the pager, the shared circle sets the server id
     * and reloads channels, and pinned posts refill the strip.
     */
    override fun createObserver() {
        mDynamicCircleViewModel.circleChannelBaseResult.observe(this) {
            // The refresh indicator stops on every result, whether success or failure.
            mDatabind.srlDynamic.finishRefresh()
            parseState(it, {
                // 本地列表清空并更新新数据
                channelList.clear()
                selectedOrderType.clear()
                // A null channel_list leaves both lists empty, and initTabAndPage then builds zero
                // pages.
                it.channel_list?.let {
                    // 添加默认数据
                    for (curChannel in it) {
                        // One default sort per channel, derived from its tab_list, keeps
                        // selectedOrderType the same length as channelList.
                        selectedOrderType.add(getSortFromTabs(curChannel.tab_list))
                    }
                    channelList.addAll(it)
                }
                initTabAndPage()
                mHadLoadHomeSuccess = true
            }, {
            })
        }
        sharedViewModel.sharedCircle.observe(this) {
            // A null or blank server id is ignored, so the previous server stays loaded.
            it?.server_id?.let {
                if (it.isBlank()) return@let
                mServerID = it
                refreshCircleChannels()
            }
        }
        mDynamicCircleViewModel.getTopActivityListResult.observe(this) {
            parseState(it, {
                // A null top_activities empties and hides the pinned strip.
                updatePinnedDynamicList(it.top_activities)
            }, {

            })
        }
    }

    /**
     * 获取当前可发布动态的频道
     */
    fun getPublishChannel(): CircleChannel? {
        // Returns null when there are no channels, when the current channel has is_release 0, or
        // when no channel has is_release 1. Example: [A(is_release 1), B(is_release null)] on page
        // B returns B.
        if (channelList.size == 0) return null
        val currentChannelItem = channelList.getOrNull(mDatabind.vp2Content.currentItem)
        if (currentChannelItem != null && currentChannelItem.is_release == 0) {
            // 当前频道无法发动态
            return null
        }
        if (channelList.firstOrNull { it.is_release == 1 } == null) {
            return null
        }
        return channelList.getOrNull(mDatabind.vp2Content.currentItem)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        subscribeBus()
        mDatabind.vp2Content.disableOverScroll()
        mDatabind.vp2Content.disableItemAnimator()
        // Enables swiping between channels.
        mDatabind.vp2Content.isUserInputEnabled = true

        // 触摸排序入口时禁止父容器拦截触摸事件
        mDatabind.flDynamicSort.setOnTouchListener { v, event ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch unconsumed, so the normal click handling of the
            // sort entry still runs.
            false
        }

        mDatabind.rvDynamicPinned.adapter = mServerDynamicPinnedAdapter
        mServerDynamicPinnedAdapter.setOnItemClickListener { _, _, position ->
            val item = mServerDynamicPinnedAdapter.data.getOrNull(position)
            item?.let {
                ThinkingDataUtils.trackPageClick(
                    pageName = EventPageProperties.playerCommunityPageName,
                    pageId = EventPageProperties.playerCommunityPageId,
                    contentName = EventContentProperties.eventLabel600,
                    contentType = EventContentProperties.eventId600,
                    visibilityInfo = ConversionEntityUtils.buildJsonString(
                        "serverID" to mServerID,
                        "postsID" to item.id
                    )
                )
                // position + 1 reports a 1-based slot; items with a null id are tracked for the
                // click but not opened.
                it.id?.let { dynamicId ->
                    ThinkingDataUtils.trackPostPosition(
                        serverID = mServerID,
                        postsID = dynamicId,
                        position = position + 1
                    )
                    openDynamic(
                        dynamicId,
                        isFromServer = true,
                        longEssayUrl = it.new_long_essay_url,
                        listItem = item,
                        mediaType = it.media_type,
                        fromPageCircleId = mServerID,
                        previousPageData = curPageReportData
                    )
                }
            }
        }
        // Each pull re-requests pinned posts and refreshes the current page; the indicator stops
        // when that page reports its list result, or at once for a placeholder page.
        mDatabind.srlDynamic.setOnRefreshListener {
            // 刷新时重新获取置顶
            mDynamicCircleViewModel.getTopActivityList(mServerID)
            val fragment = findChildFragmentByPosition(mDatabind.vp2Content.currentItem)
            if (fragment !is ServerDynamicListFragment) {
                mDatabind.srlDynamic.finishRefresh()
            }
            (fragment as? ServerDynamicListFragment)?.let {
                it.refreshData()
                // The result callback is set again on every refresh for the page that is current
                // at that moment.
                it.setGetDynamicListResult {
                    mDatabind.srlDynamic.finishRefresh()
                }
            }
        }

        // Built before any click can open a post, since openDynamic calls pass curPageReportData
        // as the previous page.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(pageID, pageName)
        mDatabind.tabLayout.addOnTabSelectedListener(mOnTabSelectedListener)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_community
    }

    /**
     * Jumps without animation; a null or unknown id does nothing, and when ids repeat, the last
     * match wins because the loop does not stop.
     */
    fun locateCircleChannel(channelId: String?) {
        channelId?.let {
            for ((index, channel) in channelList.withIndex()) {
                if (it == channel.circle_channel_id) {
                    mDatabind.vp2Content.setCurrentItem(index, false)
                }
            }
        }

    }

    /**
     * Like locateCircleChannel, it jumps without animation, and the last channel of notice type
     * wins.
     */
    fun locateNoticeChannel() {
        for ((index, channel) in channelList.withIndex()) {
            val type = channel.publish_type
            if (type != null && type == PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value) {
                mDatabind.vp2Content.setCurrentItem(index, false)
            }
        }
    }

    /**
     * Both listeners use mDatabind views, so they are removed before the view is destroyed.
     */
    override fun onDestroyView() {
        mDatabind.vp2Content.unregisterOnPageChangeCallback(mPageChangeCallback)
        mDatabind.tabLayout.removeOnTabSelectedListener(mOnTabSelectedListener)
        super.onDestroyView()
    }

    fun onPauseChild() {
    }

    fun onResumeChild() {
    }

    override fun onScrollY(y: Int) {
        // Threshold is one screen height in pixels: with 2400 px, offset 2400 gives true and 2399
        // gives false.
        val currentPageOverLimit = y >= resources.displayMetrics.heightPixels
        if (mIsSubPageOverOneScreen != currentPageOverLimit) {
            mIsSubPageOverOneScreen = currentPageOverLimit
            onSubPageOverOneScreenChanged?.invoke(currentPageOverLimit)
        }
    }

    /**
     * 刷新板块内容
     */
    fun refreshCircleChannels() {
        if (mServerID.isNotBlank()) {
            mDynamicCircleViewModel.getCircleChannels(mServerID)
        }
    }

    /**
     * Stay time uses the server id from CacheUtil rather than mServerID, along with the last
     * selected tab name.
     */
    override fun reportStayTime(stayTime: Double) {
        ThinkingDataUtils.trackStayDuration(
            15,
            stayTime,
            CacheUtil.getHomeSelectServerId(),
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "TabName" to mChannelTabName
            )
        )
    }

    override fun resetStatusBar() {
        setDefaultInvadeStatusBar()
    }

    override fun retry() {
        refreshData()
    }

    /**
     * 切换服务器
     */
    fun selectCircle(circleId: String?) {
        // A null id does nothing; a blank id is accepted, but refreshData then skips the channel
        // request.
        val id = circleId
        id?.let {
            // 切换服务器
            mServerID = it
            refreshData()
            goUploadPageVisit(
                "",
                pageID,
                pageName,
                ConversionEntityUtils.buildJsonString(
                    "serverID" to it
                )
            )
        }
    }

    override fun setClickListener() {
        mDatabind.tvDynamicSort.setOnClickListener {
            showDynamicSortDialog()
        }
    }


    /**
     * Always fires onSubPageOverOneScreenChanged with the real state of the current page, for
     * example when a listener has just attached.
     */
    fun syncCurrentScrollState() {
        // 先置反状态以触发回调
        mIsSubPageOverOneScreen = !mIsSubPageOverOneScreen

        val fragment = findChildFragmentByPosition(mDatabind.vp2Content.currentItem)
        val scrollY = (fragment as? ServerDynamicListFragment)?.getRlvScrollY() ?: 0
        onScrollY(scrollY)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePinnedDynamicList(topActivities: ArrayList<MineActivity>?) {
        // Cleared and refilled in place before the adapter is notified; visibility changes only
        // when it actually needs to.
        mMarqueeViewList.clear()
        topActivities?.let {
            mMarqueeViewList.addAll(it)
        }
        mServerDynamicPinnedAdapter.notifyDataSetChanged()
        if (mMarqueeViewList.size > 0) {
            if (mDatabind.rvDynamicPinned.visibility == View.GONE) {
                mDatabind.rvDynamicPinned.visible()
            }
        } else {
            if (mDatabind.rvDynamicPinned.visibility == View.VISIBLE) {
                mDatabind.rvDynamicPinned.gone()
            }
        }
    }
}

/**
 * The sorts that the channel's tab_list offers in the sort pop-up, shared by the circle's community
 * page and its home.
 */
fun Fragment.getPopDySortList(curChannelData: CircleChannel?): java.util.ArrayList<DynamicSortItem> {
    // Maps each known sort in tab_list to a labelled item, keeping order and duplicates and
    // skipping nulls and unknown values. Example: [null, SORT_NEW_REPLY] gives one latest-reply
    // item.
    val sortList = ArrayList<DynamicSortItem>()

    val tabList = curChannelData?.tab_list
    if (tabList != null && tabList.size > 0) {
        for (type in tabList) {
            if (type == null) continue;

            when (type) {
                DynamicSort.SORT_HOT.sort -> {
                    sortList.add(
                        DynamicSortItem(
                            type,
                            getFragmentString(R.string.hot)
                        )
                    )
                }

                DynamicSort.SORT_NEW_PUBLISH.sort -> {
                    sortList.add(
                        DynamicSortItem(
                            type,
                            getFragmentString(R.string.latest_publish)
                        )
                    )
                }

                DynamicSort.SORT_NEW_REPLY.sort -> {
                    sortList.add(
                        DynamicSortItem(
                            type,
                            getFragmentString(R.string.latest_reply)
                        )
                    )
                }

                DynamicSort.SORT_SEEING.sort -> {
                    sortList.add(
                        DynamicSortItem(
                            type,
                            getFragmentString(R.string.seeing)
                        )
                    )
                }
            }
        }
    }

    // When tab_list is null, empty or holds no known sort, the pop-up falls back to hot and
    // newest-publish.
    if (sortList.isEmpty()) {
        sortList.add(DynamicSortItem(DynamicSort.SORT_HOT.sort, getFragmentString(R.string.hot)))
        sortList.add(
            DynamicSortItem(
                DynamicSort.SORT_NEW_PUBLISH.sort,
                getFragmentString(R.string.latest_publish)
            )
        )
    }

    return sortList
}
