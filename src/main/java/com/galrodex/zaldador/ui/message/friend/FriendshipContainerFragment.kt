/*
 * Shows one user's follow lists as ViewPager2 pages with a linked TabLayout, opened through
 * openFriendship with a user id and the list type to show first. initView reads those arguments
 * and decides whether a mutual-follow tab is added. initTabAndPage then builds titles and pages in
 * the same order, wires the adapter and tabs, and jumps to the requested page. The selected tab's
 * text is bold and the others use the default typeface.
 */
package com.galrodex.zaldador.ui.message.friend

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentFriendshipContainerBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.FriendshipType
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator

class FriendshipContainerFragment : BaseFragment<BaseViewModel, FragmentFriendshipContainerBinding>() {

    private var fragmentStateAdapter: FragmentStateAdapter? = null
    private var mFragments: MutableList<Fragment> = arrayListOf()
    val titleList: ArrayList<String> = arrayListOf()
    private var mUid: String = ""
    private var mFriendshipType = 0
    /**
     * True only when the viewed id is non-blank and equals the cached current user id; it adds the
     * mutual-follow tab in front.
     */
    private var mShowMutualFollow = false

    companion object {
        /**
         * The bundle keys must match the ones initView reads; the screen is reached through the
         * global navigation action.
         */
        fun openFriendship(activity: Activity?, uid: String, friendshipType: Int) {
            val b = bundleOf(
                "KEY_USER_ID" to uid,
                "KEY_FRIENDSHIP_TYPE" to friendshipType,
            )
            navigate2(activity, R.id.action_global_to_friendshipContainerFragment, b)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.ivClose.setOnClickListener {
            popBackFragment()
        }

        // Missing arguments fall back to an empty id and type 0; a blank id keeps the mutual tab
        // off even if the cached uid is also blank.
        mUid = arguments?.getString("KEY_USER_ID") ?: ""
        mFriendshipType = arguments?.getInt("KEY_FRIENDSHIP_TYPE") ?: 0
        mShowMutualFollow = CacheUtil.getUid() == mUid && mUid.isNotBlank()

        initTabAndPage()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_friendship_container
    }

    override fun resetStatusBar() {
        setViewInvadeStatusBar(mDatabind.flTopBar)
    }

    private fun initTabAndPage() {
        titleList.clear()
        if (mShowMutualFollow) titleList.add(getFragmentString(R.string.mutual_follow_short))
        titleList.add(getFragmentString(R.string.follow))
        titleList.add(getFragmentString(R.string.fans))
        //创建fragment数组
        mFragments.clear()
        // Titles and fragments are appended in matching order, because the adapter counts pages
        // from titleList but takes each page from mFragments at the same position.
        if (mShowMutualFollow) mFragments.add(FriendshipFragment.newInstance(mUid, FriendshipType.FRIENDSHIP_MUTUAL.type))
        mFragments.add(FriendshipFragment.newInstance(mUid, FriendshipType.FRIENDSHIP_FOLLOW.type))
        mFragments.add(FriendshipFragment.newInstance(mUid, FriendshipType.FRIENDSHIP_FANS.type))
        //创建adapter
        fragmentStateAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment = mFragments[position]
            override fun getItemCount(): Int = titleList.size
        }
        mDatabind.vp2Content.adapter = fragmentStateAdapter
        // TabLayout与ViewPager2绑定
        TabLayoutMediator(mDatabind.tabLayout, mDatabind.vp2Content) { tab, position ->
            tab.text = titleList[position]
            tab.view.gravity = Gravity.CENTER
            // Only position 0 starts bold; later selection changes go through the listener below.
            handlerTabLayoutBold(tab, position == 0)
        }.attach()
        // This is registered before the initial setCurrentItem, so the tab selection caused by
        // that jump also updates the bold text.
        mDatabind.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                handlerTabLayoutBold(tab, true)
            }

            override fun onTabUnselected(tab: Tab?) {
                handlerTabLayoutBold(tab, false)
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })
        // The page is found by title because the mutual tab shifts the others: FANS maps to index
        // 2 on the user's own lists and to 1 on another user's; an unknown type opens the first
        // page.
        val index = when(mFriendshipType) {
            FriendshipType.FRIENDSHIP_MUTUAL.type -> titleList.indexOf(getFragmentString(R.string.mutual_follow_short))
            FriendshipType.FRIENDSHIP_FOLLOW.type -> titleList.indexOf(getFragmentString(R.string.follow))
            FriendshipType.FRIENDSHIP_FANS.type -> titleList.indexOf(getFragmentString(R.string.fans))
            else -> 0
        }
        mDatabind.vp2Content.setCurrentItem(index, false)
    }

    fun handlerTabLayoutBold(tab: Tab?, isBold: Boolean) {
        val tabView: ViewGroup? = tab?.view
        tabView?.apply {
            // Walks the tab view's direct children and changes only TextViews; a null tab does
            // nothing.
            repeat(childCount) {
                val c = tabView.getChildAt(it)
                if (c is TextView) {
                    if (isBold) c.typeface = Typeface.DEFAULT_BOLD
                    else c.typeface = Typeface.DEFAULT
                }
            }
        }
    }
}
