/*
 * Implements the search screen for dynamics inside one server: a search box, a cached history list
 * and a list of hot items, plus result tabs that each hold a list page for one channel. initView
 * reads the server id, wires the box, history, hot list and filter panel, and asks for hot items.
 * A search goes through goSearch, which saves the keyword and either requests channels once or
 * rebuilds the pages. The channel observer puts a local "all" channel at index 0 before the
 * returned channels, then builds tabs and fills the filter panel's channel grid. keyWords,
 * searchFilterSort, searchFilterTime, searchChannelId, firstSearchStr and channelList are shared
 * state that initTabAndPage reads each time it builds pages.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.setDefaultStatusBar
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.DynamicSearchConstants
import com.galrodex.zaldador.databinding.FragmentDynamicSearchBinding
import com.galrodex.zaldador.ext.checkActivityType
import com.galrodex.zaldador.ext.createLimitedMap
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.openDynamic
import com.galrodex.zaldador.ext.setupKeyboard
import com.galrodex.zaldador.ui.server.ServerDynamicListFragment
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel
import com.galrodex.zaldador.ui.server.dynamic.WikiDynamicListFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.CacheDySearchHistoryBean
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.CircleChannel
import com.galrodex.model.bean.CircleChannelBiz
import com.galrodex.model.bean.CircleChannelType
import com.galrodex.model.bean.SearchHotItem
import com.galrodex.model.bean.thinkingdata.SearchSelectedItem
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DynamicSearchFragment : BaseFragment<DynamicViewModel, FragmentDynamicSearchBinding>(),
    View.OnClickListener {

    /**
     * Replaced with a new adapter on every initTabAndPage call, so pages are created again with
     * the current keyword and filters.
     */
    private var fragmentStateAdapter: FragmentStateAdapter? = null
    /**
     * Kept so the previous mediator can be detached before a new one links the same TabLayout and
     * ViewPager2.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Unregistered and registered again in initTabAndPage, so repeated rebuilds leave one
     * registration.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
        }
    }
    /**
     * Sort filter value passed to each non-wiki page; it starts at 0 and is replaced by the
     * selected sort item's filter when the panel's confirm button is pressed.
     */
    private var searchFilterSort = 0
    /**
     * Time filter value, starts at 0 and is set the same way as searchFilterSort.
     */
    private var searchFilterTime = 0

    /**
     * Tab source: index 0 is the local "all" channel and the server's channels follow, in the
     * order they were returned.
     */
    val channelList = arrayListOf<CircleChannel>()
    private var mServerID = ""
    /**
     * Keyword the pages search for; it is emptied when the box gains focus and set before each
     * search.
     */
    private var keyWords = ""

    private val mSearchPanelSortAdapter by lazy {
        DynamicSearchPanelAdapter(DynamicSearchConstants.getOrderItems())
    }
    private val mSearchPanelTimeAdapter by lazy {
        DynamicSearchPanelAdapter(DynamicSearchConstants.getTimeItems())
    }

    /**
     * Starts empty and is filled by the channel observer with the default items plus every
     * non-wiki channel, so its first item is the "no limit" choice.
     */
    internal val mSearchPanelChannelAdapter by lazy {
        DynamicSearchPanelAdapter(arrayListOf())
    }

    /**
     * Label of tab 0; initView sets it to the "all" string and the confirm button swaps it for the
     * "has filter" string when any group's first item is not selected.
     */
    internal var firstSearchStr = ""
    /**
     * Channel id of tab 0, taken from the selected channel grid item when the panel's confirm
     * button is pressed; it starts empty.
     */
    internal var searchChannelId = ""
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it serves only the channel
     * request made by this screen.
     */
    private val mDynamicCircleViewModel by lazy {
        ViewModelProvider(this)[DynamicCircleViewModel::class.java]
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Selected tabs get the bold style; the previously selected tab is reset in
            // onTabUnselected.
            handlerTabLayoutBold(tab, true)
            // 切换到其他Tab时收起筛选面板
            if (tab?.position != 0) {
                hideSearchPanel()
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (tab?.position == 0) {
                // 只在第一个Tab重复选中时显示/隐藏筛选面板，其余Tab的Reselected不展开面板
                showOrHideSearchPanel()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            handlerTabLayoutBold(tab, false)
        }
    }


    companion object {
        /**
         * Opens this screen with the server id and previous page data in the bundle; initView here
         * reads only KEY_SERVER_ID.
         */
        fun start2(activity: Activity, serverID: String, previousPageData: String?) {
            navigate2(
                activity,
                R.id.dynamicSearchFragment, bundleOf(
                    "KEY_SERVER_ID" to serverID,
                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData)
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_dynamic_search
    }

    override fun onClick(v: View?) {}

    /**
     * Registers both observers: the channel result builds the tabs and the panel's channel grid,
     * and the hot result fills the hot list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mDynamicCircleViewModel.circleChannelBaseResult.observe(this@DynamicSearchFragment) {
            parseState(it, { data ->
                //添加全部频道tab
                channelList.clear()
                // channelList was cleared above, so a result with a null channel_list leaves no
                // tabs and no changes to the panel.
                data.channel_list?.let {channels ->
                    channelList.add(CircleChannel(
                        searchChannelId, firstSearchStr, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                    ).apply {
                        // Marks this entry as the local "all" tab so initTabAndPage turns on
                        // setLocalSearchAllChannel for its page; its id and name come from
                        // searchChannelId and firstSearchStr.
                        isLocalAllChannel = true
                    })
                    channelList.addAll(channels)
                    // Tabs are built before the history and hot content is hidden, so the result
                    // area replaces it.
                    initTabAndPage()
                    mDatabind.nsContent.gone()
                    // The grid is rebuilt on each result; selecting item 0 of the defaults
                    // restores the "no limit" choice that the single selection and the confirm
                    // button expect.
                    mSearchPanelChannelAdapter.data.clear()
                    mSearchPanelChannelAdapter.data.addAll(DynamicSearchConstants.getDefaultItems().apply {
                        getOrNull(0)?.isSelected = true
                    })
                    //不取发现页
                    channels.filter { it.circle_channel_type != CircleChannelType.CIRCLE_CHANNEL_WIKI.value }.forEach { channel ->
                        mSearchPanelChannelAdapter.data.add(
                            SearchSelectedItem(
                                channel.name,
                                channelId = channel.circle_channel_id
                            )
                        )
                    }
                    mSearchPanelChannelAdapter.notifyDataSetChanged()
                }
            })
        }

        mViewModel.searchHotDyResult.observe(this@DynamicSearchFragment) { result ->
            parseState(result, {
                // The list is cleared on every success, but the views are shown and the adapter
                // notified only when the response carries a list.
                searchHotList.clear()
                it.list?.let { list ->
                    searchHotList.addAll(list)
                    searchHotAdapter.notifyDataSetChanged()
                    mDatabind.tvHotSearch.visible()
                    mDatabind.rvHotSearch.visible()
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument leaves mServerID as an empty string.
        arguments?.run {
            mServerID = getString("KEY_SERVER_ID", "")
        }

        firstSearchStr = getFragmentString(R.string.txt_all)
        // Runs before the channel grid has items, so for that adapter getOrNull(0) finds nothing
        // and only the sort and time grids get their first item selected.
        resetSearchPanel()
        mDatabind.cetSearch.setupKeyboard(requireActivity())
        mDatabind.txtCancel.setOnClickListener {
            popBackFragment()
        }
        mDatabind.cetSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                // Hardware Enter usually arrives as IME_ACTION_UNSPECIFIED with a KeyEvent, and
                // the keyboard's search key as IME_ACTION_SEARCH.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {//点击了键盘的搜索按钮
                    // The search runs for the search action or when a KeyEvent comes with the
                    // action; otherwise false is returned and the editor handles the action itself.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent != null) {
                        // An empty box searches for the hint: the hint text is written into the
                        // box first, so history and pages use that text.
                        if (TextUtils.isEmpty(mDatabind.cetSearch.text.toString())) {
                            mDatabind.cetSearch.setText(mDatabind.cetSearch.hint.toString())
                        }
                        keyWords = mDatabind.cetSearch.text.toString()
                        goSearch(keyWords)
                        // Returning true consumes the action, so the editor does not also run its
                        // default handling.
                        return true
                    }
                }
                return false
            }
        })
        // Taking focus goes back to the history and hot view and drops the current keyword;
        // goSearch clears focus so that a later tap on the box triggers this again.
        mDatabind.cetSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSearchPanel()
                keyWords = ""
                mDatabind.llResultLayout.gone()
                mDatabind.nsContent.visible()
            }
        }
        initHistoryAndHot()
        initSearchFilterPanel()
        mViewModel.getHotSearchActivities(mServerID)
        // Reports a visit to the search result page with an empty first argument as soon as the
        // view is set up.
        goUploadPageVisit("", EventPageProperties.searchResultPageName, EventPageProperties.searchResultPageId)
    }

    private val historyList = ArrayList<String>()

    /**
     * Wraps the same historyList instance that notifyHistory refills in place, so notifying the
     * adapter is enough.
     */
    private val historyAdapter = DySearchHistoryAdapter(historyList)

    internal val searchHotList = ArrayList<SearchHotItem>()

    internal val searchHotAdapter = DySearchHotAdapter(searchHotList)

    private fun initHistoryAndHot() {
        mDatabind.llResultLayout.gone()
        mDatabind.nsContent.visible()
        // Touching the content hides the keyboard and clears focus; returning false lets the touch
        // still reach the scroll view.
        mDatabind.nsContent.setOnTouchListener { _, _ ->
            requireActivity().hideKeyboard()
            mDatabind.cetSearch.clearFocus()
            false
        }
        // Items flow in rows and wrap; vertical scrolling is turned off so the list sizes to its
        // content inside nsContent.
        mDatabind.rvHistorySearch.layoutManager = object: FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // A tapped history entry is written into the box and searched as if it had been typed.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            historyList.getOrNull(position)?.let {
                keyWords = it
                mDatabind.cetSearch.setText(it)
                goSearch(it)
            }
        }
        mDatabind.rvHistorySearch.adapter = historyAdapter
        notifyHistory()
        mDatabind.ivClearHistory.setOnClickListener {
            // Saving null clears the stored history, and the list and section are emptied at once
            // without calling notifyHistory.
            CacheUtil.saveDynamicSearchHistory(null)
            historyList.clear()
            historyAdapter.notifyDataSetChanged()
            mDatabind.clRecommendSearch.gone()
            mDatabind.rvHistorySearch.gone()
        }

        mDatabind.rvHotSearch.layoutManager = LinearLayoutManager(requireContext())
        // Only items with an activity_id react; the link type is checked first and the dynamic
        // opens with the long essay URL and media type from that check.
        searchHotAdapter.setOnItemClickListener { adapter, view, position ->
            searchHotList.getOrNull(position)?.run {
                this.activity_id?.let { activityId ->
                    checkActivityType(activityId, viewLifecycleOwner.lifecycleScope, object : DataCallBack<CheckLinkBean> {
                        override fun onSuccess(data: CheckLinkBean) {
                            this@DynamicSearchFragment.openDynamic(
                                activityId,
                                previousPageData = curPageReportData,
                                longEssayUrl = data.new_long_essay_url,
                                mediaType = data.media_type
                            )
                        }
                    })
                }

            }
        }
        mDatabind.rvHotSearch.adapter = searchHotAdapter
    }

    // 展开搜索栏
    private fun showSearchPanel() {
        // Shows the panel and mask, hides the tab underline, and slides the panel down to
        // translation 0 over 150 ms from the offset set by hideSearchPanel or
        // initSearchFilterPanel.
        mDatabind.searchPanel.visible()
        mDatabind.tabUnderline.gone()
        mDatabind.maskView.visible()
        mDatabind.searchPanel.animate()
            .translationY(0f)
            .setDuration(150)
            .setInterpolator(FastOutSlowInInterpolator())
            .start()

    }

    // 折叠搜索栏
    private fun hideSearchPanel() {
        // Hides the panel at once and sets its translation to minus its own height with no
        // animation, so the next showSearchPanel slides it in from above.
        mDatabind.searchPanel.gone()
        mDatabind.maskView.gone()
        mDatabind.tabUnderline.visible()
        mDatabind.searchPanel.animate()
            .translationY(-mDatabind.searchPanel.height.toFloat())
            .setDuration(0)
            .start()
    }
    private fun showOrHideSearchPanel() {
        // Any visibility other than VISIBLE opens the panel, so a gone panel opens on the next
        // reselect of tab 0.
        if (mDatabind.searchPanel.visibility == View.VISIBLE) {
            hideSearchPanel()
        } else {
            showSearchPanel()
        }
    }

    /**
     * Channels are requested only while the list is empty, with the arguments mServerID, true and
     * BIZ_SEARCH.biz; after that, each search or filter change only rebuilds the pages from the
     * loaded list.
     */
    private fun getCircleChannels() {
        if (channelList.isEmpty()) {
            mDynamicCircleViewModel.getCircleChannels(mServerID, true, CircleChannelBiz.BIZ_SEARCH.biz)
        } else {
            initTabAndPage()
        }
    }

    /**
     * Sets up the three single-choice grids (sort, time and channel), the reset and confirm
     * buttons, and the mask, and leaves the panel hidden and moved above the screen.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initSearchFilterPanel() {
        mDatabind.searchPanel.gone()
        mDatabind.maskView.gone()

        // Each grid has 4 columns with 4 dp spacing, and each click goes through
        // dealSearchPanelItemClick so only one item per grid stays selected.
        mDatabind.searchPanel.findViewById<RecyclerView?>(R.id.rv_grid_sort)?.let {
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.adapter = mSearchPanelSortAdapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    dealSearchPanelItemClick(this, position)
                }
            }
            it.addItemDecoration(GridSpacingItemDecoration(4, ZHScreenUtils.dpToPx(4f), false))
        }
        mDatabind.searchPanel.findViewById<RecyclerView?>(R.id.rv_grid_time)?.let {
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.adapter = mSearchPanelTimeAdapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    dealSearchPanelItemClick(this, position)
                }
            }
            it.addItemDecoration(GridSpacingItemDecoration(4, ZHScreenUtils.dpToPx(4f), false))
        }
        mDatabind.searchPanel.findViewById<RecyclerView?>(R.id.rv_grid_channel)?.let {
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.adapter = mSearchPanelChannelAdapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    dealSearchPanelItemClick(this, position)
                }
            }
            it.addItemDecoration(GridSpacingItemDecoration(4, ZHScreenUtils.dpToPx(4f), false))
        }
        // 重置按钮
        mDatabind.searchPanel.findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            resetSearchPanel()
        }
        // 确定按钮：更新三个搜索参数，并设置到相关数据源里，传递到tab Fragment
        mDatabind.searchPanel.findViewById<TextView>(R.id.tv_determine).setOnClickListener {
            // Confirm hides the panel, then reads the three selections, writes them into tab 0 and
            // the filter fields, and rebuilds the pages.
            hideSearchPanel()
            val selectItemsList = arrayListOf<String>()
            selectItemsList.addAll(getSelectedItemName(mSearchPanelSortAdapter))
            selectItemsList.addAll(getSelectedItemName(mSearchPanelTimeAdapter))
            selectItemsList.addAll(getSelectedItemName(mSearchPanelChannelAdapter))
            val unlimitSort = mSearchPanelSortAdapter.data.getOrNull(0)?.isSelected == true
            val unlimitTime = mSearchPanelTimeAdapter.data.getOrNull(0)?.isSelected == true
            val unlimitChannel = mSearchPanelChannelAdapter.data.getOrNull(0)?.isSelected == true
            // Example: sort and time are on item 0 but another channel is selected, so not all
            // three flags are true and tab 0 gets the "has filter" label.
            firstSearchStr = if (unlimitSort && unlimitTime && unlimitChannel) {
                getFragmentString(R.string.txt_all)
            } else {
                getFragmentString(R.string.txt_has_filter)
            }
            // first { it.isSelected } relies on each grid having one selected item, which
            // resetSearchPanel and the single-choice click keep.
            searchFilterSort = mSearchPanelSortAdapter.data.first { it.isSelected }.filter
            searchFilterTime = mSearchPanelTimeAdapter.data.first { it.isSelected }.filter
            searchChannelId = mSearchPanelChannelAdapter.data.first { it.isSelected }.channelId
            // Tab 0 gets the new label and channel id before getCircleChannels, so the rebuilt tab
            // shows them and its page searches that channel.
            channelList[0].name = firstSearchStr
            channelList[0].circle_channel_id = searchChannelId

            getCircleChannels()
            //thinking data
            val label = EventPageProperties.searchResultPageName
            val pageId = EventPageProperties.searchResultPageId
            val eventId = EventContentProperties.eventId220
            val eventLabel = EventContentProperties.eventLabel220
            // The selected names are joined with "&", so the selections "A", "B" and "C" are sent
            // as "A&B&C" under the key searchOption.
            ThinkingDataUtils.trackPageClick(pageId = pageId, pageName = label, contentName = eventLabel,
                contentType = eventId, visibilityInfo = ConversionEntityUtils.buildJsonString("searchOption" to selectItemsList.joinToString(separator = "&")))

        }

        mDatabind.maskView.setOnClickListener {
            hideSearchPanel()
        }
        // Posted so it runs after layout; the panel is then moved a full screen height up with no
        // animation.
        mDatabind.searchPanel.post {
            mDatabind.searchPanel.animate()
                .translationY(-ZHScreenUtils.getScreenHeight().toFloat())
                .setDuration(0)
                .start()
        }
    }

    /**
     * Collects the names of the selected items in adapter order; with single selection this is one
     * name, or none for an empty grid.
     */
    private fun getSelectedItemName(adapter: DynamicSearchPanelAdapter) : ArrayList<String> {
        val list = arrayListOf<String>()
        adapter.data.filter { it.isSelected }.forEach {
            list.add(it.name)
        }
        return list
    }

    /**
     * Clears every selection and selects item 0 in each grid, which is the "no limit" choice;
     * grids with no items are left empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun resetSearchPanel() {
        mSearchPanelSortAdapter.data.filter { it.isSelected }.forEach { it.isSelected = false }
        mSearchPanelSortAdapter.data.getOrNull(0)?.isSelected = true
        mSearchPanelTimeAdapter.data.filter { it.isSelected }.forEach { it.isSelected = false }
        mSearchPanelTimeAdapter.data.getOrNull(0)?.isSelected = true
        mSearchPanelChannelAdapter.data.filter { it.isSelected }.forEach { it.isSelected = false }
        mSearchPanelChannelAdapter.data.getOrNull(0)?.isSelected = true
        mSearchPanelSortAdapter.notifyDataSetChanged()
        mSearchPanelTimeAdapter.notifyDataSetChanged()
        mSearchPanelChannelAdapter.notifyDataSetChanged()
    }

    // 单选操作
    private fun dealSearchPanelItemClick(adapter: DynamicSearchPanelAdapter, curPosition: Int) {
        // The clicked item is set first, then every other item is cleared; example: with 4 items
        // and a click on 2, items 2, 0, 1 and 3 are notified in that order.
        adapter.data[curPosition].isSelected = true
        adapter.notifyItemChanged(curPosition)
        adapter.data.forEachIndexed { position, searchSelectedItem ->
            if (position != curPosition) {
                searchSelectedItem.isSelected = false
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Builds new pages from channelList and the current filters, links the tabs to them again, and
     * shows the result area; listeners are removed before being added so repeated calls do not
     * stack them.
     */
    internal fun initTabAndPage() {
        fragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return channelList.size
            }

            override fun createFragment(position: Int): Fragment {
                // A position outside channelList gives an empty Fragment instead of a list page.
                return channelList.getOrNull(position)?.let { channel ->
                    val eventLabel = EventPageProperties.searchResultPageName
                    val pageId = EventPageProperties.searchResultPageId
                    // Wiki channels get a wiki list page that only receives the keyword; other
                    // channels get a server list page with type 5, the sort, channel id, page ids
                    // and previous page data.
                    if (channel.circle_channel_type == CircleChannelType.CIRCLE_CHANNEL_WIKI.value) {

                        WikiDynamicListFragment.newInstance(mServerID).apply {
                            this.keyWords = this@DynamicSearchFragment.keyWords
                        }
                    } else {
                        ServerDynamicListFragment.newInstance(
                            5,
                            searchFilterSort,
                            mServerID,
                            circleChannelId = channel.circle_channel_id, pageName = eventLabel, pageID = pageId, previousPageData = previousPageReportData
                        ).apply {
                            // Keyword and time filter are set on the new page before ViewPager2
                            // attaches it, so its first load uses them.
                            setKeyWords(this@DynamicSearchFragment.keyWords)
                            setSearchFilterTime(this@DynamicSearchFragment.searchFilterTime)
                            if (channel.isLocalAllChannel) {
                                setLocalSearchAllChannel(true)
                            }
                        }
                    }
                } ?: Fragment()
            }
        }
        mDatabind.vp2Content.adapter = fragmentStateAdapter
        // Detaches the old mediator before a new one links the same tab layout and pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(mDatabind.tabLayout, mDatabind.vp2Content) { tab, position ->
            tab.setCustomView(R.layout.tab_item_dynamic_search)
            // Each tab uses a custom view whose text is that channel's name; only tab 0 starts
            // bold and shows the arrow that opens the filter panel.
            tab.customView?.findViewById<TextView?>(R.id.tab_text)
                ?.setText(channelList[position].name)
            // 初始化tab加粗格式,第一个加粗
            handlerTabLayoutBold(tab, position == 0)
            visibleTabArrow(tab, position == 0)
        }
        tabLayoutMediator?.attach()
        mDatabind.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        mDatabind.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        mDatabind.vp2Content.unregisterOnPageChangeCallback(pageChangeCallback)
        mDatabind.vp2Content.registerOnPageChangeCallback(pageChangeCallback)
        // Keeps one page on each side of the current page alive.
        mDatabind.vp2Content.offscreenPageLimit = 1
        mDatabind.llResultLayout.visible()
    }

    /**
     * Hides the history and hot content, loads or rebuilds the result pages, drops the keyboard
     * and focus, and then saves the keyword to history.
     */
    private fun goSearch(keyWord: String) {
        mDatabind.nsContent.gone()
        getCircleChannels()
        requireActivity().hideKeyboard()
        mDatabind.cetSearch.clearFocus()
        setHistoryCache(keyWord)
    }

    /**
     * Adds the keyword to the cached history map, creating the cache bean or its map with
     * createLimitedMap(10) when either is missing, then saves it and refreshes the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setHistoryCache(keyWord: String?) {
        keyWord?.let {
            var cacheBean = CacheUtil.getDySearchHistory()
            if (cacheBean == null) {
                cacheBean = CacheDySearchHistoryBean(createLimitedMap(10))
            }
            keyWord.let {
                var searchMap = cacheBean.searchMap ?: createLimitedMap(10)
                if (cacheBean.searchMap == null) {
                    cacheBean.searchMap = searchMap
                }
                // Both branches put keyword to itself, so a repeated keyword adds no second entry;
                // where it then sits in the order depends on the map that createLimitedMap builds.
                if (searchMap.containsKey(keyWord)) {// 置首
                    searchMap[keyWord] = keyWord
                } else {// 置首新增
                    searchMap[keyWord] = keyWord
                    cacheBean.searchMap = searchMap
                }
                // 更新缓存，显示历史
                CacheUtil.saveDynamicSearchHistory(cacheBean)
                notifyHistory()
            }
        }

    }

    /**
     * Rebuilds historyList from the cached map and shows the history section only when the list
     * ends up with entries.
     */
    private fun notifyHistory() {
        CacheUtil.getDySearchHistory()?.let { cacheBean ->
            cacheBean.searchMap?.let { searchMap ->
                historyList.clear()
                for (entry in searchMap) {
                    // Inserting each key at index 0 reverses the map order; example: keys iterated
                    // as a, b, c are listed as c, b, a.
                    historyList.add(0, entry.key)
                }
                historyAdapter.notifyDataSetChanged()
            }
        }
        if (historyList.isEmpty()) {
            mDatabind.clRecommendSearch.gone()
            mDatabind.rvHistorySearch.gone()
        } else {
            mDatabind.clRecommendSearch.visible()
            mDatabind.rvHistorySearch.visible()
        }
    }
    /**
     * Selected tabs get 16 sp text, the main color and the medium font, and unselected tabs get 15
     * sp, txt_main and the regular font; the arrow's tint follows the same choice.
     */
    fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        tab?.customView?.findViewById<TextView?>(R.id.tab_text)?.let { tabText ->
            if (isBold) {
                tabText.textSize = 16f
                tabText.setTextColor(getFragmentColor(R.color.main_color))
                tabText.typeface = resources.getFont(R.font.alibabapuhuiti_medium)
            } else {
                tabText.textSize = 15f
                tabText.setTextColor(getFragmentColor(R.color.txt_main))
                tabText.typeface = resources.getFont(R.font.alibabapuhuiti)
            }
        }
        tab?.customView?.findViewById<ImageView?>(R.id.iv_arrow)?.let { imageView ->
            if (isBold) {
                imageView.imageTintList = ColorStateList.valueOf(getFragmentColor(R.color.main_color))
            } else {
                imageView.imageTintList = ColorStateList.valueOf(getFragmentColor(R.color.black))
            }
        }
    }

    /**
     * Only tab 0 shows the arrow, which marks it as the tab whose reselection opens the filter
     * panel.
     */
    private fun visibleTabArrow(tab: TabLayout.Tab?, isVisible: Boolean) {
        tab?.customView?.findViewById<ImageView?>(R.id.iv_arrow)?.let {
            if (isVisible) {
                it.visible()
            } else {
                it.gone()
            }
        }
    }

    /**
     * Moves the pager to the first wiki channel only if one exists and its index is within the
     * current adapter's count.
     */
    fun switchWikiTab() {
        val wikiIndex = channelList.indexOfFirst { it.circle_channel_type == CircleChannelType.CIRCLE_CHANNEL_WIKI.value }
        // Example: channels [all, A, wiki] give index 2, and with an adapter count of 3 the pager
        // moves to page 2; with no adapter the count is taken as 0 and nothing happens.
        if (wikiIndex != -1 && wikiIndex < (mDatabind.vp2Content.adapter?.itemCount ?: 0)) {
            mDatabind.vp2Content.setCurrentItem(wikiIndex)
        }
    }

    override fun resetStatusBar() {
        // Sets the status bar to the default style with a white color while this screen is shown.
        this.setDefaultStatusBar(R.color.white)
    }
}
