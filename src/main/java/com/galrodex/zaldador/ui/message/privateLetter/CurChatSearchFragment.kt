/*
 * Searches the conversation list by title and shows the matches split into a one-to-one tab and a
 * group tab. The search field opens with the keyboard up. Submitting it fills an empty field from
 * its hint, runs goSearch and logs a click event with the query. goSearch filters a copy of the
 * kit's conversation items and refills c2cList and groupList, then updateTabAndPage rebuilds the
 * pager adapter and the tab mediator over them. Selecting a tab switches its font weight and logs
 * a per-tab event, and refocusing the field clears keyWords and hides the results.
 */
package com.galrodex.zaldador.ui.message.privateLetter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCurChatSearchBinding
import com.galrodex.zaldador.ext.disableTabTooltips
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.showKeyboard
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.DodConversationKit
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CurChatSearchFragment:  BaseFragment<DynamicViewModel, FragmentCurChatSearchBinding>(), View.OnClickListener  {
    private val pageID = EventPageProperties.messageSearchPageId
    private val pageName = EventPageProperties.messageSearchPageName
    private var fragmentStateAdapter: FragmentStateAdapter? = null
    /**
     * titleList and mFragments stay index-aligned: position 0 holds one-to-one chats and position
     * 1 holds groups, and the adapter's item count comes from titleList.
     */
    private val titleList = ArrayList<String>()
    private val mFragments: MutableList<Fragment> = ArrayList()
    /**
     * Last submitted query, reset to empty when the field regains focus and attached to every
     * tracked click.
     */
    private var keyWords = ""
    private val c2cList = arrayListOf<DodConversationItem>()
    private val groupList = arrayListOf<DodConversationItem>()
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * A single shared instance, so updateTabAndPage can remove it before adding it and it is never
     * registered twice across repeated searches.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            handlerTabLayoutBold(tab, true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            handlerTabLayoutBold(tab, false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun layoutId(): Int = R.layout.fragment_cur_chat_search

    override fun initView(savedInstanceState: Bundle?) {
         //开启键盘
        mDatabind.cetSearch.showKeyboard(requireActivity())
        mDatabind.txtCancel.setOnClickListener {
            popBackFragment()
        }
        mDatabind.cetSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // UNSPECIFIED covers the enter key. Acting only when event is null or ACTION_DOWN
                // runs the search once per press, and the matching ACTION_UP falls through to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 输入为空是自动填充输入框的hint
                    if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                        // 如果为空，将hint的内容设置到搜索框
                        if (TextUtils.isEmpty(mDatabind.cetSearch.text.toString())) {
                            // An empty submit therefore searches for the hint text rather than for
                            // an empty string.
                            mDatabind.cetSearch.setText(mDatabind.cetSearch.hint.toString())
                        }
                        keyWords = mDatabind.cetSearch.text.toString()
                        goSearch(keyWords)
                        ThinkingDataUtils.trackPageClick("",pageName,pageID,
                            EventContentProperties.eventLabel169,EventContentProperties.eventId169,
                            null,null,null,ConversionEntityUtils.buildJsonString( "searchContent" to keyWords))
                        // Returning true consumes the action, so the editor's default handling for
                        // it does not run.
                        return true
                    }

                }
                return false
            }
        })
        // Only hides the result area. The lists and pager keep the previous results until the next
        // search replaces them.
        mDatabind.cetSearch.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // 当焦点在，清空搜索内容
                keyWords = ""
                mDatabind.llResultLayout.gone()
            }
        }
    }

    private fun goSearch(keyWord: String?) {
        // The editor path always passes a non-null string, so this guard only matters for other
        // callers.
        if (keyWord == null) {
            return
        }
        // Filtering runs over a separate ArrayList copy of the kit's items.
        val conversationItems = ArrayList(DodConversationKit.getInstance().getConversationItems())
        val list = conversationItems.filter {
            // Case-insensitive substring match: the query "ab" matches a title "Lab Group".
            it.title.contains(keyWord, true)
        }
        // The same list instances are cleared and refilled rather than replaced, and the new page
        // fragments receive them through newInstance.
        c2cList.clear()
        c2cList.addAll(list.filter { !it.isGroup })
        groupList.clear()
        groupList.addAll(list.filter { it.isGroup })
        updateTabAndPage(keyWord)
        // 搜索完成，关闭键盘
        requireActivity().hideKeyboard()
        // Clearing focus here means a later tap back into the field fires the focus listener,
        // which hides these results.
        mDatabind.cetSearch.clearFocus()
    }

    private fun updateTabAndPage(keyWord: String) {
        titleList.clear()
        titleList.add(getFragmentString(R.string.cur_chat))
        titleList.add(getFragmentString(R.string.sub_group_title))
        mFragments.clear()
        mFragments.add(ChatSearchListFragment.newInstance(c2cList, keyWord))
        mFragments.add(ChatSearchListFragment.newInstance(groupList, keyWord))

        // A fresh adapter on each search makes the pager create pages from the new mFragments
        // instead of reusing pages it has already built.
        fragmentStateAdapter = object :
            FragmentStateAdapter(this.childFragmentManager, this.lifecycle) {
            override fun getItemCount(): Int {
                return titleList.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }
        }
        mDatabind.vp2Content.adapter = fragmentStateAdapter
        // The previous mediator is detached first so it does not stay attached to the same tab
        // layout and pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            mDatabind.tabLayout,
            mDatabind.vp2Content
        ) { tab, position ->
            tab.text = titleList[position]
            tab.view.gravity = Gravity.CENTER
            // Marks the first tab bold as tabs are populated, which also logs that tab's event
            // through handlerTabLayoutBold.
            handlerTabLayoutBold(tab, position == 0)
        }
        tabLayoutMediator?.attach()
        mDatabind.tabLayout.disableTabTooltips()
        // Removing before adding keeps exactly one registration however many searches are run.
        mDatabind.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        mDatabind.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        mDatabind.llResultLayout.visible()
    }

    /**
     * Walks the tab view's children and sets each TextView to the medium or regular font. When
     * bolding, it also logs a click event chosen by the tab's text.
     */
    fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        val tabs = tab?.view// 获取tab
        tabs?.let {
            for (index in 0 until it.childCount) { // 获取tab中的内容
                val child = it.getChildAt(index)
                if (child is TextView) {
                    if (isBold) {
                        child.typeface = resources.getFont(R.font.alibabapuhuiti_medium)
                    } else {
                        child.typeface = resources.getFont(R.font.alibabapuhuiti)
                    }
                    if (isBold) {
                        var eventId = ""
                        var eventLabel = ""
                        // The text is compared against the same string resources used as tab
                        // titles. A tab whose text matches neither leaves eventId and eventLabel
                        // empty, and the event is still logged with those empty values.
                        when (child.text) {
                            getFragmentString(R.string.cur_chat) -> {
                                eventId = EventContentProperties.eventId172
                                eventLabel = EventContentProperties.eventLabel172
                            }
                            getFragmentString(R.string.sub_group_title) -> {
                                eventId = EventContentProperties.eventId170
                                eventLabel = EventContentProperties.eventLabel170
                            }
                        }
                        ThinkingDataUtils.trackPageClick("",pageName,pageID,
                            eventLabel,eventId,
                            null,null,null,ConversionEntityUtils.buildJsonString( "searchContent" to keyWords))
                    }
                }
            }
        }
    }


    override fun onClick(v: View?) {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
    }

    /**
     * Sets a white default status bar for this page.
     */
    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }

    companion object {
        /**
         * Navigates from the main destination to this screen, passing previousPageData under the
         * key KEY_PREVIOUS_PAGE_DATA.
         */
        fun openCurChatSearch(activity: Activity, previousPageData:String?) {
            navigate2(
                activity,
                R.id.action_main_to_curChatSearchFragment,
                bundleOf("KEY_PREVIOUS_PAGE_DATA" to previousPageData)
            )
        }

    }
}
