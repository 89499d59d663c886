/*
 * Hosts a two-page chat leaderboard screen. initView reads the server and group IDs from its
 * arguments, builds two ChatLeaderBoardRankingFragment pages with matching titles, and binds them
 * to a ViewPager2 that TabLayoutMediator links to the tab strip. Tab callbacks then move a star
 * icon onto whichever tab is selected. The title bar's left button pops back and its right button
 * opens a description dialog, and navigateToChatLeaderBoard fills in the argument keys that
 * initView reads.
 */
package com.galrodex.zaldador.ui.user.chatranking

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentChatLeaderBoardBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ChatLeaderBoardFragment : BaseFragment<ChatLeaderBoardViewModel, FragmentChatLeaderBoardBinding>() {
    /**
     * Assigned in initView and stays null before that runs; it holds the same instance as the
     * first page in mFragments.
     */
    var yssterdayFragment: ChatLeaderBoardRankingFragment? = null
    private var imGroupID = ""
    private var serverID = ""
    override fun layoutId(): Int = R.layout.fragment_chat_leader_board

    /**
     * These are parallel lists: entry i of mTitles labels the page at entry i of mFragments, so
     * both must stay the same size.
     */
    private val mFragments = mutableListOf<Fragment>()
    private val mTitles = mutableListOf<String>()

    private fun showTipsDlg() {
        val dialog = ChatLeaderBoardDesDlg.newInstance()
        dialog.isCancelable = true
        dialog.setCanceledOnTouchOutside(true)
        dialog.show(childFragmentManager, "chatLeaderBoardDesDlg")
    }

    @SuppressLint("RestrictedApi")
    fun handlerTabTextStyle(tab: TabLayout.Tab?, isSelect: Boolean){
        // A selected tab gets the same drawable on both its left and right sides, with 6 dp
        // padding, on every TextView inside the tab view; an unselected tab gets null on both
        // sides, which removes the star.
        val drawable = context?.getDrawable(R.drawable.ic_chat_ranking_star)
        tab?.view?.let {viewGroup->
            for (i in 0 until viewGroup.childCount){
                val tabChild = viewGroup.getChildAt(i)
                if (tabChild is TextView){
                    tabChild.compoundDrawablePadding = ZHScreenUtils.instance.dpToPx(6f)
                    tabChild.setCompoundDrawablesWithIntrinsicBounds(
                        if (isSelect) drawable else null,
                        null,
                        if (isSelect) drawable else null,
                        null
                    )
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read before the pages are built so they receive the passed IDs; a missing key leaves the
        // empty string.
        arguments?.getString("KEY_GROUP_ID")?.let { imGroupID = it }
        arguments?.getString("KEY_SERVER_ID")?.let { serverID = it }
        with(mDatabind){
            titleBar.setLeftImageClickListener {
                popBackFragment()
            }

            titleBar.setRightImageClickListener {
                showTipsDlg()
            }

            yssterdayFragment = ChatLeaderBoardRankingFragment.newInstance(1, serverID, imGroupID,
                EventPageProperties.chatRankName, EventPageProperties.chatRankId, getPreviousPageReportData())

            // Clearing first keeps both lists at two entries if initView runs again for a
            // recreated view.
            mFragments.clear()
            mTitles.clear()
            // Page 0 is built with 1 and paired with the yesterday title; page 1 is built with 2
            // and paired with the thirty-day title.
            mFragments.add(yssterdayFragment!!)
            mFragments.add(ChatLeaderBoardRankingFragment.newInstance(2, serverID, imGroupID,
                EventPageProperties.chatRankName, EventPageProperties.chatRankId, getPreviousPageReportData()))

            mTitles.add(getFragmentString(R.string.yesterday_chat_ranking))
            mTitles.add(getFragmentString(R.string.thirtyday_chat_ranking))

            // The adapter hands out the prebuilt instances by position instead of constructing new
            // ones.
            vp2Ranking.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle){
                override fun getItemCount(): Int {
                    return mFragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return mFragments[position]
                }

            }

            // attach() needs the ViewPager2 adapter set beforehand, otherwise it throws
            // IllegalStateException; the callback sets each tab's title from mTitles by the same
            // position.
            TabLayoutMediator(tabOfficial, vp2Ranking){ tab: TabLayout.Tab, position: Int ->
                tab.text = mTitles[position]
                //首次加载时第一个标签显示选中样式
                handlerTabTextStyle(tab, position == 0)
            }.attach()

            // Later selection changes restyle tabs here; reselecting does nothing, since that tab
            // already shows its star.
            tabOfficial.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    handlerTabTextStyle(tab, true)
                }
                override fun onTabReselected(tab: TabLayout.Tab?) { }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    handlerTabTextStyle(tab, false)
                }

            })

            // The current page's report data is built from the chat rank name and id, then a visit
            // is uploaded with the same pair.
            setCurPageReportData(
                ConversionEntityUtils
                .buildPreviousPageJson(EventPageProperties.chatRankName, EventPageProperties.chatRankId))
            goUploadPageVisit("", EventPageProperties.chatRankName, EventPageProperties.chatRankId)
        }
    }

    companion object {
        fun navigateToChatLeaderBoard(
            activity: Activity,
            serverID: String,
            imGroupID: String,
            previousPageData: String?
        ){
            // These bundle keys must match the strings initView reads; previousPageData may be
            // null.
            activity.navigate2(R.id.action_to_chatLeaderBoardFragment,
                bundleOf("KEY_SERVER_ID" to serverID, "KEY_GROUP_ID" to imGroupID, "KEY_PREVIOUS_PAGE_DATA" to previousPageData)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun resetStatusBar() {
        setViewInvadeStatusBar(mDatabind.titleBar)
    }
}
