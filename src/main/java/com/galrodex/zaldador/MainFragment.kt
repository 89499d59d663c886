/*
 * Hosts the home screen: a ViewPager2 whose pages are the HomeTab tabs, driven only by the HomeBar
 * at the bottom, plus a left drawer overlay with the user's name, the circle list and the game
 * role card for the selected circle. The drawer is shown and hidden by openDrawer and closeDrawer,
 * which also switch the mask and a back-press callback so that back closes the drawer first. The
 * role card comes from MineViewModel: refreshFilterCircle requests it and createObserver feeds the
 * result to showGameCard. Event bus messages switch tabs or refresh every created tab page after a
 * login. Child pages call the public methods to push circle data, avatars, red dots and bar state
 * into this fragment.
 */
package com.galrodex.zaldador

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.base.BaseMainTabFragment
import com.galrodex.zaldador.databinding.FragmentMainBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigateThrottled
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.returnToHome
import com.galrodex.zaldador.ui.circle.TabMainCircleFragment
import com.galrodex.zaldador.ui.circle.adapter.DrawerCircleAdapter
import com.galrodex.zaldador.ui.discover.DiscoverFragment
import com.galrodex.zaldador.ui.message.TabMessageFragment
import com.galrodex.zaldador.ui.mine.MineFragment
import com.galrodex.zaldador.ui.server.leftPanel.LeftPanelFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.tabbar.HomeBar
import com.galrodex.viewmodel.MineViewModel
import com.galrodex.model.bean.GameCard
import com.galrodex.model.bean.HomeTab
import com.galrodex.model.bean.ServerConcise
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 导航图的起始页：底部 Tab（小圈子、发现、朋友、漫聊、我的）与左侧抽屉（个人信息、当前圈子的游戏角色）
 */
class MainFragment : BaseFragment<MineViewModel, FragmentMainBinding>() {

    //当前圈子是否使用新版布局
    private var mCurrentCircleNewLayout = false

    //抽屉可拖出的范围：0 全屏，-1 不可拖出，其余为距左边缘的宽度
    private var mDrawerRange = 0

    //当前圈子游戏角色的个人主页
    private var mCurrentGamePageUrl: String? = null

    /**
     * Created on first use and attached to rvCircle by the first refreshCircleData call.
     */
    private val mDrawerCircleAdapter by lazy { DrawerCircleAdapter() }

    /**
     * Starts disabled so back presses go to the normal handlers; openDrawer enables it and
     * closeDrawer disables it, so back closes the drawer only while it is open.
     */
    private val drawerBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            closeDrawer()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_main

    override fun initView(savedInstanceState: Bundle?) {
        initViewPager()
        initHomeBar()
        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not left on
        // the activity's dispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, drawerBackCallback)
        subscribeBus()
    }

