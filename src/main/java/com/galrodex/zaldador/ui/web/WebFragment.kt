/*
 * Hosts an H5 page in a WebView with a JavaScript bridge and carries out the page's requests with
 * native screens and dialogs. initView reads the arguments, sets up the title bar and WebView,
 * then loads the URL; createObserver hands view-model results to handler objects and subscribes to
 * bus events, most of which are acted on only when they carry this fragment's bridge. Answers go
 * back to the page as bridge events or async results. Permission requests from the page and from
 * the WebView share one queue and are asked one at a time; onDestroyView settles anything still
 * waiting before the WebView is destroyed.
 */
package com.galrodex.zaldador.ui.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentWebBinding
import com.galrodex.zaldador.ext.buildDynamicMore
import com.galrodex.zaldador.ext.getCurrentEnvironment
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.navigateToUserHome
import com.galrodex.zaldador.ext.openCommonLink
import com.galrodex.zaldador.ext.openOrDownloadApk
import com.galrodex.zaldador.ext.setupWebView
import com.galrodex.zaldador.ext.showAdInContainer
import com.galrodex.zaldador.ext.showAdWithDisclaimer
import com.galrodex.zaldador.ext.showLongVipDialog
import com.galrodex.zaldador.ext.showStayTaskAd
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ui.circle.publish.PublishFragmentHelper
import com.galrodex.zaldador.ui.dynamic.DynamicLikedFragment
import com.galrodex.zaldador.ui.gifts.flygifts.FLyGiftsController
import com.galrodex.zaldador.ui.gifts.ui.SendGiftsDialogFragment
import com.galrodex.zaldador.ui.mine.PersonalInfoActivity
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.ui.server.CircleReportReasonFragment
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.circle.CommentManageDlgFragment
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.ui.web.handler.VoteBridgeHelper
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.widget.dialog.DynamicDeleteDlg
import com.galrodex.zaldador.widget.dialog.LongDynamicCommentDlg
import com.galrodex.zaldador.widget.dialog.SetDynamicVisibilityDlg
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.CircleChannelBiz
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.GiftBelongType
import com.galrodex.model.bean.GiftWay
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ReportObjectType
import com.galrodex.model.bean.VoteModule
import com.galrodex.model.bean.bus.JsBindGameBean
import com.galrodex.model.bean.bus.JsOpenAdBean
import com.galrodex.model.bean.bus.JsOpenAppBean
import com.galrodex.model.bean.bus.JsOpenCommentPanelBean
import com.galrodex.model.bean.bus.JsOpenGiftBagBean
import com.galrodex.model.bean.bus.JsOpenInExternalBrowser
import com.galrodex.model.bean.bus.JsOpenLinkBean
import com.galrodex.model.bean.bus.JsParamsInfoBean
import com.galrodex.model.bean.bus.JsShareWebCardBeanBean
import com.galrodex.model.bean.bus.JsShowPageNameBean
import com.galrodex.model.bean.h5.BindGameParams
import com.galrodex.model.bean.h5.CheckPermissionName
import com.galrodex.model.bean.h5.JsCheckPermissionParams
import com.galrodex.model.bean.h5.JsChooseMediaParams
import com.galrodex.model.bean.h5.JsVoteModule
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.viewmodel.DynamicViewModel
import com.galrodex.viewmodel.MineViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zyq.easypermission.EasyPermission
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedList

/**
 * 网页容器：加载 H5 页面并挂上 JSBridgeInterface。H5 通过 call() 发起的需要原生页面处理的请求，
 * 经 LiveEventBus 送到这里；每个事件都带着发出它的桥，只处理自己这座桥发来的事件。
 * 结果与回调由同包内的 *Observer / *Action / *Listener 类处理。
 *
 * Arguments: keyWebUrl, keyWebTitle, keyWebType (1 页面带标题栏，2 沉浸式标题栏，3 小程序胶囊菜单，
 * 4 全屏无标题栏), keyExt (keyWebPop 为透明弹窗页), keyDealWebBack (返回键先回退网页历史),
 * "KEY_FROM" 来源, "KEY_PAGE_TYPE" 嵌入页类型, "KEY_PREVIOUS_PAGE_DATA".
 */
class WebFragment : BaseFragment<CircleViewModel, FragmentWebBinding>() {

    /**
     * A web permission asked for by the page (checkPermission) or by the WebView itself
     * (onPermissionRequest); requests are settled one at a time.
     */
    class WebPermissionRequest(
        val requestId: String?,
        val permissionName: String?,
        val perms: Array<String>,
        val fromWebChromeClient: Boolean,
    )

    /**
     * onActivityResult handles only results with this code, passing them to mFilePathCallback.
     */
    val FILE_CHOOSER_RESULT_CODE = 10086

