/*
 * Hosts the channel search screen: a search field above two tabbed pages for messages and members,
 * each a CHSearchBaseFragment. navigateToSearch packs the search scope into arguments, and
 * initView unpacks them and builds both pages. Each text change goes to the page on screen. Each
 * page switch hands the field's current text to the newly shown page. A page starts a new search
 * only when the keyword differs from the last one it searched.
 */
package com.galrodex.zaldador.ui.server.search.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentChannelSearchBinding
import com.galrodex.zaldador.databinding.FragmentServerChannelSearchBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.showKeyboard
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.server.search.vm.ChannelSearchViewModel
import com.galrodex.model.bean.GroupBiz
import com.google.android.material.tabs.TabLayoutMediator

class CHSearchFragment : BaseFragment<ChannelSearchViewModel, FragmentServerChannelSearchBinding>() {
    private val mTitles: List<String> by lazy {
        mutableListOf(getFragmentString(R.string.message), getFragmentString(R.string.member))
    }
    private var mCircleID = ""
    private var mPlatformID = ""
    private var mGroupID = ""
    private var mChannelName = ""
    var groupBiz: Int = GroupBiz.GROUP_SERVER.value

    companion object{
        /**
         * A null id is stored as null in the bundle and read back as an empty string in initView.
         */
        fun navigateToSearch(activity: Activity, mServerID: String?,mPlatformID:String?, mGroupID: String?,
                             mChannelName:String?,biz:Int,previousPageData:String?){
            navigate2(activity, R.id.action_to_cHSearchFragment, bundleOf(
                "KEY_SERVER_ID" to mServerID,
                "KEY_PLATFORM_ID" to mPlatformID,
                "KEY_GROUP_ID" to mGroupID,
                "KEY_CHANNEL_NAME" to mChannelName,
                "KEY_GROUP_BIZ" to biz,
                "KEY_PREVIOUS_PAGE_DATA" to previousPageData
            ))
        }
    }
    override fun initView(savedInstanceState: Bundle?) {

        arguments?.let {
            // The server id is kept as mCircleID and passed as the first id to both pages.
            mCircleID = it.getString("KEY_SERVER_ID") ?: ""
            mPlatformID = it.getString("KEY_PLATFORM_ID") ?: ""
            mGroupID = it.getString("KEY_GROUP_ID") ?: ""
            mChannelName = it.getString("KEY_CHANNEL_NAME") ?: ""
            // getInt returns 0 when the key is absent.
            groupBiz = it.getInt("KEY_GROUP_BIZ")
        }
        // Order matters: index 0 is messages and index 1 is members, matching mTitles. Both the
        // text watcher and the page callback index this list by pager position.
        val fragments= mutableListOf(
            CHSearchMessageFragment.newInstance(mCircleID,mPlatformID,mGroupID,mChannelName),
            CHSearchMemberFragment.newInstance(mCircleID,mPlatformID,mGroupID, groupBiz, previousPageData = getPreviousPageReportData()),
        )
        mDatabind.vp2Content.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            // Returns the instances built above, so the text and page callbacks reach the same
            // objects that the pager shows.
            override fun createFragment(position: Int): CHSearchBaseFragment<ChannelSearchViewModel, FragmentChannelSearchBinding> = fragments[position]
        }
        // With only two pages, a limit of 2 keeps the page that is not shown attached as well.
        mDatabind.vp2Content.offscreenPageLimit = 2
        //TabLayout和viewpager关联,一定要在viewpager设置过adapter后才能使用
        val mediator = TabLayoutMediator(mDatabind.tabLayout, mDatabind.vp2Content) { tab, position ->
            tab.text = mTitles[position]
            // Tab labels sit at the bottom of each tab.
            tab.view.gravity = Gravity.BOTTOM
        }
        mediator.attach()
        mDatabind.txtCancel.setOnClickListener {
            popBackFragment()
        }

        mDatabind.cetSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the page on screen searches while the user types. The other page catches up
                // in onPageSelected.
                fragments[mDatabind.vp2Content.currentItem].setSearchKeyWords(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        mDatabind.vp2Content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Sends the field's text to the page being shown. If that page already searched
                // this text, setSearchKeyWords returns without searching.
                fragments[position].setSearchKeyWords(mDatabind.cetSearch.text.toString())
            }
        })
        // The keyboard opens on entry so the user can type at once.
        showKeyboard(mDatabind.cetSearch, requireActivity())
        mDatabind.cetSearch.setOnEditorActionListener { v, actionId, event ->
            hideKeyboard(mDatabind.cetSearch,requireActivity())
            // Any editor action hides the keyboard, but only the search action is reported as
            // handled. The search itself is driven by the text watcher, not by this key.
            return@setOnEditorActionListener actionId == EditorInfo.IME_ACTION_SEARCH
        }

    }

    override fun layoutId(): Int = R.layout.fragment_server_channel_search
    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }
}