    private fun initViewPager() {
        // Swiping is turned off, so pages change only through the HomeBar's onTabChanged.
        mDatabind.mainViewpager.isUserInputEnabled = false
        mDatabind.mainViewpager.adapter = object : FragmentStateAdapter(this) {
            // There is one page per HomeTab value; createFragment matches by tab index, and any
            // index without its own branch, TAB_CIRCLE included, gets TabMainCircleFragment.
            override fun getItemCount(): Int = HomeTab.values().size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    HomeTab.TAB_DISCOVER.index -> DiscoverFragment()
                    HomeTab.TAB_FRIEND.index -> LeftPanelFragment()
                    HomeTab.TAB_MESSAGE.index -> TabMessageFragment()
                    HomeTab.TAB_MINE.index -> MineFragment()
                    else -> TabMainCircleFragment()
                }
            }
        }
    }

    private fun initHomeBar() {
        val homeBar = mDatabind.homeBar
        homeBar.setUseCacheRes(GApp.bottomBarResBean.allInCache)
        homeBar.setOnTabListener(object : HomeBar.OnTabListener {
            override fun onTabClick(clickIndex: Int) {
            }

            override fun onTabChanged(pageIndex: Int) {
                // Passing false makes the page jump without the scroll animation.
                mDatabind.mainViewpager.setCurrentItem(pageIndex, false)
            }

            override fun onCurrentTabReselected(clickIndex: Int) {
            }

            // The bar reports a tab that needs login instead of switching to it, so the login
            // screen opens and the page stays as it was.
            override fun onLoginRequired(pageIndex: Int) {
                startLoginActivity()
            }
        })
        homeBar.setMyAvatarUrl(requireContext(), CacheUtil.getAvatarUrl())
        // The home screen starts on the circle tab.
        homeBar.selectTab(HomeTab.TAB_CIRCLE.index, false)
    }

    private fun subscribeBus() {
        // 回到首页并切换到指定 Tab
        LiveEventBus.get<Int>("BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB").observe(viewLifecycleOwner) {
            returnToHome(requireActivity())
            // Unlike the BUS_KEY_SELECT_HOME_TAB handler, this passes the value to the bar without
            // checking it against HomeTab indexes.
            mDatabind.homeBar.performTabClick(it)
        }
        // 切换到指定 Tab，不是 Tab 下标时保持当前 Tab
        LiveEventBus.get<Int>("BUS_KEY_SELECT_HOME_TAB").observe(viewLifecycleOwner) {
            // A value that is not a tab index is ignored; for example, 99 matches no HomeTab index
            // and leaves the current tab selected.
            if (HomeTab.values().any { tab -> tab.index == it }) {
                mDatabind.homeBar.switchTab(it)
            }
        }
        // 登录账号变化后各 Tab 页重新加载
        LiveEventBus.get<Boolean>("BUS_LOGIN_SUC").observe(viewLifecycleOwner) {
            mDatabind.homeBar.setMyAvatarUrl(requireContext(), CacheUtil.getAvatarUrl())
            // Only pages the adapter has already created are child fragments, and only those that
            // are BaseMainTabFragment reload; pages created later load with the new account
            // anyway.
            childFragmentManager.fragments.forEach { fragment ->
                (fragment as? BaseMainTabFragment<*, *>)?.refreshDataWhenChangeAccount()
            }
        }
    }

    override fun createObserver() {
        mViewModel.gameCardAndWelfareResult.observe(viewLifecycleOwner) {
            // On success the response's game_card, which may be null, is shown; on failure the
            // card is cleared as if there were none.
            parseState(it, { bean -> showGameCard(bean.game_card) }, { showGameCard(null) })
        }
    }

    override fun setClickListener() {
        mDatabind.mask.setOnClickListener { closeDrawer() }
        mDatabind.tvToLogin.setOnClickListener { startLoginActivity() }
        mDatabind.flShowDetail.setOnClickListener {
            // Opens the URL stored by the last showGameCard call.
            openCommonLinkWithDefaults(mCurrentGamePageUrl, curPageReportData)
        }
        mDatabind.llBindGameRole.setOnClickListener {
            // The drawer is closed first so it is not left open over the next page.
            closeDrawer()
            navigateThrottled(requireActivity(), R.id.action_global_to_selectGameFragment)
        }
    }

    /**
     * With no card, the role view is hidden and the bind-role entry shows only for a logged-in
     * user. With a card, the role is filled in and the detail entry shows only when the page URL
     * is not blank. The URL is kept for the flShowDetail click.
     */
    private fun showGameCard(gameCard: GameCard?) {
        mCurrentGamePageUrl = gameCard?.game_personal_page_url
        if (gameCard == null) {
            mDatabind.llRole.gone()
            if (isLogined()) mDatabind.llBindGameRole.visible() else mDatabind.llBindGameRole.gone()
            return
        }
        mDatabind.llBindGameRole.gone()
        mDatabind.llRole.visible()
        loadImage(gameCard.background, mDatabind.ivBg)
        loadImage(gameCard.role_avatar, mDatabind.sivRole)
        mDatabind.tvGameNickname.text = gameCard.role_name
        mDatabind.tvDistrictServer.text = gameCard.world_name
        mDatabind.tvRank.text = gameCard.level
        if (mCurrentGamePageUrl.isNullOrBlank()) mDatabind.flShowDetail.gone() else mDatabind.flShowDetail.visible()
    }

    /**
     * Called by each openDrawer, so the drawer reflects the login state at the moment it opens.
     */
    private fun refreshDrawerUser() {
        if (isLogined()) {
            mDatabind.tvToLogin.gone()
            mDatabind.tvNickname.visible()
            mDatabind.tvNickname.text = CacheUtil.getUserNickname()
        } else {
            mDatabind.tvToLogin.visible()
            mDatabind.tvNickname.gone()
        }
    }

    fun openDrawer() {
        refreshDrawerUser()
        mDatabind.leftDrawer.visible()
        mDatabind.mask.visible()
        drawerBackCallback.isEnabled = true
    }

    fun closeDrawer() {
        mDatabind.leftDrawer.gone()
        mDatabind.mask.gone()
        drawerBackCallback.isEnabled = false
    }

    /**
     * 圈子列表加载后刷新抽屉中的圈子列表（点击切换到该圈子）与底栏的当前圈子头像
     */
    fun refreshCircleData(servers: List<ServerConcise>?) {
        // The adapter and its click listener are set on the first call only; later calls just
        // replace the list.
        if (mDatabind.rvCircle.adapter == null) {
            mDatabind.rvCircle.adapter = mDrawerCircleAdapter
            mDrawerCircleAdapter.setOnItemClickListener { _, _, position ->
                closeDrawer()
                // Clicking an item switches the first TabMainCircleFragment among the child
                // fragments to that circle; if that page is not yet created, the click only closes
                // the drawer.
                childFragmentManager.fragments.filterIsInstance<TabMainCircleFragment>().firstOrNull()
                    ?.selectCircleByEntry(mDrawerCircleAdapter.getItem(position))
            }
        }
        mDrawerCircleAdapter.setList(servers)
        showCircleAvatar()
    }

    /** 底栏的圈子标签显示当前圈子的头像 */
    private fun showCircleAvatar() {
        val serverId = CacheUtil.getHomeSelectServerId()
        // The saved selected circle id is looked up in the drawer list; if it is not there, null
        // is passed as the avatar.
        mDatabind.homeBar.setCircleAvatar(requireContext(), mDrawerCircleAdapter.data.firstOrNull { it.id == serverId }?.avatar)
    }

    fun setDrawerRange(range: Int) {
        mDrawerRange = range
    }

    fun setMCurrentCircleNewLayout(newLayout: Boolean) {
        mCurrentCircleNewLayout = newLayout
        // Only the new circle layout has the community button on the bar.
        if (!newLayout) {
            // Only false forces the community button off; true leaves it to
            // setHomeBarCommunityShowing.
            mDatabind.homeBar.setCommunityShowing(false)
        }
    }

    /**
     * 切换圈子后刷新底栏的圈子头像与抽屉中当前圈子的游戏角色
     */
    fun refreshFilterCircle() {
        val serverId = CacheUtil.getHomeSelectServerId()
        showCircleAvatar()
        // With no selected circle no request is sent and the role card is cleared straight away.
        if (serverId.isBlank()) {
            showGameCard(null)
            return
        }
        // The result arrives through gameCardAndWelfareResult, which createObserver hands to
        // showGameCard.
        mViewModel.getGameCardAndWelfare(serverId)
    }

    fun getCurrentGamePageUrl(): String? = mCurrentGamePageUrl

    fun setBarImmersive(isImmersive: Boolean) {
        mDatabind.homeBar.setIsImmersive(isImmersive)
    }

    fun setHomeBarCommunityShowing(showing: Boolean) {
        mDatabind.homeBar.setCommunityShowing(showing)
    }

    fun onHomeBarCommunitySubPageScrolled(overOneScreen: Boolean) {
        mDatabind.homeBar.setOverOneScreen(overOneScreen)
    }

    fun showMineRedDot() {
        mDatabind.homeBar.showMineTips()
    }

    fun hideMineRedDot() {
        mDatabind.homeBar.clearMineRedDot()
    }

    fun setMineIconUrl(avatarUrl: String?) {
        mDatabind.homeBar.setMyAvatarUrl(requireContext(), avatarUrl)
    }
}