    /**
     * Set in initView and compared in isMyBridge against the bridge each bus event carries.
     */
    var mJSBridgeInterface: JSBridgeInterface? = null
    /**
     * Dynamic parsed from the last shared card; the share sheet's more actions read and update it,
     * and it is null when the card had none or it failed to parse.
     */
    var mDynamicDetail: ActivityV1? = null
    /**
     * The link last passed to checkLink from an open-URL request.
     */
    var mCheckUrl = ""
    var mTempChannelId = ""
    /**
     * Set just before setDynamicVisible is called with the same value.
     */
    var mTempVisibleType: Int? = null
    var mTempCommentPermission: Int? = null
    /**
     * Taken from the shared card's dynamic and passed to the comment manage dialog.
     */
    var mCommentPermission: Int? = null
    var mBindGameParams: BindGameParams? = null
    /**
     * The WebView's file chooser callback; it receives one value, in onActivityResult or in
     * onDestroyView, and is cleared after.
     */
    var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    var mGiftControl: FLyGiftsController? = null

    /** Set by the page through showPageName; see WebContentType. */
    var webContentType = 0

    /** WebView requests waiting for their outcome, in the order they were queued. */
    val pendingPermissionRequests = LinkedList<PermissionRequest>()
    /**
     * Set when a request is started; while it is true drainPermissionQueue starts no other.
     */
    var permReqInflight = false
    /**
     * Holds page and WebView requests together, first in first out.
     */
    private val permissionQueue = LinkedList<WebPermissionRequest>()

    val mDynamicViewModel: DynamicViewModel by lazy {
        ViewModelProvider(this)[DynamicViewModel::class.java]
    }
    val mMineViewModel: MineViewModel by lazy {
        ViewModelProvider(this)[MineViewModel::class.java]
    }
    private val mGameViewModel: GameViewModel by lazy {
        ViewModelProvider(this)[GameViewModel::class.java]
    }
    private val mDynamicCircleViewModel: DynamicCircleViewModel by lazy {
        ViewModelProvider(this)[DynamicCircleViewModel::class.java]
    }

    /**
     * Given a lambda rather than the bridge, so it reads whatever bridge is current; the bridge is
     * only created later in initView.
     */
    private val mVoteBridgeHelper = VoteBridgeHelper { mJSBridgeInterface }

    private var mUrl: String? = null
    private var mTitle: String? = null
    /**
     * Defaults to 1, the title-bar type, when the argument is missing.
     */
    private var mWebType = 1
    private var mExt = ""
    private var mDealWebBack = false
    private var mPageType = 0

    /** Web history first, then the page; off while another page is shown over this one. */
    private val mBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    private var mShareBottomDialog: ShareBottomDialog? = null
    private var mSetDynamicVisibilityDlg: SetDynamicVisibilityDlg? = null
    private var mDynamicDeleteDlg: DynamicDeleteDlg? = null

