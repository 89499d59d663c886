/*
 * Runs a search screen with two states: a history panel of past keywords and a result area of tabs
 * over a ViewPager2. Submitting from the search field, or tapping a history chip, goes through
 * goSearch. goSearch hides the history panel, rebuilds the tabs and pages, drops the keyboard and
 * focus, then stores the keyword in cached history and redraws the chips. Focusing the field again
 * clears keyWords and switches back to the history panel. The shared keyWords field is read when
 * each result page is created, so both callers set it before calling goSearch.
 */
package com.galrodex.zaldador.ui.discover

import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSquareSearchBinding
import com.galrodex.zaldador.ext.createLimitedMap
import com.galrodex.zaldador.ext.disableTabTooltips
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringArray
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.navigate
import com.galrodex.zaldador.ext.setupEditTextKeyboard
import com.galrodex.zaldador.ui.discover.search.SquareSearchAllListFragment
import com.galrodex.zaldador.ui.discover.search.SquareSearchMiniGameListFragment
import com.galrodex.zaldador.ui.discover.search.SquareSearchTopicListFragment
import com.galrodex.zaldador.ui.discover.search.SquareSearchUserListFragment
import com.galrodex.zaldador.ui.dynamic.DySearchHistoryAdapter
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.CacheDySearchHistoryBean
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SquareSearchFragment: BaseFragment<DiscoverViewModel, FragmentSquareSearchBinding>(),
    View.OnClickListener {
    /**
     * Tab titles from the string array. Pages and analytics tab types are chosen by comparing each
     * title with localized strings, so the order of this array sets the order of the pages.
     */
    val titleList = ArrayList<String>()
    private var fragmentStateAdapter: FragmentStateAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * historyAdapter holds this exact list, and notifyHistory and the clear button mutate it in
     * place and then notify. Reassigning the field would leave the adapter showing the old list.
     */
    private var historyList = ArrayList<String>()
    /**
     * The current search text, copied into each result page when that page is created. It is reset
     * to empty whenever the field gains focus.
     */
    private var keyWords = ""
    private var historyAdapter = DySearchHistoryAdapter(historyList, R.drawable.capsule_90959e_p10)
    override fun layoutId(): Int = R.layout.fragment_square_search
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
    }
    /**
     * The result pages read keyWords while they are built, so keyWords must already hold the new
     * text before this runs.
     */
    private fun goSearch(keyWord: String) {
        mDatabind.nsContent.gone()
        initTabAndPage()
        hideKeyboard(requireActivity())
        mDatabind.cetSearch.clearFocus()
        setHistoryCache(keyWord)
    }
    private fun initHistory() {
        mDatabind.llResultLayout.gone()
        mDatabind.nsContent.visible()
        // Returning false leaves the touch to the view's own handling, so the content still
        // scrolls while any touch on it dismisses the keyboard.
        mDatabind.nsContent.setOnTouchListener { v, event ->
            hideKeyboard(requireActivity())
            mDatabind.cetSearch.clearFocus()
            false
        }
        // Chips flow left to right and wrap onto new rows, and the chip list itself refuses
        // vertical scrolling.
        mDatabind.rvHistorySearch.layoutManager = object : FlexboxLayoutManager(requireContext(),  FlexDirection.ROW, FlexWrap.WRAP) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            val keyWord = historyList.getOrNull(position)
            keyWord?.let {
                keyWords = keyWord
                mDatabind.cetSearch.setText(keyWord)
                this.goSearch(keyWord)
            }
        }
        mDatabind.rvHistorySearch.adapter = historyAdapter
        notifyHistory()
        mDatabind.ivClearHistory.setOnClickListener {
            // Saves null as the cached history, clears the in-memory list and hides both history
            // views, the same state notifyHistory shows for an empty list.
            CacheUtil.saveSquareSearchHistory(null)
            historyList.clear()
            historyAdapter.notifyDataSetChanged()
            mDatabind.clRecommendSearch.gone()
            mDatabind.rvHistorySearch.gone()
        }
    }
    /**
     * A single shared instance, so initTabAndPage can remove it before adding it again and
     * repeated searches do not stack duplicate listeners.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabReselected(tab: TabLayout.Tab?) {
            val index = tab?.position
            if (index != null) {

            }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            handlerTabLayoutBold(tab,true)
            val index = tab?.position
            if (index != null) {
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            handlerTabLayoutBold(tab,false)
        }

    }
    /**
     * Runs on every search. It creates a fresh adapter so pages are built again with the new
     * keyWords, and it detaches the previous mediator before attaching a new one to the same
     * TabLayout.
     */
    private fun initTabAndPage(){
        titleList.clear()
        titleList.addAll(getFragmentStringArray(this,R.array.square_search_top_tab))
        fragmentStateAdapter = object :FragmentStateAdapter(childFragmentManager, lifecycle){
            override fun createFragment(position: Int): Fragment {
                // A position outside titleList, or a title matching none of the four strings,
                // yields a blank Fragment.
                return titleList.getOrNull(position)?.let { title->
                    when (title) {
                        getFragmentString(this@SquareSearchFragment,R.string.txt_you_might_also_like) -> {
                            return SquareSearchAllListFragment.newInstance().apply {
                                this.keyWords = this@SquareSearchFragment.keyWords
                            }
                        }

                        getFragmentString(this@SquareSearchFragment,R.string.mini_game) -> {
                            return SquareSearchMiniGameListFragment.newInstance()
                                .apply {
                                    this.keyWords = this@SquareSearchFragment.keyWords
                                }
                        }

                        getFragmentString(this@SquareSearchFragment,R.string.txt_topic) -> {
                            return SquareSearchTopicListFragment.newInstance()
                                .apply {
                                    this.keyWords = this@SquareSearchFragment.keyWords
                                }
                        }

                        getFragmentString(this@SquareSearchFragment,R.string.txt_user) -> {
                            return SquareSearchUserListFragment.newInstance()
                                .apply {
                                    this.keyWords = this@SquareSearchFragment.keyWords
                                }
                        }

                        else -> {
                            return Fragment()
                        }
                    }
                }?:Fragment()
            }

            override fun getItemCount(): Int {
                return titleList.size
            }
        }
        mDatabind.vp2Content.adapter = fragmentStateAdapter
        tabLayoutMediator?.detach()
        val mediate = TabLayoutMediator(mDatabind.tabLayout, mDatabind.vp2Content){ tab, position ->
            tab.text = titleList[position]
            tab.view.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            handlerTabLayoutBold(tab, position == 0)
        }
        mediate.attach()
        tabLayoutMediator = mediate
        mDatabind.tabLayout.disableTabTooltips()
        mDatabind.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        mDatabind.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        mDatabind.vp2Content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {

            }
        })
        // Keeps one page on each side of the visible page built.
        mDatabind.vp2Content.offscreenPageLimit = 1
        mDatabind.llResultLayout.visible()
    }
    private fun notifyHistory() {
        // With no cached bean or map, historyList keeps its current contents and only the
        // visibility of the views is updated.
        CacheUtil.getSquareSearchHistory()?.searchMap?.let {
            historyList.clear()
            // Newest entries first
            for (mutableEntry in it) {
                // Inserting at index 0 reverses the map's iteration order. For example, keys
                // iterated as a, b, c become the list c, b, a.
                historyList.add(0,mutableEntry.key)
            }
            historyAdapter.notifyDataSetChanged()
        }
        if (historyList.isEmpty()){
            mDatabind.clRecommendSearch.gone()
            mDatabind.rvHistorySearch.gone()
        }else{
            mDatabind.clRecommendSearch.visible()
            mDatabind.rvHistorySearch.visible()
        }
    }

    private fun setHistoryCache(keyWord: String?) {
        keyWord?.let {
            // A missing bean or map is created with createLimitedMap(10). The keyword is both key
            // and value, so searching a keyword already stored reuses its key rather than adding a
            // second chip.
            val bean = CacheUtil.getSquareSearchHistory()?: CacheDySearchHistoryBean(createLimitedMap(10))
            val historyMap = bean.searchMap?: createLimitedMap(10).apply { bean.searchMap = this }
            historyMap[keyWord] = keyWord
            bean.searchMap = historyMap
            CacheUtil.saveSquareSearchHistory(bean)
            // Reloads from the cache so the chips match what was saved.
            notifyHistory()
        }
    }

    fun toUserTab(){
        // Depends on initTabAndPage having filled titleList. If the user title is not in the list,
        // indexOf gives -1.
        mDatabind.vp2Content.currentItem = titleList.indexOf(getFragmentString(this,R.string.txt_user))
    }
    fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        // Styles every TextView among the tab view's direct children, always at 14sp.
        tab?.view?.let { tabView->
            for (i in 0 until tabView.childCount) {
                val item = tabView.getChildAt(i)
                if (item is TextView) {
                    item.textSize = 14f
                    if (isBold){
                        item.setTextColor(getFragmentColor(this,R.color.txt_main))
                        item.typeface = resources.getFont(R.font.alibabapuhuiti_medium)
                    }else{
                        item.setTextColor(getFragmentColor(this,R.color.txt_tab_unselected))
                        item.typeface = Typeface.DEFAULT
                    }
                    if (isBold){
                        // Report the selected tab type to analytics
                        val tabId = when(item.text){
                            getFragmentString(this,R.string.txt_you_might_also_like)->1
                            getFragmentString(this,R.string.mini_game)->2
                            getFragmentString(this,R.string.txt_topic)->3
                            getFragmentString(this,R.string.txt_user)->4
                            else->1
                        }
                        ThinkingDataUtils.trackPageClick(pageId = EventPageProperties.discoverSearchResultPageId,
                            pageName = EventPageProperties.discoverSearchResultPageName,
                            contentName = EventContentProperties.eventLabel220,
                            contentType = EventContentProperties.eventId220,
                            visibilityInfo = ConversionEntityUtils.buildJsonString("tabType" to tabId.toString()))
                    }
                }
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.cetSearch.setupEditTextKeyboard(requireActivity())
        mDatabind.txtCancel.setOnClickListener {
            popBackFragment()
        }
        mDatabind.cetSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_UNSPECIFIED){
                return@setOnEditorActionListener false
            }
            // A search runs whether or not a KeyEvent comes with the action.
            run {
                // With nothing typed, the hint text becomes the keyword, so submitting an empty
                // field searches whatever the hint shows.
                if (TextUtils.isEmpty(mDatabind.cetSearch.text.toString())){
                    mDatabind.cetSearch.setText(mDatabind.cetSearch.hint.toString())
                }
                keyWords = mDatabind.cetSearch.text.toString()
                this.goSearch(keyWords)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mDatabind.cetSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                keyWords = ""
                mDatabind.llResultLayout.gone()
                mDatabind.nsContent.visible()
            }
        }
        initHistory()
    }
    override fun resetStatusBar() {
        setViewInvadeStatusBar(mDatabind.llSearch)
    }

    override fun onClick(v: View?) {

    }

    companion object {
        /**
         * Opens this screen through navigation and passes previousPageData in the arguments under
         * KEY_PREVIOUS_PAGE_DATA.
         */
        fun openSquareSearch(activity: Activity, previousPageData: String?) {
            activity.navigate(R.id.squareSearchFragment, bundleOf("KEY_PREVIOUS_PAGE_DATA" to previousPageData))
        }
    }
}
