package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.MainFragment
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.PlatformConstant
import com.galrodex.zaldador.databinding.FragmentTabCircleNewBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadImagePlain
import com.galrodex.zaldador.ext.loadImageWithPlaceholder
import com.galrodex.zaldador.ext.enableOutsideDismissWithAnimation
import com.galrodex.zaldador.ext.parseSizeFromUrl
import com.galrodex.zaldador.ext.setCurrentItemSafely
import com.galrodex.zaldador.ext.showDropDownAvoidingBottom
import com.galrodex.zaldador.ext.today
import com.galrodex.zaldador.ui.circle.newui.CommunityFragment
import com.galrodex.zaldador.ui.circle.newui.OfficialRecommendFragment
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.dynamic.DynamicSearchFragment
import com.galrodex.zaldador.ui.loginRegister.LoginBottomSheetActivity
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.web.WebFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.FestivalOperateDialog
import com.galrodex.zaldador.widget.dialog.PullNewAlreadyDlg
import com.galrodex.zaldador.widget.dialog.PullNewGuestDlg
import com.galrodex.zaldador.widget.dialog.VersionUpdateDlg
import com.galrodex.zaldador.widget.popManager.CircleTabNewPopupManager
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.zaldador.widget.popup.PublishTypeNewPw
import com.galrodex.model.bean.FloatingWindow
import com.galrodex.model.bean.GamePartnerConfig
import com.galrodex.model.bean.GamePartnerSwitch
import com.galrodex.model.bean.H5Activity
import com.galrodex.model.bean.PostChattingUser
import com.galrodex.model.bean.PullNewActivity
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.UserStatus
import com.galrodex.model.bean.VersionStatus
import com.galrodex.model.bean.bus.NoticeAiMateUserSwitch
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.mqtt.GamePartnerHiBean
import com.galrodex.model.bean.mqtt.RewardResultBean
import com.galrodex.mvvm.ext.handleResultState
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.setVisible
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.ext.view.toggleVisibility
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.ActivityShareViewModel
import com.galrodex.viewmodel.AiMateViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.rich.oauth.callback.InitCallback
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.core.RichAuth
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TabCircleNewFragment :
    BaseFragment<CircleViewModel, FragmentTabCircleNewBinding>() {

    /**
     * Set to true only by visitorLoginSuc; retry logs only while it is true and then clears it, so
     * one visitor login produces one retry log.
     */
    var isVisitorLogin = false

    /**
     * Page index past the two base pages that selectCircle asked for. It is kept until
     * h5ActivityResult arrives, because H5 pages only exist once the list is loaded, and it is
     * cleared as soon as it has been applied.
     */
    var mSpecifiedActivityIndex: Int? = null
    /**
     * Circle ID passed to selectCircle before the view existed; initView replays it once, after
     * the pager is built, and clears it.
     */
    private var mPendingCircleId: String? = null
    /**
     * Scoped to the host activity, so any fragment of that activity that asks for it gets this
     * same instance. The popup register, activate and unregister calls all go through it.
     */
    val sharedViewModel: ActivityShareViewModel by activityViewModels()
    private val circleAppViewModel: CircleAppViewModel by activityViewModels()
    /**
     * Scoped to this fragment and created lazily on the first triggerGamePartnerHi that passes its
     * checks.
     */
    private val mAiMateViewModel by lazy {
        ViewModelProvider(this)[AiMateViewModel::class.java]
    }
    /**
     * Server ID of the selected circle. It stays empty until selectCircle gets a non-null ID, and
     * it feeds every tracking payload, the guide request and the H5 page item IDs.
     */
    var mServerID: String = ""

    /**
     * Last partner config seen in sharedCircle. Null means unknown, which updateFloatingView
     * treats as a change so HomeActivity is asked for the partner status.
     */
    var mGamePartnerConfig: GamePartnerConfig? = null
    /**
     * H5 activities shown as extra tabs after the base tabs, in list order. Each successful
     * h5ActivityResult replaces the whole list, and the adapter, the titles and the tab-click
     * tracking all index into it.
     */
    val h5ActivityList = mutableListOf<H5Activity>()

    // Tab 标题
    var mOfficialTabTitle = ""
    /**
     * Fixed base pages. Their order matters: index 0 is official-recommend and index 1 is
     * community, which the adapter, getTabAt(1) and every findChildFragment(0)/(1) call assume.
     */
    private val baseTitles =
        listOf(TAB_OFFICIAL_RECOMMEND, TAB_COMMUNITY)
    /**
     * Kept so refreshViewPagerAndTabs can detach the old mediator before attaching a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Assigned in onCreateView. onPause, onResume, onHiddenChanged and onDestroyView all use it,
     * so none of them may run before the view is created.
     */
    private lateinit var circleTabPopupManager: CircleTabNewPopupManager

    companion object {
        /**
         * These constants are both the displayed titles and the keys that the tab text is compared
         * against to decide header state.
         */
        private const val TAB_OFFICIAL_RECOMMEND = "官方推荐"
        private const val TAB_COMMUNITY = "玩家社区"
        fun newInstance(): TabCircleNewFragment {
            return TabCircleNewFragment()
        }
    }

    /**
     * The configure callback runs once per tab whenever the mediator attaches. It inflates
     * item_circle_tab, fills it from getAllTitles, then sets the selection styling, header
     * background and right-side buttons.
     */
    private fun attachTabLayoutMediator() {
        tabLayoutMediator = TabLayoutMediator(
            mDatabind.tabCircleNewLayout, mDatabind.viewPager
        ) { tab, position ->
            tab.setCustomView(R.layout.item_circle_tab)
            // Positions beyond the title list give null, which falls into the text branch with
            // empty text.
            val title = getAllTitles().getOrNull(position)
            // The non-null assertions rely on item_circle_tab containing both tab_text and tb_img.
            val tvText = tab.customView?.findViewById<TextView>(R.id.tab_text)!!
            val tbImg = tab.customView?.findViewById<ImageView>(R.id.tb_img)!!
            // H5 activity names that start with "http" are icon URLs, so such tabs show an image
            // instead of text.
            if (isImageUrl(title)) {
                val activityIconUrl = title!!
                val tbHeight =
                    tbImg.context.resources.getDimension(R.dimen.new_circle_tab_height)
                        .toInt()
                val minWidth =
                    tbImg.context.resources.getDimension(R.dimen.new_circle_tab_min_width)
                        .toInt()
                // imgSize is read as [width, height], with the minimum tab width and the tab
                // height passed as the other two arguments.
                val imgSize = parseSizeFromUrl(activityIconUrl, minWidth, tbHeight)
                val imgWidth = imgSize[0]
                val imgHeight = imgSize[1]
                tbImg.layoutParams.height = tbHeight
                // Height is fixed to the tab height and width is scaled to keep the icon's ratio;
                // for example, a 300x100 icon with a 40px tab height gets 40*300/100 = 120px
                // width.
                tbImg.layoutParams.width = tbHeight * imgWidth / imgHeight
                loadImage(activityIconUrl, tbImg)
                // The URL is stored in the tag so handlerEventPageClick can match an image tab
                // back to its H5 activity, whose name is that same URL.
                tbImg.tag = activityIconUrl
                tbImg.show()
                tvText.hide()
            } else {
                tbImg.hide()
                tvText.show()
                tvText.text = title
            }
            // Bold state is taken from the pager's current item, because the mediator rebuilds
            // tabs without any selection event.
            handlerTabLayoutBold(tab, position == mDatabind.viewPager.currentItem)
            handlerTabLayoutBg(tab)
            handlerTabRightLayout(tab) // 初始状态需要根据Tab的文字设置右侧按钮的可见性
        }
        // Attaching builds every tab at once and, from then on, keeps tabs and pages in sync.
        tabLayoutMediator?.attach()

        // 活动页可能不止一个，需要根据数量提前设置预加载数量
        mDatabind.viewPager.offscreenPageLimit =
            baseTitles.size + h5ActivityList.size
    }

    /**
     * 监听 CommunityFragment 内部子页的滚动，并通知 MainFragment
     */
    private fun bindCommunitySubPageCallback() {
        // The community position comes from baseTitles. The method returns quietly if that child
        // has not been created yet, for example before its page was first laid out.
        val communityFragment =
            findChildFragment(baseTitles.indexOf(TAB_COMMUNITY)) as? CommunityFragment
                ?: return
        // Assigning the callback replaces any earlier one, so selecting the community page
        // repeatedly does not stack listeners.
        communityFragment.onSubPageOverOneScreenChanged = { over ->
            getMainFragment()?.onHomeBarCommunitySubPageScrolled(over)
        }
        // Pushes the current scroll state right away, so MainFragment is correct without waiting
        // for the next scroll.
        communityFragment.syncCurrentScrollState()
    }

    // FragmentStateAdapter 以 "f" + itemId 作为子 Fragment 的 tag
    private fun findChildFragment(position: Int): Fragment? {
        // With no view there is no pager, so no children can be looked up.
        if (view == null) return null
        // A position works as the tag only for the base pages, because getItemId returns 0 and 1
        // for them. H5 pages use hashed IDs, so a position of 2 or more will not find them here.
        return childFragmentManager.findFragmentByTag("f$position")
    }

    /**
     * Shows the promotion float only when a window with a non-empty icon is given, and records an
     * exposure event each time it is shown.
     */
    private fun floatingWindowPromotion(floatingWindow: FloatingWindow?) {
        if (floatingWindow != null && !TextUtils.isEmpty(floatingWindow.icon)) {
            ThinkingDataUtils.trackOperationsPositionExposure(floatingWindow.url)
            val imgWidth = parseSizeFromUrl(floatingWindow.icon, 200, 200)[0]
            val imgHeight = parseSizeFromUrl(floatingWindow.icon, 200, 200)[1]
            val params = mDatabind.ivFloating.layoutParams
            // The icon is drawn at one third of the size parsed from its URL, in dp; for example,
            // a 300x450 icon becomes 100x150 dp.
            params.height = ZHScreenUtils.dpToPx(imgHeight / 3f)
            params.width = ZHScreenUtils.dpToPx(imgWidth / 3f)
            loadImagePlain(floatingWindow.icon, mDatabind.ivFloating)
            mDatabind.ivFloating.visibility = View.VISIBLE
            // Assigning layoutParams back makes the view lay out again with the new size.
            mDatabind.ivFloating.layoutParams = params
            // A tap records two tracking events and then opens a centred FestivalOperateDialog in
            // the parent fragment manager.
            mDatabind.ivFloating.setOnClickListener {
                reportBlessingBagClick()
                ThinkingDataUtils.trackUrl(floatingWindow.url)
                FestivalOperateDialog(floatingWindow, curPageReportData).apply {
                    setGravity(Gravity.CENTER)
                }.show(
                    this@TabCircleNewFragment.parentFragmentManager,
                    "FestivalOperateDialog"
                )
            }
        } else {
            // With no window or a blank icon, the float is removed from the layout.
            mDatabind.ivFloating.visibility = View.GONE
        }
    }

    //region Tab相关
    private fun getAllTitles(): List<String> {
        // The list is rebuilt on every call, so its positions always match the adapter: base
        // titles first, then one entry per H5 activity.
        val titles = mutableListOf<String>()
        titles.addAll(baseTitles)

        // 官方推荐支持动态标题，将固定占位替换为实际标题
        if (mOfficialTabTitle.isNotBlank()) {
            val index = titles.indexOf(TAB_OFFICIAL_RECOMMEND)
            if (index >= 0) {
                titles[index] = mOfficialTabTitle
            }
        }

        // H5 活动固定追加在最后
        h5ActivityList.forEach {
            // An activity name may be an icon URL; attachTabLayoutMediator renders such titles as
            // images.
            titles.add(it.name)
        }
        return titles
    }

    /**
     * Decides by the tab's text. Image tabs still have a TextView, just hidden, so this runs for
     * them too.
     */
    private fun handlerTabLayoutBg(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tab_text)?.run {
            // The title background and its mask are shown only for an official tab, whether it
            // shows the fixed title or the dynamic one.
            mDatabind.ivTitleBg.toggleVisibility(isOfficialTitle(text))

            mDatabind.ivTitleBgMask.toggleVisibility(isOfficialTitle(text))

            // 记录官方推荐Tab是否可见
            GApp.officialRecommendFragmentResume = isOfficialTitle(text)
        }
    }

    /**
     * Every tab text is drawn fake-bold no matter what; selection only changes the text colour
     * and, for image tabs, the alpha (1.0 when selected, 0.5 otherwise).
     */
    private fun handlerTabLayoutBold(tab: TabLayout.Tab?, isBold: Boolean) {
        tab?.customView?.findViewById<TextView>(R.id.tab_text)?.run {
            paint.isFakeBoldText = true
            if (isBold) {
                setTextColor(getFragmentColor(R.color.txt_main))
            } else {
                setTextColor(getFragmentColor(R.color.txt_tab_unselected))
            }
        }

        tab?.customView?.findViewById<ImageView>(R.id.tb_img)?.run {
            if (isBold) {
                alpha = 1.0f
            } else {
                alpha = 0.5f
            }
        }
    }

    /**
     * Search shows on the community tab and on the official tab, while the publish pencil shows
     * only on the community tab. The check compares against the fixed community title.
     */
    private fun handlerTabRightLayout(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tab_text)?.run {
            mDatabind.ivSearch.setVisible(text == TAB_COMMUNITY || isOfficialTitle(text))
            mDatabind.ivPencil.setVisible(text == TAB_COMMUNITY)
        }
    }

    /**
     * Matches both the fixed placeholder and the dynamic title, so the checks hold whether or not
     * getAllTitles swapped the title.
     */
    private fun isOfficialTitle(compareStr: CharSequence): Boolean {
        return TAB_OFFICIAL_RECOMMEND == compareStr || mOfficialTabTitle == compareStr
    }

    /**
     * Any title starting with "http", including https, is treated as an image URL.
     */
    private fun isImageUrl(title: String?): Boolean {
        return title != null && title.startsWith("http")
    }

    /**
     * Dismisses with dismissAllowingStateLoss, so the dismissal does not throw if the state was
     * already saved. It runs on the fragment's lifecycle scope.
     */
    private fun handlePullNewDlgClick(dlg: DialogFragment, it: PullNewActivity) {
        lifecycleScope.launch {
            dlg.dismissAllowingStateLoss()
        }
    }

    //endregion

    fun gamePartnerHi(hiBean: GamePartnerHiBean?) {
        // Uses the binding, so it returns early while there is no view.
        if (view == null) return
        mDatabind.aiMateFloating.setHiText(hiBean?.content)
    }

    fun noticeAiMateUserSwitch(notifyBean: NoticeAiMateUserSwitch?) {
        if (view == null) return
        // The bubble changes only when the system bot switch is on and the notice targets the
        // configured bot; otherwise it is left alone.
        mGamePartnerConfig?.run {
            if (system_bot_status != GamePartnerSwitch.SWITCH_ON.type) return@run

            if (notifyBean?.robId != bot_im_id) return@run

            // SWITCH_ON shows the bubble; any other status, including a null notice, hides it.
            if (notifyBean?.userStatus == GamePartnerSwitch.SWITCH_ON.type) {
                mDatabind.aiMateFloating.show()
            } else {
                mDatabind.aiMateFloating.hide()
            }
        }
    }

    fun closeFloatingView(isClose: Boolean?) {
        if (view == null) return

        // Only an explicit true hides the float; null and false both show it.
        mDatabind.ivFloating.visibility = if (isClose == true) View.GONE else View.VISIBLE
    }

    /** 当前页为社区子页时回顶并刷新 */
    fun communityScrollToTopAndRefresh() {
        (findChildFragment(getCurrentPagePos()) as? CommunityFragment)?.scrollToTopAndRefresh()
    }

    /**
     * 版本更新弹窗
     */
    fun showUpgradeDlg(upgradeCheckBean: UpgradeCheckBean?) {
        // A null result does nothing.
        if (upgradeCheckBean != null) {
            // Version and day are saved before the newest-version check, so even a "newest" answer
            // records that today's check happened.
            CacheUtil.saveVersionDlgLatestVersion(upgradeCheckBean.version)
            CacheUtil.saveVersionDlgLatestShowDay(today())

            if (
                upgradeCheckBean.status == VersionStatus.STATUS_IS_NEWEST_VERSION.value
            ) {
                return
            }
            // The dialog runs in forced mode only when the status equals the has-force value.
            val versionDialog =
                VersionUpdateDlg.newInstance(upgradeCheckBean.status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value)
            versionDialog.run {
                setTitle(upgradeCheckBean.title)
                setContent(upgradeCheckBean.desc)
                // The dialog cannot be dismissed with back or by tapping outside; only its own
                // buttons close it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setVersionUpdateClickListener(VersionUpdateClickHandler(this, upgradeCheckBean))
            }
            // The dialog is not shown here. It is handed to the shared ViewModel under the
            // VersionUpGrade key, which onCreateView registers with the popup manager.
            sharedViewModel.activateNewCircleTabPopup(
                CircleTabPopup.VersionUpGrade,
                versionDialog,
            )
        }
    }

    /**
     * observe(this) ties the subscription to the fragment's lifecycle, not to the view's.
     */
    private fun subscribeBus() {
        LiveEventBus.get("BUS_GUIDE_SWITCH_COMMUNITY", Boolean::class.java)
            .observe(this) {
                // Index 1 is the community tab, following the fixed base order.
                mDatabind.tabCircleNewLayout.getTabAt(1)?.select()
                // 重新拉取引导活动
                mViewModel.getGuideActivity(mServerID)
            }
    }

    /**
     * Order matters here: the pager must exist before a pending selectCircle is replayed, because
     * that call sets the current page.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Header height is the status bar plus 48dp; for example, a 72px status bar at density 3
        // gives 72 + 144 = 216px.
        mDatabind.ivTitleBg.layoutParams?.height = ZHScreenUtils.getStatusBarHeight() +
                ZHScreenUtils.dpToPx(48f)
        subscribeBus()
        initViewPager()
        mPendingCircleId?.let {
            mPendingCircleId = null
            selectCircle(it)
        }

        // 登录校验
        if (!isLoggedIn()) {
            // 未登录
            if (!GApp.sheetLoginHasShown) {
                // The flag is set before the delayed launch, so later initView calls skip the
                // login sheet even if the SDK init fails.
                GApp.sheetLoginHasShown = true
                // Waits until the fragment is resumed, then another 100ms, before starting the
                // OAuth init.
                lifecycleScope.launchWhenResumed {
                    delay(100L)
                    initOauthSDK()
                }
            }
        }
    }

    fun modifyChannelMsgNotify(channelNotify: UpdateChannelNotifyBean?) {
        // Position 0 always holds OfficialRecommendFragment; the call is skipped if that page has
        // not been created.
        val officialRecommendFragment =
            findChildFragment(0) as? OfficialRecommendFragment
        officialRecommendFragment?.modifyChannelMsgNotify(channelNotify)
    }

    fun pullNewActivity(activity: PullNewActivity?) {
        // A null activity leaves the popups as they are.
        if (activity == null) {
            return
        }
        // For an open activity, a status of NONE drops the PullNew popup and any other status
        // drops WelfareGuide. After that, NONE matches no branch below, so no dialog is shown.
        if (!activity.isClose) {
            if (activity.userStatus == UserStatus.PULL_NEW_INVITE_USER_NONE.status) {
                sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.PullNew)
            } else {
                sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.WelfareGuide)
            }
            when (activity.userStatus) {
                UserStatus.PULL_NEW_INVITE_USER_INVITED.status -> {
                    // Invited users get the guest dialog; the button dismisses it through
                    // handlePullNewDlgClick.
                    val pullNewGuestDlg = PullNewGuestDlg()
                    pullNewGuestDlg.setData(activity)
                    pullNewGuestDlg.setBtnClickCallback {
                        handlePullNewDlgClick(pullNewGuestDlg, activity)
                    }
                    val pop = CircleTabPopup.PullNew
                    // The popup is registered before it is activated with its dialog.
                    sharedViewModel.registerNewCircleTabPopup(pop)
                    sharedViewModel.activateNewCircleTabPopup(pop, pullNewGuestDlg)
                }
                // Both group statuses share the already-joined dialog.
                UserStatus.PULL_NEW_INVITE_USER_GROUP.status,
                UserStatus.PULL_NEW_INVITE_USER_OTHER_GROUP.status -> {
                    val pullNewAlreadyDlg = PullNewAlreadyDlg()
                    pullNewAlreadyDlg.setData(activity)
                    pullNewAlreadyDlg.setBtnClickCallback {
                        handlePullNewDlgClick(pullNewAlreadyDlg, activity)
                    }
                    val pop = CircleTabPopup.PullNew
                    sharedViewModel.registerNewCircleTabPopup(pop)
                    sharedViewModel.activateNewCircleTabPopup(pop, pullNewAlreadyDlg)
                }
            }
        } else {
            // A closed activity removes any pending PullNew popup.
            sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.PullNew)
        }
    }

    override fun createObserver() {
        // Each success replaces the H5 list and rebuilds pages and tabs.
        mViewModel.h5ActivityResult.observe(this) { resultState ->
            handleResultState(
                resultState,
                onSuccess = { data ->
                    h5ActivityList.clear()
                    h5ActivityList.addAll(data.list.orEmpty())
                    refreshViewPagerAndTabs()

                    mSpecifiedActivityIndex?.let {
                        // Cleared before use, so the requested index is applied only once.
                        mSpecifiedActivityIndex = null
                        // Applied only now, because the H5 pages it points to exist only after the
                        // refresh above.
                        mDatabind.viewPager.setCurrentItemSafely(it)
                    }
                }
            )
        }
        // 监听 版本更新
        circleAppViewModel.upgradeCheckResult.observe(this) { resultState ->
            handleResultState(
                resultState,
                onSuccess = { showUpgradeDlg(it) },
                onError = {
                    sharedViewModel.unregisterNewCircleTabPopup(CircleTabPopup.VersionUpGrade)
                }
            )
        }
        // The result is observed but neither success nor error does anything.
        mViewModel.guideActivityResult.observe(this) { resultState ->
            handleResultState(
                resultState,
                onSuccess = { },
                onError = { }
            )
        }
        // Each sharedCircle value redraws the header background and updates the partner bubble and
        // the promotion float.
        sharedViewModel.run {
            sharedCircle.observe(this@TabCircleNewFragment) { v ->
                if (v.first_icon.isNullOrBlank()) {
                    // Without an icon, the mask foreground is removed.
                    mDatabind.ivTitleBgMask.foreground = null
                } else {
                    mDatabind.ivTitleBgMask.foreground =
                        ResourcesCompat.getDrawable(
                            if (isAdded && context != null) {
                                resources
                            } else {
                                GApp.instance.resources
                            }, R.drawable.bg_home_title_mask,
                            null
                        )
                }
                // White is given as both the placeholder and the fallback colour.
                loadImageWithPlaceholder(
                    v.first_icon, mDatabind.ivTitleBg, R.color.white,
                    R.color.white
                )

                // Runs on every sharedCircle value, even when the icon is blank.
                updateFloatingView(v)
            }
        }
    }

    /**
     * 选择某个群组（可在未绑定视图时缓存待执行）。
     */
    fun selectCircle(circleId: String?, specifiedIndex: Int? = null) {
        // Without a view, only the ID is cached; initView calls this method again later.
        if (view == null) {
            mPendingCircleId = circleId
            return
        }
        // A null ID keeps the previous mServerID and skips the H5 refetch, but the children are
        // still notified and the default tab is still picked.
        circleId?.let {
            mServerID = it
            mViewModel.getHomeH5ActivityLists(it)
        }
        // Only inside HomeActivity: the circle-specific popups are cleared and then ServiceOperate
        // is registered again for the new circle.
        if (activity is HomeActivity) {
            unregisterCircleRelatedPopupWhenSwitch()
            sharedViewModel.registerNewCircleTabPopupList(
                arrayListOf<IPopup>(CircleTabPopup.ServiceOperate)
            )
        }

        // 通知组件
        (findChildFragment(0) as? OfficialRecommendFragment)
            ?.selectCircle(circleId, 1)
        (findChildFragment(1) as? CommunityFragment)
            ?.selectCircle(circleId)

        // Runs after the children are notified. An index above 1 is also kept for the
        // h5ActivityResult handler.
        setDefaultSelectTab(specifiedIndex)

    }

    /**
     * Clears the three popups that belong to the previous circle.
     */
    fun unregisterCircleRelatedPopupWhenSwitch() {
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.MeetingGift)
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.DayWelfare)
        sharedViewModel.unregisterCircleTabPopup(CircleTabPopup.ServiceOperate)
    }

    /**
     * Asks HomeActivity for partner status only when the config was unknown or the system switch
     * changed.
     */
    private fun updateFloatingView(serverHomeBean: CircleV3) {
        val config = serverHomeBean.game_partner_config
        if (config != null) {
            if (mGamePartnerConfig == null ||
                config.system_bot_status != mGamePartnerConfig?.system_bot_status
            ) {
                // 状态未知或发生变化才回调
                (activity as? HomeActivity)?.getGamePartnerStatus()
            }
            // Stored before triggerGamePartnerHi, which reads it.
            mGamePartnerConfig = config
            mDatabind.aiMateFloating.loadAIImage(config.float_avatar)
            // The bubble shows only when both the system switch and show_float are on.
            if (config.system_bot_status == GamePartnerSwitch.SWITCH_ON.type &&
                config.show_float == GamePartnerSwitch.SWITCH_ON.type
            ) {
                mDatabind.aiMateFloating.show()
            } else {
                mDatabind.aiMateFloating.hide()
            }
            // Attempts a greeting on every sharedCircle update that carries a config.
            triggerGamePartnerHi()
        } else {
            mDatabind.aiMateFloating.hide()
        }
        // The promotion float is updated whether or not a partner config exists.
        floatingWindowPromotion(serverHomeBean.floating_window)
    }

    /**
     * Greets only when resumed, logged in and the system switch is on; each failed check simply
     * returns.
     */
    private fun triggerGamePartnerHi() {
        if (!isResumed) {
            // 需要页面可见
            return
        }
        if (!isLogined()) {
            // 需要登录
            return
        }
        mGamePartnerConfig?.run {
            if (system_bot_status != GamePartnerSwitch.SWITCH_ON.type) return@run
            mAiMateViewModel.triggerGamePartnerHi(mServerID, bot_im_id)
        }
    }

    /**
     * false shows the enabled pencil icon; null and true both show the disabled one.
     */
    fun freshPublishBtn(publishTypeIsNull: Boolean?) {
        if (publishTypeIsNull == false) {
            mDatabind.ivPencil.setImageResource(R.drawable.ic_publish_home)
        } else {
            mDatabind.ivPencil.setImageResource(R.drawable.ic_publish_home_dis)
        }
    }

    override fun resetStatusBar() {
        setDefaultInvadeStatusBar(true)
    }

    /**
     * Logs only after a visitor login, then clears the flag.
     */
    override fun retry() {
        if (isVisitorLogin) ThinkingDataUtils.trackTabCircleLog("retry()")
        isVisitorLogin = false
    }

    /**
     * Sets the flag and then calls retry, which logs and clears it, so the flag does not outlive
     * this call.
     */
    override fun visitorLoginSuc() {
        DkLogUtils.i("visiteServer - visitorLoginSuc")
        ThinkingDataUtils.trackTabCircleLog("visiteServer - visitorLoginSuc")
        isVisitorLogin = true
        retry()
    }

    override fun setClickListener() {
        // The burger opens MainFragment's drawer and tracks the tap with the current server ID.
        mDatabind.ivBurger.setOnClickListener {
            getMainFragment()?.openDrawer()
            ThinkingDataUtils.trackPageClick(
                pageId = EventPageProperties.newCircleHomePageId,
                pageName = EventPageProperties.newCircleHomePageName,
                contentName = EventContentProperties.eventLabel593,
                contentType = EventContentProperties.eventId593,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "serverID" to mServerID
                )
            )
        }
        mDatabind.aiMateFloating.closeEventReport = {
            tdAiGamePartner("关闭")
        }
        mDatabind.aiMateFloating.setOnClickListener {
            // The tap records the open event through funAfterLogin.
            funAfterLogin {
                tdAiGamePartner("打开")
            }
        }
        mDatabind.ivSearch.setOnClickListener {
            ThinkingDataUtils.trackPageClick(
                pageId = EventPageProperties.playerCommunityPageId,
                pageName = EventPageProperties.playerCommunityPageName,
                contentName = EventContentProperties.eventLabel601,
                contentType = EventContentProperties.eventId601,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "serverID" to mServerID,
                )
            )
            // Search uses the cached home server ID, not mServerID.
            requireActivity().let { DynamicSearchFragment.start2(it, CacheUtil.getHomeSelectServerId(), curPageReportData) }
        }
        mDatabind.ivPencil.setOnClickListener {
            // The publish channel comes from the community page and is null if that page has not
            // been created.
            val channel = (findChildFragment(1) as? CommunityFragment)?.getPublishChannel()
            ThinkingDataUtils.trackPageClick(
                pageId = EventPageProperties.playerCommunityPageId,
                pageName = EventPageProperties.playerCommunityPageName,
                contentName = EventContentProperties.eventLabel110,
                contentType = EventContentProperties.eventId110,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "serverID" to mServerID,
                    "sectionID" to channel?.circle_channel_id,
                    "sectionName" to channel?.name
                )
            )
            // Tracking fires before this check, so taps by logged-out users are recorded too.
            if (!isLoggedIn()) {
                startLoginActivity()
                return@setOnClickListener
            }

            // While the ban timestamp for this server lies in the future, publishing is blocked
            // with a toast.
            if (GApp.getCircleBanTalkTimeStampMillis(mServerID) >
                System.currentTimeMillis()
            ) {
                ZHToastUtils.showLongFormat(getFragmentString(R.string.ban_talk_tips))
                return@setOnClickListener
            }
            val filteredChannelTypes =
                PublishFragmentHelper.filterChannelTypes(channel?.publish_types)
            // With no supported publish types left after filtering, the user gets a toast and
            // nothing opens.
            if (filteredChannelTypes.isNullOrEmpty()) {
                ZHToastUtils.showLongResId(R.string.no_support_publish_dynamic)
                return@setOnClickListener
            }
            // A single type opens the publish screen directly, with no chooser.
            if (filteredChannelTypes.size == 1) {
                PublishFragmentHelper.navigateToPublish(
                    activity,
                    serverId = mServerID,
                    channelId = channel?.circle_channel_id,
                    channelName = channel?.name,
                    publishType = filteredChannelTypes[0]
                )
                return@setOnClickListener
            }
            // With several types, a chooser pops up below the pencil; choosing a type opens the
            // publish screen with that type.
            context?.let {
                val publishTypePop = PublishTypeNewPw(it)
                publishTypePop.enableOutsideDismissWithAnimation { }
                publishTypePop.populateItems(filteredChannelTypes)
                publishTypePop.setListener(object : PublishTypeNewPw.NewSelectPublishListener {
                    override fun onTypeSelected(type: Int, name: String) {
                        PublishFragmentHelper.navigateToPublish(
                            activity,
                            serverId = mServerID,
                            channelId = channel?.circle_channel_id,
                            channelName = channel?.name,
                            publishType = type
                        )
                    }
                })
                // Anchored to the pencil with a 10dp vertical offset; the popup's own height is
                // passed so the extension can place it.
                publishTypePop.showDropDownAvoidingBottom(
                    mDatabind.ivPencil,
                    0,
                    ZHScreenUtils.dpToPx(
                        10f
                    ),
                    5,
                    publishTypePop.getRootHeight()
                )
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tab_circle_new
    }

    fun circleFunctionRedDot(redDotType: String?) {
        // Forwards to the official page only if it exists and has the expected type.
        val fragment = findChildFragment(0)
        if (fragment is OfficialRecommendFragment) {
            fragment.dealCircleFunctionRedDot(redDotType)
        }
    }

    fun chatingUpdate(chattingUser: PostChattingUser?) {
        // Same forwarding pattern as circleFunctionRedDot.
        val fragment = findChildFragment(0)
        if (fragment is OfficialRecommendFragment) {
            fragment.chatingUpdate(chattingUser)
        }
    }

    //region 社区组件钩子
    fun locateNoticeChannel() {
        // Does nothing if the community page has not been created yet.
        val fragment = findChildFragment(1)
        if (fragment is CommunityFragment) {
            fragment.locateNoticeChannel()
        }
    }

    fun locateCircleChannel(channelId: String?) {
        // Switches to the community page first, then forwards the channel.
        if (view == null) return
        mDatabind.viewPager.setCurrentItemSafely(1)
        val fragment = findChildFragment(1)
        if (fragment is CommunityFragment) {
            fragment.locateCircleChannel(channelId)
        }
    }

    //endregion

    fun bindGameRole() {
        ((findChildFragment(0)) as? OfficialRecommendFragment)?.refreshData()
    }

    /**
     * Forwards to the official page's daily welfare popup.
     */
    fun bindGameRoleFromDayDayPop() {
        ((findChildFragment(0)) as? OfficialRecommendFragment)?.showDayWelfarePop()
    }

    /**
     * Forwards to the official page's meeting gift popup.
     */
    fun bindGameRoleFromMeetPop() {
        ((findChildFragment(0)) as? OfficialRecommendFragment)?.showMeetingGiftPop()
    }

    fun rewardAdResult(rewardBean: RewardResultBean) {
        // Forwarded only when position 0 holds an OfficialRecommendFragment.
        val fragment = findChildFragment(0)
        if (fragment is OfficialRecommendFragment) {
            fragment.rewardAdResult(rewardBean)
        }
    }

    // 未指定时，当天首次进入该圈子默认选中官方推荐，否则选中玩家社区
    private fun setDefaultSelectTab(specifiedIndex: Int?) {
        // An explicit index always wins. Values above 1 are also saved, so h5ActivityResult can
        // apply them once the H5 pages exist.
        val selectedIndex = if (specifiedIndex != null) {
            specifiedIndex.also {
                if (it > 1) mSpecifiedActivityIndex = it
            }
        } else if (CacheUtil.getUserCircleTabToday(mServerID) == today()) {
            GApp.officialRecommendFragmentResume = false
            baseTitles.indexOf(TAB_COMMUNITY)
        } else {
            CacheUtil.saveUserCircleTabToday(mServerID)
            GApp.officialRecommendFragmentResume = true
            baseTitles.indexOf(TAB_OFFICIAL_RECOMMEND)
        }
        mDatabind.viewPager.setCurrentItemSafely(selectedIndex)
        // homePage is null for H5 indexes, because baseTitles holds only the two base titles.
        ThinkingDataUtils.trackPageVisit(
            eventId = "",
            pageId = EventPageProperties.newCircleHomePageId,
            pageName = EventPageProperties.newCircleHomePageName,
            result = EventResultProperties.successValue,
            beforeInfo = "",
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "serverID" to mServerID,
                "homePage" to baseTitles.getOrNull(selectedIndex)
            )
        )
    }

    //region 游戏伙伴 tracking
    fun tdAiGamePartner(buttonType: String) {
        // Logs the partner bubble's open or close action with the server ID.
        ThinkingDataUtils.trackPageClick(
            pageId = EventPageProperties.newCircleHomePageId,
            pageName = EventPageProperties.newCircleHomePageName,
            contentName = EventContentProperties.eventLabel515,
            contentType = EventContentProperties.eventId515,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "serverID" to mServerID,
                "buttonType" to buttonType,
            )
        )
    }

    //endregion

    //region ViewPager 初始化和相关方法
    private fun initViewPager() {
        // The adapter is set before the mediator attaches, because TabLayoutMediator requires an
        // adapter on the pager when it attaches.
        mDatabind.viewPager.apply {
            isUserInputEnabled = true
            adapter = CircleTabPagerAdapter()
        }
        attachTabLayoutMediator()

        mDatabind.tabCircleNewLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                // Selection restyles the tab, updates the header and buttons, and records a click
                // event.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    handlerTabLayoutBold(tab, true)
                    handlerTabLayoutBg(tab)
                    handlerTabRightLayout(tab)
                    handlerEventPageClick(tab)
                }

                // Deselection only removes the selected styling.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    handlerTabLayoutBold(tab, false)
                }
            }
        )

        mDatabind.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The drawer range is 0 on the first page and -1 on any other page; getCurrentPagePos
            // equals position here.
            override fun onPageSelected(position: Int) {
                getMainFragment()?.setDrawerRange(
                    if (getCurrentPagePos() == 0) {
                        0
                    } else {
                        -1
                    }
                )
                // MainFragment is told whether the community page is showing; the scroll callback
                // is wired only when it is.
                val isCommunityPage = position == baseTitles.indexOf(TAB_COMMUNITY)
                (getMainFragment())?.setHomeBarCommunityShowing(isCommunityPage)
                if (isCommunityPage) {
                    bindCommunitySubPageCallback()
                }
            }
        })
    }

    /**
     * Walks up the parent chain to the nearest MainFragment and returns null if there is none.
     */
    private fun getMainFragment(): MainFragment? {
        var parent = parentFragment
        while (parent != null) {
            if (parent is MainFragment) {
                return parent
            }
            parent = parent.parentFragment
        }
        return null
    }

    /**
     * The tracked name is the tab text; image tabs use their activity's tracking name instead.
     */
    private fun handlerEventPageClick(tab: TabLayout.Tab?) {
        var name = ""
        tab?.customView?.findViewById<TextView>(
            R.id.tab_text
        )?.run {
            name = text.toString()
        }
        tab?.customView?.findViewById<ImageView>(
            R.id.tb_img
        )?.run {
            if (visibility == View.VISIBLE) {
                // The tag holds the icon URL, which equals the activity name. If no activity
                // matches, toString on null gives the text "null".
                val tabName = tag.toString()
                val activity = h5ActivityList.firstOrNull {
                    it.name == tabName
                }
                name = activity?.trackingPointName.toString()
            }
        }

        ThinkingDataUtils.trackPageClick(
            pageId = EventPageProperties.newCircleHomePageId,
            pageName = EventPageProperties.newCircleHomePageName,
            contentName = EventContentProperties.eventLabel592,
            contentType = EventContentProperties.eventId592,
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "serverID" to mServerID,
                "tabName" to name
            )
        )
    }

    /**
     * Returns 0 when no view is bound.
     */
    fun getCurrentPagePos(): Int {
        return if (isViewBound()) mDatabind.viewPager.currentItem else 0
    }

    /**
     * Hiding and showing mirror onPause and onResume for the children and the popups.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            (findChildFragment(0) as? OfficialRecommendFragment)?.onPauseChild()
            (findChildFragment(1) as? CommunityFragment)?.onPauseChild()
            circleTabPopupManager.pausePopups()
        } else {
            (findChildFragment(0) as? OfficialRecommendFragment)?.onResumeChild()
            (findChildFragment(1) as? CommunityFragment)?.onResumeChild()
            circleTabPopupManager.resumePopups(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding comes from super; the popup manager is created per view, registers the
        // version-upgrade popup, and is detached in onDestroyView.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        circleTabPopupManager = CircleTabNewPopupManager(this, sharedViewModel)
        circleTabPopupManager.configure {
            register(
                CircleTabPopup.VersionUpGrade,
                this@TabCircleNewFragment.javaClass
            )
        }
        return root
    }

    /**
     * Pauses both base pages and the queued popups.
     */
    override fun onPause() {
        super.onPause()
        (findChildFragment(0) as? OfficialRecommendFragment)?.onPauseChild()
        (findChildFragment(1) as? CommunityFragment)?.onPauseChild()
        circleTabPopupManager.pausePopups()
    }

    /**
     * Resumes both base pages and the popup queue, which needs a context.
     */
    override fun onResume() {
        super.onResume()
        (findChildFragment(0) as? OfficialRecommendFragment)?.onResumeChild()
        (findChildFragment(1) as? CommunityFragment)?.onResumeChild()
        circleTabPopupManager.resumePopups(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the popup manager together with the view.
        circleTabPopupManager.detach()
    }

    //endregion

    //region ViewPager Adapter
    inner class CircleTabPagerAdapter :
        FragmentStateAdapter(childFragmentManager, lifecycle) {
        /**
         * Positions 0 and 1 are fixed; later positions map to H5 entries by subtracting the base
         * count.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> OfficialRecommendFragment.newInstance()
                1 -> CommunityFragment.newInstance()
                else -> {
                    // An index outside the list falls back to an official-recommend page.
                    val index = position - baseTitles.size
                    if (index in h5ActivityList.indices) {
                        val activity = h5ActivityList[index]
                        WebFragment.newInstance(activity.h5Url, null, 4, pageType = 2)
                    } else {
                        OfficialRecommendFragment.newInstance()
                    }
                }
            }
        }

        /**
         * One page per title, matching getAllTitles.
         */
        override fun getItemCount(): Int {
            return baseTitles.size + h5ActivityList.size
        }

        // H5 页的 id 由链接和服务器 ID 计算，切换服务器后页面会重新创建
        override fun getItemId(position: Int): Long {
            // Base pages keep IDs 0 and 1; an H5 page's ID hashes its URL plus the server ID, and
            // an out-of-range index falls back to its position.
            return when (position) {
                0 -> 0L
                1 -> 1L
                else -> {
                    val index = position - baseTitles.size
                    if (index in h5ActivityList.indices) {
                        val activity = h5ActivityList[index]
                        (activity.h5Url + mServerID).hashCode().toLong()
                    } else {
                        position.toLong()
                    }
                }
            }
        }

        /**
         * Must agree with getItemId: after notifyDataSetChanged, FragmentStateAdapter keeps only
         * fragments whose IDs still pass this check. Pages with position-based fallback IDs are
         * not recognised.
         */
        override fun containsItem(itemId: Long): Boolean {
            return when {
                itemId == 0L || itemId == 1L -> true
                else -> h5ActivityList.any { 
                    (it.h5Url + mServerID).hashCode().toLong() == itemId 
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshViewPagerAndTabs() {
        // The mediator is detached, the pages refreshed and the mediator attached again, so the
        // tabs are rebuilt from the new titles.
        tabLayoutMediator?.detach()
        (mDatabind.viewPager.adapter as? CircleTabPagerAdapter)?.notifyDataSetChanged()
        attachTabLayoutMediator()
    }

    //endregion

    //region OAuth2
    private fun initOauthSDK() {
        // A successful init goes straight to preLogin; a failure is only logged.
        RichAuth.getInstance().init(
            requireActivity(),
            PlatformConstant.sdkAppId,
            object : InitCallback {
                override fun onInitSuccess() {
                    ThinkingDataUtils.logBusinessStep("initOauthSDK success")
                    preLogin()
                }

                override fun onInitFailure(errorMsg: String?) {
                    ThinkingDataUtils.logBusinessStep("initOauthSDK error: $errorMsg")
                }
            })
    }

    private fun preLogin() {
        // Skipped when the fragment is no longer attached, since requireActivity would throw.
        if (isAdded) {
            RichAuth.getInstance().preLogin(
                requireActivity(),
                object : PreLoginCallback {
                    override fun onPreLoginSuccess() {
                        ThinkingDataUtils.logBusinessStep("onPreLoginSuccess")
                        // A successful pre-login opens the bottom-sheet login activity from the
                        // current activity, if there still is one.
                        activity?.let {
                            it.startActivity(
                                Intent(
                                    it, LoginBottomSheetActivity::class.java
                                )
                            )
                        }
                    }

                    override fun onPreLoginFailure(errorMsg: String) {
                        ThinkingDataUtils.logBusinessStep("onPreLoginFailure: $errorMsg")
                    }
                })
        }
    }
    //endregion

    private fun reportBlessingBagClick() {
        // Tracks the promotion float tap with an empty visibility payload.
        ThinkingDataUtils.trackPageClick(
            pageId = EventPageProperties.newCircleHomePageId,
            pageName = EventPageProperties.newCircleHomePageName,
            contentName = EventContentProperties.eventLabel508,
            contentType = EventContentProperties.eventId508,
            visibilityInfo = ""
        )
    }
}