    override fun layoutId(): Int = R.layout.fragment_web

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            mUrl = it.getString(keyWebUrl)
            mTitle = it.getString(keyWebTitle)
            mWebType = it.getInt(keyWebType, 1)
            mExt = it.getString(keyExt) ?: ""
            mDealWebBack = it.getBoolean(keyDealWebBack, false)
            mPageType = it.getInt("KEY_PAGE_TYPE", 0)
        }
        // The previous page's report data becomes this page's, and is passed on to screens opened
        // from here.
        curPageReportData = getPreviousPageReportData()
        initTitle()
        initWebView()
        // Tied to the fragment's lifecycle rather than the view's.
        mGiftControl = FLyGiftsController(requireContext(), mDatabind.llGifts).also {
            lifecycle.addObserver(it)
        }
        if (mDealWebBack) {
            // Back goes through goBack only when the argument asks for it; otherwise the host
            // handles back. Tied to the view lifecycle, so it is removed with the view.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, mBackCallback)
        }
        // Loaded last, once the bridge and both clients are in place.
        mUrl?.let { mDatabind.webView.loadUrl(it) }
    }

    private fun initTitle() {
        val titleBar = mDatabind.titleBar
        titleBar.tvTitleName.text = mTitle ?: ""
        titleBar.ivTitleBack.setOnClickListener { goBack() }
        // Types 1 and 2 show the title wrapper; any other type hides it, and type 3 also shows the
        // capsule menu.
        when (mWebType) {
            1, 2 -> mDatabind.webWrap.visible()
            else -> mDatabind.webWrap.gone()
        }
        if (mWebType == 3) {
            mDatabind.appletMenu.visible()
        } else {
            mDatabind.appletMenu.gone()
        }
        mDatabind.ivClose.setOnClickListener { closePage() }
        mDatabind.ivMore.setOnClickListener { shareCurrentPage() }
    }

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    private fun initWebView() {
        val webView = mDatabind.webView
        // The second argument is 1 only for the transparent pop-up page.
        webView.setupWebView(mWebType, if (mExt == keyWebPop) 1 else 0, getCurrentEnvironment()?.nameEN ?: "")
        if (mExt == keyWebPop) {
            // Lets the host show through the page in the pop-up style.
            webView.setBackgroundColor(Color.TRANSPARENT)
        }
        val bridge = JSBridgeInterface(webView)
        mJSBridgeInterface = bridge
        // Registered under the same name that onDestroyView removes.
        webView.addJavascriptInterface(bridge, JS_BRIDGE_NAME)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request or URL lets the WebView load normally.
                val url = request?.url?.toString() ?: return false
                return overrideUrl(url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A title passed as an argument wins; this and onReceivedTitle fill in the page's
                // title only when none was given.
                if (mTitle.isNullOrBlank()) {
                    mDatabind.titleBar.tvTitleName.text = view?.title ?: ""
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (mTitle.isNullOrBlank()) {
                    mDatabind.titleBar.tvTitleName.text = title ?: ""
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning false tells the WebView no chooser was shown; once true is returned,
                // the action owns the callback.
                filePathCallback ?: return false
                WebFragmentFileChooserAction(this@WebFragment, filePathCallback).invoke()
                return true
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                request ?: return
                // Only camera and microphone are mapped, and camera takes the name when both are
                // asked. Example: video plus audio gives CAMERA and RECORD_AUDIO named camera; a
                // request for other resources only gives an empty list and is denied at once.
                val perms = arrayListOf<String>()
                var name = ""
                request.resources.forEach {
                    when (it) {
                        PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                            perms.add(Manifest.permission.CAMERA)
                            name = CheckPermissionName.CAMERA
                        }
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                            perms.add(Manifest.permission.RECORD_AUDIO)
                            if (name.isEmpty()) name = CheckPermissionName.MICROPHONE
                        }
                    }
                }
                if (perms.isEmpty()) {
                    request.deny()
                    return
                }
                // WebView requests enter this list and the queue in the same order, so the head of
                // this list belongs to the oldest queued WebView request when that one is settled.
                pendingPermissionRequests.add(request)
                enqueuePermission(WebPermissionRequest(null, name, perms.toTypedArray(), true))
            }
        }
        // Each download opens a dialog with its URL instead of being handled by the WebView.
        webView.setDownloadListener(DownloadListener { url, _, _, _, _ ->
            WebDownloadFragmentDialog.newInstance(url).show(childFragmentManager, "webDownload")
        })
    }

    /**
     * App links open through the common router; http(s) stays in the WebView; any other scheme
     * is handed to the system.
     */
    private fun overrideUrl(url: String): Boolean {
        // Any URL starting with http, which covers https, returns false so the WebView loads it.
        if (url.startsWith("http")) return false
        if (url.startsWith("fenberex://")) {
            openCommonLink(url, curPageReportData)
            return true
        }
        // If no app can open the scheme, the exception is dropped; true still keeps the WebView
        // from loading it.
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        return true
    }

    fun goBack() {
        // Without the argument, or with no history left, back closes the page.
        if (mDealWebBack && isViewBound() && mDatabind.webView.canGoBack()) {
            mDatabind.webView.goBack()
        } else {
            closePage()
        }
    }

    private fun closePage() {
        popBackFragment()
    }

    /**
     * Pages post on the same global bus keys, so several WebFragments may be alive at once; only
     * events carrying this fragment's bridge are handled, and null never matches.
     */
    private fun isMyBridge(bridge: JSBridgeInterface?) = bridge != null && bridge == mJSBridgeInterface

    override fun createObserver() {
        // Each handler object is given this fragment so it can use the public fields and methods
        // above.
        mDynamicViewModel.checkLinkResult.observe(viewLifecycleOwner) { parseState(it, CheckLinkObserver(this)) }
        mDynamicViewModel.setDynamicVisibleResult.observe(viewLifecycleOwner) {
            parseState(it, VisibleObserver(this), VisibleErrorObserver)
        }
        mDynamicViewModel.setDynamicCircleResult.observe(viewLifecycleOwner) {
            parseState(it, ModifyCircleChannelObserver(this))
        }
        mDynamicViewModel.setCommentPermissionResult.observe(viewLifecycleOwner) {
            parseState(it, CommentPermissionObserver(this))
        }
        mDynamicViewModel.deleteDynamicResult.observe(viewLifecycleOwner) {
            parseState(it, DeleteDynamicObserver(this), DeleteDynamicErrorObserver)
        }
        mDynamicCircleViewModel.circleChannelBaseResult.observe(viewLifecycleOwner) {
            parseState(it, CircleChannelObserver(this))
        }
        mGameViewModel.getGameListResult.observe(viewLifecycleOwner) { parseState(it, GameListObserver(this)) }
        mViewModel.vipAdFreeResult.observe(viewLifecycleOwner) {
            parseState(it, VipAdFreeObserver(this), VipAdFreeErrorObserver)
        }
        // Subscribed with the view lifecycle owner, like the observers above, so events stop when
        // the view is destroyed.
        subscribeBridgeEvents()
    }

    private fun subscribeBridgeEvents() {
        LiveEventBus.get<JSBridgeInterface>("BUS_WEB_H5_LOADED_SUCCESS").observe(viewLifecycleOwner) {
            // Forwarded only when hosted by WebActivity; with any other host it is dropped.
            if (isMyBridge(it)) (activity as? WebActivity)?.webH5LoadedSuc()
        }
        LiveEventBus.get<JSBridgeInterface>("BUS_CLOSE_WEB_PAGE").observe(viewLifecycleOwner) {
            if (isMyBridge(it)) closePage()
        }
        LiveEventBus.get<JSBridgeInterface>("BUS_WEB_LOGIN").observe(viewLifecycleOwner) {
            // Ignored when the user is already logged in.
            if (isMyBridge(it) && !isLoggedIn()) startLoginActivity()
        }
        LiveEventBus.get<JSBridgeInterface>("BUS_WEB_GO_ACCOUNT").observe(viewLifecycleOwner) {
            if (isMyBridge(it)) navigate2(requireActivity(), R.id.action_to_my_account)
        }
        LiveEventBus.get<JSBridgeInterface>("BUS_SHOW_LONG_VIP_DES_DIALOG").observe(viewLifecycleOwner) {
            if (isMyBridge(it)) showLongVipDialog(childFragmentManager, curPageReportData)
        }
        LiveEventBus.get<JsShowPageNameBean>("BUS_WEB_SHOW_PAGE_NAME").observe(viewLifecycleOwner) {
            // A missing page name falls back to 0.
            if (isMyBridge(it.jsBridgeInterface)) webContentType = it.showPageName?.nameType ?: 0
        }
        LiveEventBus.get<JsOpenLinkBean>("BUS_KEY_OPEN_URL").observe(viewLifecycleOwner) {
            if (!isMyBridge(it.jsBridgeInterface)) return@observe
            val link = it.params?.link
            if (!link.isNullOrBlank()) {
                // Stored before the check starts; blank links are ignored.
                mCheckUrl = link
                mDynamicViewModel.checkLink(2, link)
            }
        }
        LiveEventBus.get<JsParamsInfoBean>("BUS_WEB_JUMP_COMMON_LINK").observe(viewLifecycleOwner) {
            if (!isMyBridge(it.jsBridgeInterface)) return@observe
            it.paramsInfo?.url?.let { url -> WebFragmentOpenUrlAction(this, url).invoke() }
        }
        LiveEventBus.get<JsParamsInfoBean>("BUS_WEB_GO_PERSONAL_PAGE").observe(viewLifecycleOwner) {
            if (!isMyBridge(it.jsBridgeInterface)) return@observe
            val uid = it.paramsInfo?.uid
            if (!uid.isNullOrBlank()) {
                // A blank uid does nothing; the server id may be null.
                navigateToUserHome(uid, it.paramsInfo?.server_id, curPageReportData)
            }
        }
        LiveEventBus.get<JSBridgeInterface>("BUS_WEB_GO_PERSONAL_INFO").observe(viewLifecycleOwner) {
            if (isMyBridge(it)) PersonalInfoActivity.start(this, requireContext(), curPageReportData)
        }
        LiveEventBus.get<JsParamsInfoBean>("BUS_WEB_GO_DYNAMIC_LIKES_LIST").observe(viewLifecycleOwner) {
            if (!isMyBridge(it.jsBridgeInterface)) return@observe
            val dynamicId = it.paramsInfo?.dynamicId
            if (!dynamicId.isNullOrBlank()) {
                DynamicLikedFragment.openLikedList(
                    requireActivity(), dynamicId, it.paramsInfo?.publishType, curPageReportData
                )
            }
        }
        LiveEventBus.get<JsOpenInExternalBrowser>("BUS_WEB_OPEN_EXTERNAL_BROWSER").observe(viewLifecycleOwner) {
            if (!isMyBridge(it.jsBridgeInterface)) return@observe
            // A blank URL is ignored, and a failure to start the browser is dropped by
            // runCatching.
            it.openInExternalBrowser?.url?.takeIf { url -> url.isNotBlank() }?.let { url ->
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
        }
        LiveEventBus.get<JsOpenAppBean>("BUS_WEB_OPEN_APP").observe(viewLifecycleOwner) {
            if (!isMyBridge(it.jsBridgeInterface)) return@observe
            it.openAppBean?.let { bean ->
                openOrDownloadApk(bean.packageNames, bean.url, bean.game_skip_package, bean.game_skip_url)
            }
        }
        LiveEventBus.get<JsOpenAdBean>("BUS_WEB_OPEN_AD_VIDEO").observe(viewLifecycleOwner) {
            if (isMyBridge(it.jsBridgeInterface)) it.openAdBean?.let { bean -> openAd(bean.type, bean.params) }
        }
        LiveEventBus.get<JsOpenAdBean>("BUS_WEB_OPEN_AD_BANNER").observe(viewLifecycleOwner) {
            if (!isMyBridge(it.jsBridgeInterface)) return@observe
            showAdInContainer(
                mDatabind.flAdBanner,
                it.openAdBean?.params?.toMutableMap() ?: mutableMapOf(),
                WebFragmentAdBannerClosedAction(this),
                WebFragmentAdTrackingHandler
            )
        }
        LiveEventBus.get<JsBindGameBean>("BUS_TO_BIND_GAME").observe(viewLifecycleOwner) {
            if (!isMyBridge(it.jsBridgeInterface)) return@observe
            // Kept for when the game list result arrives through getGameListResult.
            mBindGameParams = it.bindGameParams
            mGameViewModel.getGameList()
        }
        LiveEventBus.get<JsOpenCommentPanelBean>("BUS_WEB_OPEN_COMMENT_PANEL").observe(viewLifecycleOwner) {
            if (isMyBridge(it.jsBridgeInterface)) openCommentPanel(it)
        }
        LiveEventBus.get<JsOpenGiftBagBean>("BUS_WEB_OPEN_GIFT_BAG").observe(viewLifecycleOwner) {
            if (isMyBridge(it.jsBridgeInterface)) openGiftBag(it)
        }
        LiveEventBus.get<JsShareWebCardBeanBean>("BUS_WEB_SHARE_WEB_CARD").observe(viewLifecycleOwner) {
            if (isMyBridge(it.jsBridgeInterface)) shareWebCard(it)
        }
        LiveEventBus.get<JsChooseMediaParams>("BUS_WEB_CHOOSE_MEDIA").observe(viewLifecycleOwner) {
            if (isMyBridge(it.jsBridgeInterface)) chooseMedia(it)
        }
        // Not filtered by bridge: the helper was given this fragment's bridge getter and handles
        // requests and results itself.
        LiveEventBus.get<JsVoteModule>("BUS_JS_VOTE_MODULE").observe(viewLifecycleOwner) {
            mVoteBridgeHelper.handleVoteRequest(it, activity)
        }
        LiveEventBus.get<VoteModule>("BUS_REFRESH_VOTE_MODULE_CALLBACK").observe(viewLifecycleOwner) {
            mVoteBridgeHelper.dispatchVoteResult(it)
        }
        LiveEventBus.get<JsCheckPermissionParams>("BUS_WEB_CHECK_PERMISSION").observe(viewLifecycleOwner) {
            if (isMyBridge(it.jsBridgeInterface)) checkPermission(it)
        }
    }

    /**
     * Type 2 is the stay-task interstitial; other types are shown through the ad disclaimer. A
     * reward video is skipped for a VIP with ad-free uses left, which spends one instead.
     */
    private fun openAd(type: Int?, params: Map<String, String>?) {
        // A mutable copy; null params give an empty map.
        val options = params?.toMutableMap() ?: mutableMapOf()
        when (type) {
            2 -> showStayTaskAd(options, WebFragmentStayTaskListener(this))
            else -> {
                // A null type counts as 1, the reward video. Example: type null with VIP ad-free
                // uses left calls vipAdFree with the page's circle_id and module (0 if missing or
                // not a number), and no ad is shown.
                val adType = type ?: 1
                if (adType == 1 && GApp.hasVipAdFree()) {
                    mViewModel.vipAdFree(options["circle_id"], options["module"]?.toIntOrNull() ?: 0)
                } else {
                    showAdWithDisclaimer(adType, options)
                }
            }
        }
    }

    private fun openCommentPanel(bean: JsOpenCommentPanelBean) {
        val panel = bean.openCommentPanelBean ?: return
        val dialog = LongDynamicCommentDlg.newInstance(
            panel.dynamicId, false, panel.autoFocusInput, panel.commentId
        )
        dialog.mOnDialogFragmentDismiss = WebFragmentCommentPanelHiddenAction(this)
        dialog.show(childFragmentManager, "webCommentPanel")
        // The page is told the panel is visible as soon as it is shown.
        mJSBridgeInterface?.triggerJSEvent(
            "onCommentPanelChange",
            ConversionEntityUtils.buildJsonString("visible" to true),
        )
    }

    private fun openGiftBag(bean: JsOpenGiftBagBean) {
        val gift = bean.openGiftBagBean ?: return
        val userId = gift.user_id
        // Without a recipient no dialog is shown.
        if (userId.isNullOrBlank()) return
        funAfterLogin {
            val dialog = SendGiftsDialogFragment.newInstance(
                userId,
                GiftWay.GUARD.value,
                serverID = gift.server_id,
                defaultSelectGiftType = if (gift.openBag == true) {
                    GiftBelongType.GIFT_BELONG_TYPE_BAG.value
                } else {
                    GiftBelongType.GIFT_BELONG_TYPE_STORE.value
                }
            )
            dialog.mSendSuccessListener = WebFragmentGiftSelectedHandler(this)
            dialog.show(childFragmentManager, "webGift")
        }
    }

    /**
     * The share sheet for a card the page describes. When the card carries a dynamic, the sheet's
     * "more" actions act on it and their results reach the page through triggerOnShared.
     */
    private fun shareWebCard(bean: JsShareWebCardBeanBean) {
        val card = bean.shareWebCardBean ?: return
        // The card's dynamic comes as a JSON string; blank or unparsable text gives null.
        mDynamicDetail = card.activityDetail?.takeIf { it.isNotBlank() }?.let {
            runCatching { GsonUtils.fromJson(it, ActivityV1::class.java) }.getOrNull()
        }
        // Read now so the comment manage dialog can start from it.
        mCommentPermission = mDynamicDetail?.comment_permission
        val shareData = InviteLinkBean(
            link = card.shareUrl,
            title = card.title,
            desc = card.content,
            avatar = card.icon,
            externalContent = card.externalContent,
            shareContentType = InviteLinkBean.SHARE_CONTENT_WEB_CARD,
            mServerID = card.serverId ?: "",
            channelIds = card.channelIds,
            sharePlatformTypes = card.shareTypes,
            tdReportStr = card.trackData,
        ).apply {
            isSharePic = card.isSharePic == true
            fenberexUrl = card.fenberexUrl ?: ""
            contentType = card.contentType
            previousPageData = curPageReportData
            // Only with a dynamic are the id and the more actions filled in.
            mDynamicDetail?.let { detail ->
                id = detail.activity_id ?: ""
                mDynamicMore = buildDynamicMore(detail)
            }
        }
        val dialog = ShareBottomDialog.newInstance(shareData)
        dialog.setWebCardListener(WebFragmentSharedCallback(this))
        dialog.setWebPicUrlListener(WebFragmentSharePictureAction(this))
        dialog.setOnDynamicMoreListener(mDynamicMoreListener)
        dialog.mOnDialogFragmentDismiss = WebFragmentClearDynamicDetail(this)
        // Held so the more actions can dismiss the sheet before opening their own screens.
        mShareBottomDialog = dialog
        dialog.show(childFragmentManager, "webShare")
    }

    /** The capsule menu's share: the page itself as a web card. */
    private fun shareCurrentPage() {
        // Prefers the URL now shown, which may differ from the one first loaded; with neither,
        // nothing is shared.
        val url = mDatabind.webView.url ?: mUrl ?: return
        val shareData = InviteLinkBean(
            link = url,
            title = mDatabind.webView.title ?: mTitle,
            shareContentType = InviteLinkBean.SHARE_CONTENT_WEB_CARD,
        )
        ShareBottomDialog.newInstance(shareData).apply {
            setWebCardListener(WebFragmentSharedCallback(this@WebFragment))
        }.show(childFragmentManager, "webShare")
    }

    /**
     * The toggle callbacks only update the local mDynamicDetail; the rest open a dialog or screen
     * or start a request, most after dismissing the sheet.
     */
    private val mDynamicMoreListener = object : ShareBottomDialog.OnDynamicMoreListener {
        override fun onModify() {
            mShareBottomDialog?.dismiss()
            PublishFragmentHelper.navigateToEditDynamic(activity, mDynamicDetail, mDynamicDetail?.publish_type)
        }

        override fun onReport() {
            mDynamicDetail?.activity_id?.let {
                CircleReportReasonFragment.openReportReason(
                    requireActivity(), it, ReportObjectType.REPORT_TRENDS.value,
                    serverId = mDynamicDetail?.server_id
                )
            }
            mShareBottomDialog?.dismiss()
        }

        override fun onTopping(isTopping: Boolean) {
            mDynamicDetail?.is_top = isTopping
        }

        override fun onQuintessence(isQuintessence: Boolean) {
            mDynamicDetail?.is_essence = isQuintessence
        }

        override fun onModifyBelongs() {
            mShareBottomDialog?.dismiss()
            mDynamicDetail?.server_id?.let {
                // The result arrives through circleChannelBaseResult.
                mDynamicCircleViewModel.getCircleChannels(it, true, CircleChannelBiz.BIZ_CAN_MODIFY_CHANNEL.biz, true)
            }
        }

        override fun onPush(isPush: Boolean) {
            mDynamicDetail?.is_push = isPush
        }

        override fun onSetVisibility() {
            mShareBottomDialog?.dismiss()
            // Built once and reused; its listener reads mDynamicDetail when a choice is made, so
            // it acts on whichever dynamic is current then.
            val dialog = mSetDynamicVisibilityDlg ?: SetDynamicVisibilityDlg(requireContext()).also {
                it.setOnVisibleListener(object : SetDynamicVisibilityDlg.OnVisibleListener {
                    override fun onVisibleTypeChanged(visibleType: Int) {
                        mDynamicDetail?.activity_id?.let { id ->
                            mTempVisibleType = visibleType
                            // No request is sent when the dynamic has no id.
                            mDynamicViewModel.setDynamicVisible(id, visibleType)
                        }
                        mSetDynamicVisibilityDlg?.dismiss()
                    }
                })
                mSetDynamicVisibilityDlg = it
            }
            dialog.show()
            // Set after show, from the dynamic's current visibility, or public when unknown.
            dialog.setVisibleType(mDynamicDetail?.visible ?: DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value)
        }

        override fun onRecommend(isRecommend: Boolean) {
            mDynamicDetail?.is_recommend = isRecommend
        }

        override fun onCommentManage() {
            val dialog = CommentManageDlgFragment(mCommentPermission)
            dialog.setOnSelectListener(WebFragmentCommentPermissionListener(this@WebFragment))
            dialog.show(childFragmentManager, "commentManageDlg")
        }

        override fun onDelete() {
            mShareBottomDialog?.dismiss()
            // Built once, like the visibility dialog; confirm deletes the dynamic current at that
            // moment, and the result arrives through deleteDynamicResult.
            val dialog = mDynamicDeleteDlg ?: DynamicDeleteDlg(requireActivity()).also {
                it.setOnDeleteListener(object : DynamicDeleteDlg.OnDeleteListener {
                    override fun onGotIt() {
                        mDynamicDeleteDlg?.dismiss()
                    }

                    override fun onConfirm() {
                        mDynamicDetail?.activity_id?.let { id -> mDynamicViewModel.deleteDynamic(id) }
                        mDynamicDeleteDlg?.dismiss()
                    }
                })
                mDynamicDeleteDlg = it
            }
            dialog.show()
        }
    }

    /**
     * Tells the page the result of a share or of a "more" action on its dynamic.
     */
    fun triggerOnShared(json: String) {
        mJSBridgeInterface?.triggerJSEvent("onShared", json)
    }

    /**
     * Picks images (or one video when the page asks for video) and hands their local paths to the
     * page's completion event.
     */
    private fun chooseMedia(params: JsChooseMediaParams) {
        // The picker needs a live activity; the result goes through the bridge carried by the
        // event.
        val activity = activity ?: return
        val choose = params.chooseMediaParams ?: return
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                val files = JSONArray()
                // Each file gives path (availablePath, else path), mimeType, width and height; two
                // images give a files array of two such objects.
                result?.forEach {
                    files.put(
                        JSONObject()
                            .put("path", it.availablePath ?: it.path)
                            .put("mimeType", it.mimeType)
                            .put("width", it.width)
                            .put("height", it.height)
                    )
                }
                // The event name comes from the page; when it is blank or missing the result is
                // dropped, and a cancel sends nothing.
                choose.complated?.takeIf { it.isNotBlank() }?.let {
                    params.jsBridgeInterface?.triggerJSEvent(it, JSONObject().put("files", files).toString())
                }
            }

            override fun onCancel() {}
        }
        // One video only when mediaType is exactly video; anything else, null included, picks
        // images.
        if (choose.mediaType == "video") {
            PictureSelectorUtil.pickSingleVideo(activity, null, listener)
        } else {
            // The count defaults to 1.
            PictureSelectorUtil.pickImages(activity, choose.count ?: 1, null, listener)
        }
    }

    private fun checkPermission(params: JsCheckPermissionParams) {
        val name = params.checkPermissionParams?.permission
        val perms = when (name) {
            // Android 13 and later ask for the media-images permission in place of the storage
            // pair.
            CheckPermissionName.STORAGE -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            CheckPermissionName.LOCATION -> arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
            CheckPermissionName.CAMERA -> arrayOf(Manifest.permission.CAMERA)
            CheckPermissionName.MICROPHONE -> arrayOf(Manifest.permission.RECORD_AUDIO)
            CheckPermissionName.NOTIFICATION -> {
                // Notifications are switched on in the system settings, not requested here.
                val enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                resolveCheckPermission(params.requestId, if (enabled) "granted" else "denied", name)
                return
            }
            else -> {
                // Unknown names are answered denied at once, without asking.
                resolveCheckPermission(params.requestId, "denied", name)
                return
            }
        }
        // The rest go through the queue, so a request made while another is open waits its turn.
        enqueuePermission(WebPermissionRequest(params.requestId, name, perms, false))
    }

    private fun enqueuePermission(request: WebPermissionRequest) {
        permissionQueue.add(request)
        drainPermissionQueue()
    }

    /**
     * Starts the next queued request unless one is already being asked.
     */
    fun drainPermissionQueue() {
        if (permReqInflight) return
        // With nothing queued the flag stays false; the result handler is given the item and this
        // fragment.
        val next = permissionQueue.poll() ?: return
        permReqInflight = true
        EasyPermission.build()
            .mRequestCode(PERMISSION_REQUEST_CODE)
            .mPerms(*next.perms)
            .mResult(WebFragmentDrainPermissionResult(next, this))
            .requestPermission()
    }

    fun resolveCheckPermission(requestId: String?, status: String, permissionName: String?) {
        // Answers the page's call with the same requestId, as JSON with the permission name and a
        // status of granted or denied.
        mJSBridgeInterface?.resolveAsyncResult(
            requestId,
            ConversionEntityUtils.buildJsonString("permission" to permissionName, "status" to status)
        )
    }

    fun grantPendingWebPermission() {
        // Grants all the resources the oldest pending request asked for; with none pending nothing
        // happens.
        pendingPermissionRequests.poll()?.let { it.grant(it.resources) }
    }

    fun denyPendingWebPermission() {
        pendingPermissionRequests.poll()?.deny()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A cancelled or empty result sends null; only data.data is read.
            val uri = if (resultCode == Activity.RESULT_OK) data?.data else null
            mFilePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
            mFilePathCallback = null
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // While hidden, back is left to whatever is shown on top.
        mBackCallback.isEnabled = !hidden
    }

    override fun resetStatusBar() {
        // Only the title-bar type resets the status bar; the other types leave it as it is.
        if (mWebType == 1) super.resetStatusBar()
    }

    override fun onDestroyView() {
        // A waiting chooser is answered null so the WebView is not left waiting for it.
        mFilePathCallback?.onReceiveValue(null)
        mFilePathCallback = null
        // Every pending WebView request is denied before the WebView goes away.
        while (pendingPermissionRequests.isNotEmpty()) denyPendingWebPermission()
        mVoteBridgeHelper.clearPendingRequests()
        // The bridge is reset and detached before the WebView is destroyed.
        mJSBridgeInterface?.reset()
        mJSBridgeInterface?.detachWebView()
        mDatabind.webView.apply {
            stopLoading()
            removeJavascriptInterface(JS_BRIDGE_NAME)
            // super runs last, since the steps above still use mDatabind.
            destroy()
        }
        super.onDestroyView()
    }

    companion object {
        const val keyWebTitle = "KEY_WEB_TITLE"
        const val keyWebUrl = "KEY_WEB_URL"
        const val keyWebType = "KEY_WEB_TYPE"
        const val keyExt = "KEY_EXT"
        const val keyWebPop = "KEY_WEB_POP"
        const val keyDealWebBack = "KEY_DEAL_WEB_BACK"

        /** The name H5 reaches the bridge by: window.JSBridge.call(message). */
        const val JS_BRIDGE_NAME = "JSBridge"
        private const val PERMISSION_REQUEST_CODE = 2301

        /**
         * A web page hosted as a tab page (sourceType is passed as KEY_FROM, pageType tells the
         * host, e.g. 2 for the circle tabs).
         */
        fun newInstance(
            url: String?,
            title: String?,
            type: Int = 1,
            sourceType: Int = -1,
            pageType: Int = 0,
        ): WebFragment {
            // No ext or back-handling argument is set, so back is left to the host.
            return WebFragment().apply {
                arguments = bundleOf(
                    keyWebUrl to url,
                    keyWebTitle to title,
                    keyWebType to type,
                    "KEY_FROM" to sourceType,
                    "KEY_PAGE_TYPE" to pageType,
                )
            }
        }
    }
}
