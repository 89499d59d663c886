/*
 * Runs the launch screen. It gates entry on privacy consent, fetches app config and a splash-ad
 * list, and may wait for OpenInstall install parameters before navigating at most once to the
 * home, circle-selection or login screen. Navigation comes either through dealSelectJump or
 * directly from an ad. dealSelectJump waits until the config, the ad result, the minimum display
 * delay and any OpenInstall fetch have all completed. The direct ad routes are the countdown, the
 * skip button, a click or an SDK callback. Once an own ad is shown or an SDK ad is loading, the
 * gate stops navigating and the ad path owns the exit, while jumpDone lets only the first caller
 * of selectJumpImmediately navigate and finish.
 */
package com.galrodex.zaldador.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ad.VideoAdHelper
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.constant.PlatformConstant
import com.galrodex.zaldador.databinding.ActivityWelcomeBinding
import com.galrodex.zaldador.ext.clearLoginInfo
import com.galrodex.zaldador.ext.findInstalledPackage
import com.galrodex.zaldador.ext.formatToday
import com.galrodex.zaldador.ext.getSplashAdPlatformToday
import com.galrodex.zaldador.ext.initPrivacySdks
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.ext.isNotGameSearchScheme
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.needOpenInstallParams
import com.galrodex.zaldador.ext.parseSchemeUri
import com.galrodex.zaldador.ext.preloadImage
import com.galrodex.zaldador.ext.reportAdButtonClick
import com.galrodex.zaldador.ext.reportAdClick
import com.galrodex.zaldador.ext.reportAdExposure
import com.galrodex.zaldador.ext.reportPageShow
import com.galrodex.zaldador.ext.saveSplashAdShown
import com.galrodex.zaldador.ext.trimUserSource
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.ui.loginRegister.SelectGameCircleActivity
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.QCloudManager
import com.galrodex.zaldador.util.screenOnAds.GSYVideoGLViewCustomRender4
import com.galrodex.zaldador.util.screenOnAds.ScreenOnAdsManager
import com.galrodex.zaldador.util.screenOnAds.SplashDataManager
import com.galrodex.zaldador.util.screenOnAds.SplashVideoCacheManager
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.zaldador.widget.dialog.UserPrivacyProtocolDialogFragment
import com.galrodex.model.bean.AdMaterial
import com.galrodex.model.bean.AdMaterialType
import com.galrodex.model.bean.ScreenOnAdBean
import com.galrodex.model.bean.ScreenOnAdListBean
import com.galrodex.model.bean.SkipAdConfig
import com.galrodex.model.bean.local.ScreenOnAdShowTimeBean
import com.galrodex.model.bean.local.SplashAdPlatform
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.DkLogUtils
import com.fm.openinstall.OpenInstall
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.render.effect.GaussianBlurEffect
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.velrilio.sdk.WindMillError
import com.velrilio.sdk.models.AdInfo
import com.velrilio.sdk.splash.WMSplashAd
import com.velrilio.sdk.splash.WMSplashAdListener
import com.velrilio.sdk.splash.WMSplashAdRequest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class WelcomeActivity: BaseActivity<CircleAppViewModel, ActivityWelcomeBinding>(){
    private val SPLASH_AD = "SPLASH_AD"
    /**
     * Delay in milliseconds before staticMaxShowTimeOut is set. Until then dealSelectJump cannot
     * navigate, so the screen stays visible at least this long even if config and ads arrive
     * sooner.
     */
    private val staticMaxShowTime = 500L
    /**
     * While true, dealSelectJump returns without navigating, so the countdown, skip, an ad click
     * or a video play error must end the screen instead.
     */
    private var hadShowScreenOnAd = false// 是否展示了开屏广告
    /**
     * Set before the SDK ad is requested, so from then on only the SDK listener callbacks lead to
     * navigation.
     */
    private var hadLoadSdkAd = false// 是否加载第三方开屏广告
    private var adTimer: CountDownTimer? = null
    /**
     * Last millisecond value reported by onTick. continueScreenOnAdTimer restarts the countdown
     * from it after the timer was cancelled for an ad click.
     */
    private var adTimerRemaining = 0L
    /**
     * Set when an installed app is launched from an ad click, so the activity-result callback
     * knows to resume the countdown. It is cleared after the countdown resumes.
     */
    private var isPauseTimerOnOpenApp = false
    /**
     * Registered in initView before the activity starts. openApk launches through it, so returning
     * from the other app triggers the registered callback.
     */
    private lateinit var startActivityResultLauncher: ActivityResultLauncher<Intent>
    // openInstall 参数拉取
    @Volatile
    private var openInstallDone = false      // 是否完成openinstall拉取
    /**
     * Read by dealSelectJump; when false, the OpenInstall condition counts as already met.
     */
    @Volatile
    private var openInstallNeeded = false    // 是否需要等待openinstall完成
    /**
     * Incremented before each attempt, so it also sets that attempt's delay; see
     * getOpenInstallParams.
     */
    private var openInstallRetryTimes = 0    // 重试次数
    /**
     * Three-second fallback that marks OpenInstall done if no answer arrives; cancelled in
     * onDestroy.
     */
    private var openInstallTimeoutJob: Job? = null
    // 保证只跳转一次
    private val jumpDone = AtomicBoolean(false)

    /**
     * This flag and getAdResult are set after each response whether it succeeded or failed, so a
     * failed request never blocks navigation.
     */
    private var getConfigResult = false //是否获取app基础配置结果
    private var getAdResult = false //是否获取开屏广告配置结果
    /**
     * Set only by staticMaxShowTimeAction.
     */
    private var staticMaxShowTimeOut = false //最大显示超时
    /**
     * These three are captured in initView before playVideo can change the global GSYVideoType and
     * mute settings. restoreGSYGlobalSettings writes them back in onDestroy.
     */
    private var originalGSYRenderType: Int? = null
    private var originalGSYShowType: Int? = null
    private var originalGSYMute: Boolean? = null  // 保存原始GSY全局静音状态
    /**
     * Holds the SDK splash ad created in showSdkSplashAd; the listener shows it into rlRoot once
     * it has loaded.
     */
    private var mWindSplashAD: WMSplashAd? = null

    override fun layoutId(): Int = R.layout.activity_welcome

    /**
     * Two paths converge on setSingleLogic. With consent already stored, a logged-out user without
     * a visitor token first requests one, and the observer calls setSingleLogic on success or
     * failure; everyone else calls it directly. Without consent, the dialog's agree button runs
     * SDK init, image preload and the consent save first, then takes the same branch. OpenInstall
     * init follows on both paths, so it only runs after consent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Keeps the launch intent in GApp only when isNotGameSearchScheme() returns false and the
        // user is not logged in.
        if (!intent.isNotGameSearchScheme() && !isLoggedIn()) {
            GApp.schemeIntent = intent
        }

        // 保存原始GSY全局设置，onDestroy时恢复
        originalGSYRenderType = GSYVideoType.getRenderType()
        originalGSYShowType = GSYVideoType.getShowType()
        originalGSYMute = GSYVideoManager.instance().isNeedMute

        // 注册打开其他应用的返回回调
        startActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only resumes the countdown when the return follows an app launch from an ad click;
            // other results leave it alone.
            if (isPauseTimerOnOpenApp){
                // 从其他应用返回，继续计时
                continueScreenOnAdTimer()
                isPauseTimerOnOpenApp = false
            }
        }
        // 开屏时清除升级相关的版本信息缓存
        CacheUtil.saveNewestVersionInfo(null)

        GApp.is_app_init = true//app启动已初始化
        if (CacheUtil.isPrivacyAgreed()) { //用户已同意隐私协议
            if (!isLogined() && TextUtils.isEmpty(CacheUtil.getVisitorToken())) {//未登录 未获取过访客token
                mViewModel.getGenerateVisitorToken()
            }else {
                // 直接显示界面
                setSingleLogic()
            }
            //初始化openInstall
            initOpenInstall()
        }else{
            //用户未同意隐私协议 dialog显示
            val userPrivacyProtocolDialogFragment = UserPrivacyProtocolDialogFragment()
            userPrivacyProtocolDialogFragment.setTitle("欢迎来到梦游社")
            userPrivacyProtocolDialogFragment.setLeftBtnTxt("不同意")
            userPrivacyProtocolDialogFragment.setRightBtnTxt("同意")
            userPrivacyProtocolDialogFragment.setCanceledOnTouchOutside(false)
            userPrivacyProtocolDialogFragment.setCancelable(false)
            // Declining finishes the activity; on this path no SDK, config or ad request has been
            // made.
            userPrivacyProtocolDialogFragment.setCancelCallBack {
                finish()
                userPrivacyProtocolDialogFragment.dismiss()
            }
            // Order matters here: SDKs are initialised and consent is saved before the token or
            // config requests and OpenInstall init run.
            userPrivacyProtocolDialogFragment.setSureCallBack {
                //同意后的回调
                //sdk 初始化
                initPrivacySdks(this)
                //预加载
                mViewModel.getServerPreloadImages()
                CacheUtil.setPrivacyAgreed(true)
                if (!isLogined() && TextUtils.isEmpty(CacheUtil.getVisitorToken())) {//未登录 未获取过访客token
                    mViewModel.getGenerateVisitorToken()
                }else {
                    // 首次同意隐私：直接设置和正常启动一样的逻辑
                    setSingleLogic()
                }
                //初始化openInstall
                initOpenInstall()
                userPrivacyProtocolDialogFragment.dismiss()
            }
            userPrivacyProtocolDialogFragment.show(supportFragmentManager, "agreementDialog")
        }
    }

    /**
     * Every finish, including the one at the end of selectJumpImmediately, suppresses the exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
    }

    /**
     * canJumpImmediately works as a handshake with jumpWhenCanClick. For example, the SDK ad is
     * clicked, onPause sets the flag false, and onSplashClosed arrives while paused and only sets
     * it true; this onResume then sees true and navigates. On the very first resume the flag is
     * false, so nothing jumps and it simply becomes true.
     */
    override fun onResume() {
        super.onResume()
        mDatabind.videoPlayer.onVideoResume()
        if (canJumpImmediately) {
            jumpWhenCanClick()
        }
        canJumpImmediately = true
    }

    /**
     * Clearing the flag defers any SDK close that arrives while in the background until the next
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        mDatabind.videoPlayer.onVideoPause()
        canJumpImmediately = false
    }

    /**
     * Stops every pending trigger (countdown, minimum-delay runnable, preload job, OpenInstall
     * timeout), so none can navigate after destruction. It also restores the global video settings
     * before releasing the players.
     */
    override fun onDestroy() {
        cancelScreenOnAdTimer() // 取消开屏广告的计时任务
        mDatabind.rlWelcome?.removeCallbacks(staticMaxShowTimeAction) // 移除带Runnable的延迟任务
        // 恢复原始GSY全局设置
        restoreGSYGlobalSettings()
        mPreloadJob?.cancel() // 取消视频缓存协程
        openInstallTimeoutJob?.cancel()
        // 释放GSYVideoPlayer
        GSYVideoManager.releaseAllVideos()
        mDatabind.videoPlayer.release()
        super.onDestroy()
    }

    /**
     * A successful load shows the ad at once into rlRoot and records the SDK platform. Failure to
     * load or present navigates directly. Close goes through jumpWhenCanClick, so it does not
     * navigate while the activity is paused.
     */
    private val splashAdListener = object : WMSplashAdListener {
        override fun onSplashAdSuccessLoad(placementId: String?) {
            DkLogUtils.info(SPLASH_AD, "Tobid_开屏广告成功加载, placementId = $placementId")
            //加载 广告有数据 展示广告
            mWindSplashAD?.showAd(mDatabind.rlRoot)
            saveSplashAdShown(SplashAdPlatform.TYPE_SDK_AD.type) // 记录SDK开屏广告展示
        }

        override fun onSplashAdFailToLoad(error: WindMillError?, placementId: String?) {
            DkLogUtils.error(SPLASH_AD, "Tobid_开屏广告加载失败, error = $error, placementId = $placementId")
            selectJumpImmediately()//加载失败
        }

        override fun onSplashAdSuccessPresent(adInfo: AdInfo?) {
            DkLogUtils.info(SPLASH_AD, "Tobid_开屏广告成功展示, adInfo = $adInfo")
        }

        override fun onSplashAdClicked(adInfo: AdInfo?) {
            DkLogUtils.info(SPLASH_AD, "Tobid_开屏广告点击, adInfo = $adInfo")
        }

        override fun onSplashClosed(adInfo: AdInfo?) {
            DkLogUtils.info(SPLASH_AD, "Tobid_开屏广告关闭, adInfo = $adInfo")
            jumpWhenCanClick()// 可跳转时跳转，否则等待下次恢复
        }

        override fun onSplashAdFailToPresent(error: WindMillError?, placementId: String?) {
            selectJumpImmediately()//展示失败
            DkLogUtils.error(SPLASH_AD, "Tobid_开屏广告展示失败, error = $error, placementId = $placementId")
        }
    }

    /**
     * Marks the minimum delay as passed and re-runs the gate, which navigates only if the other
     * conditions already hold.
     */
    private val staticMaxShowTimeAction = Runnable {
        // 开屏最大时间
        staticMaxShowTimeOut = true
        dealSelectJump()
    }

    /**
     * 配置、广告、最大显示时间、openInstall 都完成且未展示广告时跳转
     */
    private fun dealSelectJump() {
        // Each condition calls this when it completes (config observer, ad observer, delay
        // runnable, OpenInstall result or timeout), so whichever finishes last triggers
        // navigation. Example: config arrives at 200 ms, ads at 300 ms and the delay ends at 500
        // ms with no OpenInstall needed; the runnable's call is the one that jumps.
        if (hadShowScreenOnAd) return
        if (hadLoadSdkAd) return
        // When not needed, the condition is already met; when needed, it waits for a result,
        // exhausted retries or the 3-second timeout.
        val openInstallReady = !openInstallNeeded || openInstallDone
        if (getConfigResult && getAdResult && staticMaxShowTimeOut && openInstallReady) {
            selectJumpImmediately()
        }
    }

    /**
     * Navigates now if the activity is resumed; otherwise it records the request so the next
     * onResume performs it.
     */
    private fun jumpWhenCanClick() {
        if (canJumpImmediately) {
            selectJumpImmediately()
        } else {
            canJumpImmediately = true
        }
    }

    /**
     * 初始化openInstall，需要时拉取参数并设置超时
     */
    private fun initOpenInstall() {
        // Init runs on every consented start, but parameters are fetched only when
        // needOpenInstallParams() returns true.
        OpenInstall.init(this)
        if (needOpenInstallParams()) {
            openInstallNeeded = true
            getOpenInstallParams()
            // Marks the fetch done after 3000 ms if no result has arrived, so a slow or retrying
            // fetch cannot hold the screen longer than that.
            openInstallTimeoutJob = lifecycleScope.launch {
                delay(3000L)
                if (!openInstallDone) {
                    openInstallDone = true
                    dealSelectJump()
                }
            }
        } else {
            openInstallNeeded = false
        }
    }

    /**
     * 拉取openInstall安装参数，失败可重试时延迟重试
     */
    private fun getOpenInstallParams() {
        // Each attempt first waits retryTimes × 500 ms: 500, 1000, 1500, then 2000 ms for the
        // fourth. A retryable error retries while the counter is at most 3, so up to four attempts
        // run, and an error on the fourth falls to the final branch. With the 3-second timeout
        // running in parallel, dealSelectJump may already have acted before later attempts finish.
        openInstallRetryTimes++
        lifecycleScope.launch {
            delay(openInstallRetryTimes * 500L)
            OpenInstall.getInstall { appData, error ->
                if (error != null && error.shouldRetry() && openInstallRetryTimes <= 3) {
                    getOpenInstallParams()
                } else if (error == null) {
                    val data = appData?.data
                    if (!data.isNullOrEmpty()) {
                        try {
                            // Reads the key from the JSON payload; an empty value is treated as
                            // absent.
                            val scheme = JSONObject(data).optString(HomeActivity.openInstallParamKey).takeIf { it.isNotEmpty() }
                            if (scheme != null) {
                                GApp.openInstallCircleCode = trimUserSource(scheme)
                                // selectJumpImmediately reads isQuickReg to choose the route, so
                                // the flag is only updated while no navigation has happened yet.
                                if (!jumpDone.get()) {
                                    GApp.isQuickReg = scheme.contains("_quickreg")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Success marks the fetch done whether or not the data was usable; a JSON
                    // parse error is only printed and still reaches this line.
                    openInstallDone = true
                    runOnUiThread { dealSelectJump() }
                } else {
                    // Reached for a non-retryable error or once retries are used up.
                    openInstallDone = true
                    DkLogUtils.warn("openInstall: WelcomeActivity retry times out")
                    runOnUiThread { dealSelectJump() }
                }
            }
        }
    }

    /**
     * 显示开屏界面并请求配置与广告
     */
    private fun setSingleLogic() {
        // 显示开屏主界面
        mDatabind.rlWelcome.show()
        // 设置最大显示时间
        mDatabind.rlWelcome.postDelayed(staticMaxShowTimeAction, staticMaxShowTime)

        //获取app基础配置
        mViewModel.getAppBaseInfo()
        //获取开屏广告
        mViewModel.getScreenOnAds()
    }

    /**
     * 开始首页页面
     */
    private var canJumpImmediately = false
    /**
     * The launch intent's data takes priority, so an ad's redirect Uri is only forwarded when the
     * app was not opened with a Uri. For logged-in users, the IM offline-push extra is copied
     * across when present.
     */
    private fun startHomeActivity(isLogin: Boolean, selfClickUri: Uri? = null) {
        // 跳转主页
        val homeIntent = Intent(this, HomeActivity::class.java)
        if (intent != null && intent.data != null) {
            homeIntent.data = intent.data //更新赋值
        } else if (selfClickUri != null) {
            homeIntent.data = selfClickUri //更新赋值
        }
        if (isLogin) {
            if (intent.hasExtra("IM_OFFLINE_PUSH_KEY")) {
                homeIntent.putExtra("IM_OFFLINE_PUSH_KEY", intent.getSerializableExtra("IM_OFFLINE_PUSH_KEY"))
            }
            LogUtils.i("PagePassKey.IM_OFFLINE_PUSH_KEY = ${intent.hasExtra("IM_OFFLINE_PUSH_KEY")} intent.data = ${intent.data}")
            LogUtils.i("PagePassKey.IM_OFFLINE_PUSH_KEY homeIntent.data = ${homeIntent.data} homeIntent = $homeIntent")
        }
        startActivity(homeIntent)
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
    }

    /**
     * Launches the package's default entry through the result launcher, so the callback registered
     * in initView runs when the user returns.
     */
    private fun openApk(packageName: String) {
        //创建Intent对象
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // 通过 Activity Result API 启动APP，返回时回调
        startActivityResultLauncher.launch(intent)
    }

    /**
     * The config and ad observers set their result flags after parseState whatever the outcome,
     * and then re-run the gate.
     */
    override fun createObserver() {

        mViewModel.appBaseInfoBeanResult.observe(this) {
            parseState(
                it,
                {
                    // These switches are hidden unless the server sends exactly true; a null
                    // enable_captcha counts as false.
                    GApp.isHideGameRecommend = it.game_recommend_status != true
                    GApp.isHideManhuaDrama = !it.short_video_status
                    GApp.isHideDiscoverMineGame = it.mini_game_status != true
                    GApp.isEnableCaptcha = it.enable_captcha ?: false
                    GApp.discoverMineGameUrl = it.mini_game_url
                    it.botton_navigation_bar?.let { navConfigs ->
                        GApp.instance.cacheBottomBarConfigs(navConfigs)
                    }
                },
                {

                }
            )
            getConfigResult = true
            dealSelectJump()
        }

        //获取访客token
        mViewModel.generateVisitorTokenResult.observe(this) {
            parseState(
                it,
                {
                    // Either outcome proceeds to the splash screen; only success stores the token,
                    // with null saved as an empty string.
                    CacheUtil.saveVisitorToken(it.visitor_token ?: "")
                    setSingleLogic()
                },
                {
                    setSingleLogic()
                }
            )
        }

        //批量预加载图片
        mViewModel.preloadImagesBeanBean.observe(this){
            parseState(
                it,
                {
                    it.urls?.let { it ->
                        DkLogUtils.debug("preloadImagesBeanBean downloadOnly: start")
                        for (url in it) {
                            preloadImage(url)
                        }
                    }
                },
                {}
            )
        }

        //获取开屏广告
        mViewModel.getScreenOnAdsResult.observe(this) {
            parseState(
                it,
                {
                    // 放进缓存数据
                    GApp.instance.cacheScreenAds(getAdMaterialUrlList(it.deliveries))
                    // 后台预加载视频开屏广告
                    val videoAdList = getAdVideoMaterialUrlList(it.deliveries)
                    for (videoUrl in videoAdList) {
                        preloadVideoInBackground(videoUrl)
                    }
                    // Today's locked platform wins. Without one, an own ad is chosen when the
                    // first delivery has a materials list, even an empty one, and
                    // saveSplashAdShown is called with the own-ad type; otherwise the SDK ad is
                    // used.
                    val splashAdPlatformToday = getSplashAdPlatformToday()
                    DkLogUtils.info(SPLASH_AD, "当天锁定开屏广告展示平台: $splashAdPlatformToday")
                    if (splashAdPlatformToday == SplashAdPlatform.TYPE_MYS_AD.type) {//今日使用自有
                        showMysSplashAd(it)
                    } else if (splashAdPlatformToday == SplashAdPlatform.TYPE_SDK_AD.type) {
                        showSdkSplashAd(it)
                    } else {//当天未锁定平台
                        // 有自有广告，则显示
                        val materials = it.deliveries?.getOrNull(0)?.materials
                        if (materials != null) {
                            // 记录自有开屏广告展示
                            saveSplashAdShown(SplashAdPlatform.TYPE_MYS_AD.type)
                            showMysSplashAd(it)
                        } else {
                            showSdkSplashAd(it)
                        }
                    }
                },
                {
                }
            )
            // Set whatever the result, so an ad failure does not block navigation.
            getAdResult = true
            dealSelectJump()
        }
    }

    /**
     * 获取开屏广告非视频素材地址列表
     */
    private fun getAdMaterialUrlList(deliveries: ArrayList<ScreenOnAdBean>?): ArrayList<String> {
        // Keeps each distinct content URL whose type is not video, including materials with no
        // type. Example: [image A, video V, image A] gives [A].
        val list = ArrayList<String>()
        deliveries?.forEach { deliveryBean ->
            deliveryBean.materials?.forEach {
                val content = it.content
                if (content != null && !list.contains(content)) {
                    val materialType = it.material_type
                    if (!(materialType != null && materialType == AdMaterialType.MATERIAL_VIDEO.type)) {
                        list += content
                    }
                }
            }
        }
        return list
    }

    /**
     * 获取开屏广告视频素材地址列表
     */
    private fun getAdVideoMaterialUrlList(deliveries: ArrayList<ScreenOnAdBean>?): ArrayList<String> {
        // Mirror of the image list, keeping only materials whose type is video, deduplicated. The
        // same example gives [V].
        val list = ArrayList<String>()
        deliveries?.forEach { deliveryBean ->
            deliveryBean.materials?.forEach {
                val content = it.content
                if (content != null && !list.contains(content)) {
                    val materialType = it.material_type
                    if (materialType != null && materialType == AdMaterialType.MATERIAL_VIDEO.type) {
                        list += content
                    }
                }
            }
        }
        return list
    }

    // 显示自有的开屏广告
    private fun showMysSplashAd(mysAd: ScreenOnAdListBean) {
        // Only the first delivery is used. A random material is shown only while push_frequency
        // exceeds today's local count for that ad id; with push_frequency 3 and 3 shows recorded,
        // nothing is shown. Missing fields default to 0. When nothing shows, hadShowScreenOnAd
        // stays false and dealSelectJump proceeds normally.
        val ad = mysAd.deliveries?.getOrNull(0)
        val adCountTime = ad?.countdown ?: 0L
        val adShowTimes = ad?.push_frequency ?: 0L
        val advertisingID = ad?.id ?: 0L
        val skipAdConfig = ad?.skip_ad ?: 0
        val localAdTimes = CacheUtil.getScreenOnAdShowTimesToday(advertisingID)
        val materialsList = ad?.materials
        if (adShowTimes > localAdTimes && !materialsList.isNullOrEmpty()) {
            val material = materialsList.random() // 随机取一张
            val content = material.content
            // A blank content URL ends here without showing anything.
            if (content == null || content.isBlank()) return
            val materialType = material.material_type
            val isStaticImg = materialType == AdMaterialType.MATERIAL_IMAGE.type || materialType == AdMaterialType.MATERIAL_GIF.type
            if (isStaticImg) {// 图片或者GIF类型
                // 优先从本地缓存加载图片
                val screenOnAdsManager = ScreenOnAdsManager()
                // The flag and ad elements are set only in the load-success callback, so a failed
                // load leaves the gate in charge.
                screenOnAdsManager.loadAdHitCache(material.content, mDatabind.ivScreenOnAd, {
                    hadShowScreenOnAd = true
                    setAdElements(material, skipAdConfig, advertisingID, adCountTime)
                },{
                })
            } else if (materialType == AdMaterialType.MATERIAL_VIDEO.type) {
                // 视频广告
                // 1. 初始化视频缓存管理器
                SplashVideoCacheManager.prepare(this)
                // 2. 新视频链接和旧链接不同时， 清除本地旧缓存
                if (SplashDataManager.getVideoUrl(this) != material.content) {
                    // A changed video URL discards the old cached file and stored data, then
                    // records the new URL, so isCacheValid below refers to the new video.
                    SplashVideoCacheManager.clearCache(this)
                    SplashDataManager.clearAll(this)
                    SplashDataManager.saveVideoUrl(this, material.content)
                }
                // 3. 设置全局显示比例为默认
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
                // 4. 判断是否有视频缓存，有缓存才播放
                val newestVideoUrl = SplashDataManager.getVideoUrl(this)
                // A video is played only from a valid cache. On a miss nothing is shown this
                // launch and the gate continues, while the preload started in the ad observer may
                // fill the cache.
                if (newestVideoUrl != null && SplashDataManager.isCacheValid(this)) {
                    DkLogUtils.info(SPLASH_AD, "视频命中缓存：" + newestVideoUrl)
                    hadShowScreenOnAd = true
                    setAdElements(material, skipAdConfig, advertisingID, adCountTime)
                    // 播放缓存视频
                    playVideo(newestVideoUrl)
                } else {
                    DkLogUtils.info(SPLASH_AD, "视频没命中缓存：" + newestVideoUrl)
                }
            }
        }
    }

    // 显示三方SDK的开屏广告
    private fun showSdkSplashAd(mysAd: ScreenOnAdListBean) {
        // Logged-out users, and responses whose ad_sdk_status is not 1, get no SDK ad, which
        // leaves navigation to the gate.
        if (!isLogined()) return
        if (mysAd.ad_sdk_status == 1) {
            // 初始化SDK开屏广告的位置标识符
            val placementId = PlatformConstant.oppoAppId
            val vipMemberLevel = mysAd.vip_member_level ?: 0
            VideoAdHelper.initPlacementCustomMap2(placementId, vipMemberLevel.toString(), CacheUtil.getHomeSelectServerId())
            // 为开屏广告请求设置参数
            val options = HashMap<String, Any>()
            val request = WMSplashAdRequest(PlatformConstant.oppoAppId, CacheUtil.getUid(), options)
            // Set before loadAdOnly, so dealSelectJump stops navigating from here on; the
            // listener's failure or close callbacks must end the screen.
            hadLoadSdkAd = true
            // 不自动隐藏广告
            request.setDisableAutoHideAd(true)
            mWindSplashAD = WMSplashAd(this, request)
            mWindSplashAD?.setSplashAdListener(splashAdListener)
            // 仅仅加载广告，不展示，成功之后立即show
            mWindSplashAD?.loadAdOnly()
        }
    }

    /**
     * 显示广告元素
     */
    private fun setAdElements(material: AdMaterial, skipAdConfig: Int, advertisingID: Long, adCountTime: Long) {
        // Returns unless an own ad has been marked shown. The detail button and tap area are
        // active when redirect_link is set or, failing that, when an Android package name is
        // given.
        if (!hadShowScreenOnAd) return
        val isShowAdDetailView = material.redirect_link.isNullOrBlank().let {
            if (it) {
                !material.android_package_name.isNullOrEmpty()
            } else {
                true
            }
        }
        val skipBtnUrl = material.skip_button_url
        if (!skipBtnUrl.isNullOrBlank()) {
            loadImage(material.skip_button_url, mDatabind.ivAdJumpDetail)
        } else {
            // 默认的跳转详情按钮
            mDatabind.ivAdJumpDetail.setImageResource(R.drawable.ic_ad_jump_detail)
        }
        reportPageShow()
        mDatabind.rlAdElement.show()
        if (isShowAdDetailView) {
            mDatabind.ivAdJumpDetail.show()
        } else {
            mDatabind.ivAdJumpDetail.hide()
        }
        if (skipAdConfig == SkipAdConfig.SKIP_AD_TRUE.config) {
            mDatabind.llSkipAd.show()
        }
        // A tap either follows redirect_link, launches an installed app or offers a download link.
        // The last two pause the countdown while the user is away or deciding.
        mDatabind.vClickAd.setOnClickListener {
            // 如果跳转详情按钮不显示则点击无效
            if (!isShowAdDetailView) return@setOnClickListener
            reportAdExposure(advertisingID, material.id)
            // 优先使用redirect_link链接，link没有则走应用详情逻辑
            if (material.redirect_link.isNullOrBlank()) {
                val link = findInstalledPackage(material.android_package_name)
                if (link != null) {// 有已安装的应用，则直接唤起
                    // The flag is set before launching, so the result callback resumes the
                    // countdown on return.
                    isPauseTimerOnOpenApp = true
                    openApk(link)
                    // 打开其他应用期间暂停计时
                    cancelScreenOnAdTimer()
                } else {// 无已安装，则走下载链接
                    // Without a download link the tap does nothing and the countdown keeps
                    // running.
                    if (material.android_package_link.isNullOrEmpty()) return@setOnClickListener
                    // 下载该应用
                    val downloadAppDialog = CommonButtonDlg()
                    downloadAppDialog.setTitle(getString(R.string.ad_jump_browser_tips))
                    downloadAppDialog.setLeftBtnTxt(getString(R.string.app_cancel))
                    downloadAppDialog.setRightBtnTxt(getString(R.string.app_sure))
                    // Both buttons resume the countdown and report the choice, passing 2 for
                    // cancel and 1 for confirm. Confirm then opens the link with ACTION_VIEW, and
                    // runCatching swallows any failure.
                    downloadAppDialog.setLeftCallBack {
                        continueScreenOnAdTimer()
                        reportAdButtonClick(2, advertisingID, material.id)
                        downloadAppDialog.dismiss()
                    }
                    downloadAppDialog.setRightCallBack {
                        continueScreenOnAdTimer()
                        reportAdButtonClick(1, advertisingID, material.id)
                        downloadAppDialog.dismiss()
                        runCatching {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(material.android_package_link))
                            downloadAppDialog.startActivity(intent)
                        }
                    }
                    downloadAppDialog.setCancelable(false)
                    downloadAppDialog.setCanceledOnTouchOutside(false)
                    downloadAppDialog.show(supportFragmentManager, "downloadApp")
                    cancelScreenOnAdTimer()
                }
            } else { // 跳转广告链接
                // The parsed Uri is handed to navigation, where startHomeActivity uses it only if
                // the launch intent carries no data.
                val targetUri = parseSchemeUri(material.redirect_link)
                selectJumpImmediately(targetUri)
            }
        }
        mDatabind.llSkipAd.setOnClickListener {
            reportAdClick(advertisingID, material.id)
            // 跳过广告
            selectJumpImmediately()
        }
        // Shows whole seconds before the first tick; the timer itself counts in milliseconds.
        mDatabind.tvTime.text = adCountTime.toString()
        startScreenOnAdTimer(adCountTime * 1000)
        // 记录当前广告显示次数
        CacheUtil.saveScreenOnShowTimes(recordAdShowTimes(advertisingID))
    }

    /**
     * Only stops the countdown; adTimerRemaining is kept so continueScreenOnAdTimer can resume
     * from it.
     */
    private fun cancelScreenOnAdTimer() {
        adTimer?.cancel()
        adTimer = null
    }

    /**
     * Restarts only once a tick has recorded remaining time; before any tick the value is 0 and
     * nothing restarts.
     */
    private fun continueScreenOnAdTimer() {
        if (adTimerRemaining > 0) {
            startScreenOnAdTimer(adTimerRemaining)
        }
    }

    /**
     * 开启开屏广告倒计时
     */
    private fun startScreenOnAdTimer(adTime: Long) {
        // Any running timer is cancelled first, so resuming never leaves two countdowns driving
        // the label and the jump.
        adTimer?.cancel()
        adTimer = null
        adTimer = object : CountDownTimer(adTime, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                adTimerRemaining = millisUntilFinished
                // Integer division rounds down, hence the +1: from 5000 ms, a tick at 4990 shows 5
                // and one at 990 shows 1.
                mDatabind.tvTime.text = (millisUntilFinished / 1000 + 1).toString()
            }
            override fun onFinish() {
                // 倒计时结束，广告结束
                selectJumpImmediately()
            }
        }
        adTimer?.start()
    }

    private fun selectJumpImmediately(selfClickUri: Uri? = null) {
        // compareAndSet lets only the first caller through; later calls from timers, callbacks or
        // clicks return without navigating. An empty token or IM signature counts as logged out.
        // Such users go home if they already subscribed to circles or came through quick
        // registration, and to circle selection otherwise. Logged-in users go home only when
        // getEnvironment() equals 1; any other value clears login data and opens the login screen.
        if (!jumpDone.compareAndSet(false, true)) return
        val imUserSig = CacheUtil.getImUserSig()
        // 根据本地是否有token、imUserSig，判读是否登录
        if (TextUtils.isEmpty(CacheUtil.token) || TextUtils.isEmpty(imUserSig)) {//未登录
            // 访客是否已经选择过订阅圈
            if (CacheUtil.hasVisitorSubscribeCircleIds() || GApp.isQuickReg) {
                startHomeActivity(false, selfClickUri)
            } else {// 跳转选择圈子
                SelectGameCircleActivity.start(this, "")
                overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
            }
        } else {// 已登录状态
            // 前后台环境一致时，不用退出登录
            if (CacheUtil.getEnvironment() == 1) {
                LogUtils.i("**splashapp**Qcloud** 相同环境 设置 默认环境参数")
                CacheUtil.saveEnvironment(1)
                if (!imUserSig.isNullOrEmpty()) {
                    QCloudManager.instance.loginIm()
                }
                startHomeActivity(true, selfClickUri)
            } else {// 重新登录
                LogUtils.i("**splashapp**Qcloud** 不同环境触发 踢出操作")
                clearLoginInfo()
                val intent = Intent(this@WelcomeActivity, LoginActivity::class.java)
                startActivity(intent)
            }
        }
        // Every route that passes the guard finishes this activity, so the launch screen is not
        // left behind in the back stack.
        finish()
    }

    /**
     * 后台预加载开屏视频
     * @param videoUrl 视频URL
     */
    private var mPreloadJob: Job? = null
    /**
     * Runs each preload on the IO dispatcher and only logs failures. Each call replaces
     * mPreloadJob, which onDestroy cancels.
     */
    private fun preloadVideoInBackground(videoUrl: String) {
        mPreloadJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 预加载视频 （后台网络+缓存）
                val success = SplashDataManager.preloadVideo(this@WelcomeActivity, videoUrl)
                withContext(Dispatchers.Main) {
                    if (success) {
                        DkLogUtils.info(SPLASH_AD, "视频缓存： 缓存成功")
                    }
                }
            } catch (e: Exception) {
                DkLogUtils.info(SPLASH_AD, "视频缓存： 缓存Exception " + e)
                e.printStackTrace()
            }
        }
    }

    /**
     * 记录用户本地开屏广告展示次数
     */
    private fun recordAdShowTimes(adId: Long): ScreenOnAdShowTimeBean {
        // Only one record is stored. The same day and the same ad id increment it; anything else
        // restarts at 1. Example: stored (2, today, 7) with adId 7 gives (3, today, 7), while adId
        // 8 gives (1, today, 8).
        val localShowInfo = CacheUtil.getScreenOnShowTimes()
        return if (localShowInfo != null && localShowInfo.dateStr == formatToday() && localShowInfo.adId == adId) {// 今天已经展示过
            ScreenOnAdShowTimeBean(((localShowInfo.showTimes ?: 0) + 1), formatToday(), adId)
        } else {// 今天第一次显示广告
            ScreenOnAdShowTimeBean(1, formatToday(), adId)
        }
    }

    /**
     * 恢复开屏期间修改过的GSY全局设置（Render/ShowType/Mute），否则影响后续正常播放页面
     */
    private fun restoreGSYGlobalSettings() {
        // 恢复 Render Type
        if (originalGSYRenderType != null && originalGSYRenderType != GSYVideoType.getRenderType()) {
            // Each setting is written back only if it was captured and now differs, so globals
            // left untouched stay as they are.
            GSYVideoType.setRenderType(originalGSYRenderType!!)
        }
        // 恢复 Show Type
        if (originalGSYShowType != null && originalGSYShowType != GSYVideoType.getShowType()) {
            GSYVideoType.setShowType(originalGSYShowType!!)
        }
        // 恢复 Mute 状态
        if (originalGSYMute != null && originalGSYMute != GSYVideoManager.instance().isNeedMute) {
            GSYVideoManager.instance().setNeedMute(originalGSYMute!!)
        }
    }

    /**
     * 播放开屏视频
     */
    private fun playVideo(videoUrl: String) {
        // Changes global GSY settings (GL render type, show type set by the caller, mute), which
        // is why initView captures them and onDestroy restores them.
        val videoPlayer = mDatabind.videoPlayer
        videoPlayer.visibility = View.VISIBLE

        // 1. 使用GL渲染，设置高斯模糊背景
        GSYVideoType.setRenderType(GSYVideoType.GLSURFACE)
        // The blur effect, custom renderer and continuous render mode apply to this player
        // instance.
        videoPlayer.setEffectFilter(GaussianBlurEffect(15f, 3))  // 背景模糊程度
        videoPlayer.setCustomGLRenderer(GSYVideoGLViewCustomRender4()) // 渲染器
        videoPlayer.setGLRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY) // 连续渲染

        // 2. 设置视频源并开始播放
        videoPlayer.setUp(SplashVideoCacheManager.proxyUrl(this@WelcomeActivity, videoUrl), true, "")
        // Looping keeps the video on screen until the countdown, skip or a click ends the ad; the
        // URL played is the cache manager's proxy URL.
        videoPlayer.isLooping = true // 设置循环播放
        GSYVideoManager.instance().setNeedMute(true)

        // 3. 播放回调
        videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any) {  // 播放器准备好（即将开始播放）
                super.onPrepared(url, *objects)
                DkLogUtils.info(SPLASH_AD, "onPrepared视频播放准备: " + url)
            }

            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                DkLogUtils.info(SPLASH_AD, "onAutoComplete视频播放完成: " + url)
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                DkLogUtils.info(SPLASH_AD, "onPlayError视频播放失败: " + url)
                // A play error ends the ad screen at once instead of waiting for the countdown.
                selectJumpImmediately()
            }
        })

        videoPlayer.startPlayLogic()
    }
}
