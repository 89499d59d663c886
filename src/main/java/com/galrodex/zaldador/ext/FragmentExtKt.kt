/*
 * Fragment extension functions that read resources with a fallback to the application context when
 * the fragment is detached, walk nested child fragments, put ad playback behind a one-time
 * disclaimer dialog, open links and game apps, and set up the status and navigation bars. The
 * resource getters check isAdded and context first and otherwise read from GApp.instance, so they
 * can be called from callbacks that run after the fragment has been detached. Four functions share
 * the disclaimer flow and the CacheUtil.isAdDisclaimerShowed flag: the first call shows a dialog
 * and sets the flag, and later calls act at once. Many short aliases and top-level @JvmName
 * wrappers forward to these few implementations.
 */
package com.galrodex.zaldador.ext

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.utils.MDUtil
import com.blankj.utilcode.util.AppUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.interstitial.StayTaskListener
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.gyf.immersionbar.ImmersionBar
import com.galrodex.model.bean.GameOpenDownloadType
import com.galrodex.model.bean.local.EnvironmentBean
import com.velrilio.sdk.models.AdInfo

/**
 * 扩展 Fragment 相关方法
 *
 */
@ColorInt
fun Fragment.getFragmentColor(@ColorRes colorId: Int): Int {
    // If the fragment is attached but context is still null, the elvis also falls back to the
    // application context, so a color is returned in every case, resolved against GApp.instance
    // instead of the activity.
    return if (isAdded) {
        context?.let {
            ContextCompat.getColor(it, colorId)
        } ?: ContextCompat.getColor(GApp.instance, colorId)
    } else {
        ContextCompat.getColor(GApp.instance, colorId)
    }
}

/**
 * Fragment.getString throws IllegalStateException when the fragment has no host, so a detached
 * fragment reads the text from the application context instead.
 */
fun Fragment.getFragmentString(@StringRes stringId: Int): String {
    return if (isAdded && context != null) {
        getString(stringId)
    } else {
        GApp.instance.getString(stringId)
    }
}

@SuppressLint("RestrictedApi")
fun Fragment.getFragmentStringArray(@ArrayRes arrayId: Int): Array<String> {
    return if (isAdded && context != null) {
        context?.let {
            // getStringArray is an extension defined inside MDUtil, brought into scope with
            // with(MDUtil); the inner elvis covers a context that becomes null between the check
            // and the let.
            with(MDUtil) { it.getStringArray(arrayId) }
        } ?: with(MDUtil) { GApp.instance.getStringArray(arrayId) }
    } else {
        with(MDUtil) { GApp.instance.getStringArray(arrayId) }
    }
}

fun Fragment.getFragmentDimenPixelSize(@DimenRes id: Int): Int {
    // Unlike the other getters there is no application-context fallback, so a detached fragment
    // gets 0 pixels instead of the real dimension.
    return context?.resources?.getDimensionPixelSize(id) ?: 0
}

fun Fragment.getFragmentStringFormatted(
    @StringRes stringId: Int,
    vararg formatArgs: Any?
): String {
    // The * spread passes each format argument on by itself, not as one array argument.
    return if (isAdded && context != null) {
        getString(stringId, *formatArgs)
    } else {
        GApp.instance.getString(stringId, *formatArgs)
    }
}

/**
 * 查找所有嵌套子页面
 */
fun Fragment.getAllNestedChildFragments(): MutableList<Fragment> {
    // Collects in depth-first pre-order, so each child comes before its own descendants; the
    // fragment itself is not included, and a fragment with no children gives an empty list.
    val result = mutableListOf<Fragment>()
    forEachNestedChildFragment(this) { child ->
        result.add(child)
    }
    return result
}

/**
 * Recursion goes through each child's childFragmentManager, so the callback runs for every
 * descendant at any depth, reading each manager's fragment list at the moment that level is
 * visited.
 */
fun forEachNestedChildFragment(parentFragment: Fragment, callback: (Fragment) -> Unit) {
    val fragmentList = parentFragment.childFragmentManager.fragments
    for (currentChildFragment in fragmentList) {
        callback.invoke(currentChildFragment)
        forEachNestedChildFragment(currentChildFragment, callback)
    }
}

/**
 * 获取当前环境对象
 */
fun Fragment.getCurrentEnvironment(): EnvironmentBean? {
    // A saved environment from CacheUtil wins; otherwise a new built-in default with isChecked set
    // is built on each call, so the result is never null despite the nullable return type.
    return CacheUtil.getSwitchEnvironmentBean()
        ?: EnvironmentBean(
            "正式环境",
            "prod",
            1,
            "https://api-prod.service.example",
            getFragmentString(R.string.environment_pro_notice)
        ).apply {
            this.isChecked = true
        }
}

/**
 * 获取字体文件
 */
fun Fragment.getTypeface(isBold: Boolean): Typeface {
    val typeface: Typeface
    // Bold maps to the bundled medium font resource. Fragment.resources requires an attached
    // fragment, and Resources.getFont requires API 26.
    if (isBold) {
        typeface = resources.getFont(R.font.alibabapuhuiti_medium)
    } else {
        typeface = Typeface.DEFAULT
    }
    return typeface
}

fun Fragment.showAdInContainer(
    containerView: ViewGroup,
    options: MutableMap<String, String>,
    closeListener: (() -> Unit)?,
    clickListener: ((windmillRewardInfo: AdInfo?) -> Unit)?
) {
    // Goes straight to the banner call, with no disclaimer check like the other ad functions; both
    // listeners may be null.
    AdsSdkService.instance.showBannerAdWithClickListener(containerView, options, closeListener, clickListener)
}

/**
 * 按广告类型展示广告，未展示过广告声明时先弹出声明
 */
fun Fragment.showAdWithDisclaimer(adType: Int, options: MutableMap<String, String>) {
    val cacheUtil = CacheUtil
    if (!cacheUtil.isAdDisclaimerShowed) {
        // The ad starts only from the right button, after the dialog is dismissed; the left button
        // only dismisses.
        CommonButtonDlg().also { dialog ->
            dialog.setTitle(getFragmentString(R.string.ad_disclaimer))
            dialog.setLeftBtnTxt(getFragmentString(R.string.app_cancel))
            dialog.setRightBtnTxt(getFragmentString(R.string.ad_view))
            dialog.setLeftCallBack { dialog.dismiss() }
            dialog.setRightCallBack {
                dialog.dismiss()
                AdsSdkService.instance.showAdByType(adType, options)
            }
        }.show(childFragmentManager, "adDisclaimer")
        // The flag is written right after show, before the user picks a button, so cancelling
        // still counts as seen and the next call plays the ad without asking.
        cacheUtil.setAdDisclaimerShowed(true)
    } else {
        AdsSdkService.instance.showAdByType(adType, options)
    }
}

/**
 * Same disclaimer flow as showAdWithDisclaimer, ending in an interstitial ad with stayTaskListener
 * passed through unchanged.
 */
fun Fragment.showStayTaskAd(options: MutableMap<String, String>, stayTaskListener: StayTaskListener?) {
    val cacheUtil = CacheUtil
    if (!cacheUtil.isAdDisclaimerShowed) {
        CommonButtonDlg().also { dialog ->
            dialog.setTitle(getFragmentString(R.string.ad_disclaimer))
            dialog.setLeftBtnTxt(getFragmentString(R.string.app_cancel))
            dialog.setRightBtnTxt(getFragmentString(R.string.ad_view))
            dialog.setLeftCallBack { dialog.dismiss() }
            dialog.setRightCallBack {
                dialog.dismiss()
                AdsSdkService.instance.showInterstitialAd(options, stayTaskListener)
            }
        }.show(childFragmentManager, "adDisclaimer")
        cacheUtil.setAdDisclaimerShowed(true)
    } else {
        AdsSdkService.instance.showInterstitialAd(options, stayTaskListener)
    }
}

/**
 * Same disclaimer flow, ending in a rewarded ad; adReward is handed on unchanged and may be null.
 */
fun Fragment.showRewardAd(options: MutableMap<String, String>, adReward: ((Any?) -> Unit)?) {
    val cacheUtil = CacheUtil
    if (!cacheUtil.isAdDisclaimerShowed) {
        CommonButtonDlg().also { dialog ->
            dialog.setTitle(getFragmentString(R.string.ad_disclaimer))
            dialog.setLeftBtnTxt(getFragmentString(R.string.app_cancel))
            dialog.setRightBtnTxt(getFragmentString(R.string.ad_view))
            dialog.setLeftCallBack { dialog.dismiss() }
            dialog.setRightCallBack {
                dialog.dismiss()
                AdsSdkService.instance.showRewardAd(options, adReward)
            }
        }.show(childFragmentManager, "adDisclaimer")
        cacheUtil.setAdDisclaimerShowed(true)
    } else {
        AdsSdkService.instance.showRewardAd(options, adReward)
    }
}

/**
 * General form of the flow: yyzFunction runs after the disclaimer is accepted, or at once if the
 * disclaimer was already shown; a null function makes the accept button only dismiss.
 */
fun Fragment.runAfterAdDisclaimer(yyzFunction: (() -> Unit)?) {
    val cacheUtil = CacheUtil
    if (!cacheUtil.isAdDisclaimerShowed) {
        CommonButtonDlg().also { dialog ->
            dialog.setTitle(getFragmentString(R.string.ad_disclaimer))
            dialog.setLeftBtnTxt(getFragmentString(R.string.app_cancel))
            dialog.setRightBtnTxt(getFragmentString(R.string.ad_view))
            dialog.setLeftCallBack { dialog.dismiss() }
            dialog.setRightCallBack {
                dialog.dismiss()
                yyzFunction?.invoke()
            }
        }.show(childFragmentManager, "adDisclaimer")
        cacheUtil.setAdDisclaimerShowed(true)
    } else {
        yyzFunction?.invoke()
    }
}

/**
 * 打开指定跳转链接
 */
fun Fragment.openCommonLink(commonLinkUrl: String?, previousPageData: String? = "", type: Int = 1) {
    // Only two kinds of link are handled. The app scheme starts an activity, and any URL starting
    // with http, including https, goes to the web destination. Other schemes, and null, do
    // nothing.
    if (commonLinkUrl == null) return
    if (commonLinkUrl.startsWith("fenberex://page")) {
        // The catch covers a scheme link that no activity declares; the previous-page data goes
        // along as the extra KEY_PREVIOUS_PAGE_DATA.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, parseSchemeUri(commonLinkUrl)).apply {
                    putExtra("KEY_PREVIOUS_PAGE_DATA", previousPageData)
                }
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    } else if (commonLinkUrl.startsWith("http")) {
        openWebPage(R.id.action_global_to_web, commonLinkUrl, type = type)
    }
}

/**
 * 从Fragment打开或下载指定包名的Apk
 */
fun Fragment.openOrDownloadApk(packageList: List<String>?, downloadUrl: String?, gameSkipPackage: String? = "", gameSkipUrl: String? = ""): Int {
    // The download type is the default, so it is also returned when no package is installed and
    // downloadUrl is null or empty, even though no dialog is shown.
    var analyticsType = GameOpenDownloadType.TYPE_DOWNLOAD.getType()
    // A non-empty gameSkipUrl skips package detection completely: the skip link is opened, and the
    // open type is returned even if launching fails.
    if (TextUtils.isEmpty(gameSkipUrl)) {
        val installPackage = findInstalledPackage(packageList)
        installPackage?.run {
            AppUtils.launchApp(this)
            analyticsType = GameOpenDownloadType.TYPE_OPEN.getType()
        } ?: downloadUrl?.takeIf { it.isNotEmpty() }?.run {
            // runCatching discards any exception thrown while building or showing the dialog, and
            // its result is not used.
            runCatching {
                CommonButtonDlg().also { dialog ->
                    dialog.setTitle(getFragmentString(R.string.no_install_app_go_download))
                    dialog.setLeftBtnTxt(getFragmentString(R.string.app_cancel))
                    dialog.setLeftCallBack { dialog.dismiss() }
                    dialog.setRightBtnTxt(getFragmentString(R.string.go_download_now))
                    dialog.setRightCallBack {
                        // The this@openOrDownloadApk label is needed because inside run the
                        // receiver is the URL string, not the fragment.
                        this@openOrDownloadApk.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
                        dialog.dismiss()
                    }
                }.show(childFragmentManager, "downLoadDlg")
            }
            analyticsType = GameOpenDownloadType.TYPE_DOWNLOAD.getType()
        }
    } else {
        analyticsType = GameOpenDownloadType.TYPE_OPEN.getType()
        try {
            val hasGameSkipPackage = !gameSkipPackage.isNullOrEmpty()
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(gameSkipUrl)
            }
            // Without a package the system chooses the handler, and an ActivityNotFoundException
            // is caught below. With a package, a failed resolveActivity check means nothing starts
            // and no other app is tried.
            if (hasGameSkipPackage) {
                intent.setPackage(gameSkipPackage)
                // 指定包名时仅在目标应用可处理该链接时才跳转
                if (context?.packageManager?.let { intent.resolveActivity(it) } != null) {
                    startActivity(intent)
                }
            } else {
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return analyticsType
}

fun Fragment.getVersionName(): String {
    return try {
        // requireActivity throws when the fragment is detached; that, like a failed package
        // lookup, is caught and gives an empty string.
        val pi = requireActivity().packageManager.getPackageInfo(
            requireActivity().packageName,
            PackageManager.GET_CONFIGURATIONS
        )
        pi.versionName
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Forwards with the same defaults as openCommonLink.
 */
fun Fragment.openCommonLinkWithDefaults(url: String?, previousPageData: String? = "", type: Int = 1) =
    openCommonLink(url, previousPageData, type)

/**
 * This non-extension form cannot pass type, so it always uses openCommonLink's default type of 1.
 */
fun openCommonLinkWithDefaults(fragment: Fragment, url: String?, previousPageData: String? = "") =
    fragment.openCommonLink(url, previousPageData)

fun Fragment.stringInFragment(@StringRes stringId: Int): String = getFragmentString(stringId)

fun Fragment.getStringRes(@StringRes stringId: Int): String = getFragmentString(stringId)

fun Fragment.resString(@StringRes stringId: Int): String = getFragmentString(stringId)

fun Fragment.fragmentString(@StringRes stringId: Int): String = getFragmentString(stringId)

fun Fragment.getStr(@StringRes stringId: Int): String = getFragmentString(stringId)

fun Fragment.getStringExt(@StringRes stringId: Int): String = getFragmentString(stringId)

fun Fragment.requireFragmentString(@StringRes stringId: Int): String = getFragmentString(stringId)

fun Fragment.fString(@StringRes stringId: Int): String = getFragmentString(stringId)

fun Fragment.stringOf(@StringRes stringId: Int): String = getFragmentString(stringId)

/**
 * formatArgs here takes non-null Any, which is narrower than the Any? that
 * getFragmentStringFormatted accepts.
 */
fun Fragment.formatString(@StringRes stringId: Int, vararg formatArgs: Any): String =
    getFragmentStringFormatted(stringId, *formatArgs)

fun Fragment.fragmentFormatString(@StringRes stringId: Int, vararg formatArgs: Any): String =
    getFragmentStringFormatted(stringId, *formatArgs)

fun Fragment.formatStringOf(@StringRes stringId: Int, vararg formatArgs: Any): String =
    getFragmentStringFormatted(stringId, *formatArgs)

@ColorInt
fun Fragment.getColorExt(@ColorRes colorId: Int): Int = getFragmentColor(colorId)

@ColorInt
fun getColorCompat(fragment: Fragment, @ColorRes colorId: Int): Int = fragment.getFragmentColor(colorId)

@JvmName("getFragmentStringOf")
fun getFragmentString(fragment: Fragment, @StringRes stringId: Int): String = fragment.getFragmentString(stringId)

@ColorInt
@JvmName("getFragmentColorOf")
fun getFragmentColor(fragment: Fragment, @ColorRes colorId: Int): Int = fragment.getFragmentColor(colorId)

@JvmName("getFragmentStringArrayOf")
fun getFragmentStringArray(fragment: Fragment, @ArrayRes arrayId: Int): Array<String> =
    fragment.getFragmentStringArray(arrayId)

@JvmName("getTypefaceOf")
fun getTypeface(fragment: Fragment, isBold: Boolean): Typeface = fragment.getTypeface(isBold)

/**
 * 普通状态栏：状态栏与导航栏着色，内容在状态栏下方。隐藏中的页面只在 [isForce] 时生效。
 */
fun Fragment.setDefaultStatusBar(
    @ColorRes statusBarColor: Int,
    @ColorRes navigationBarColor: Int = statusBarColor,
    isStatusBarDarkFont: Boolean = true,
    isActionBarDarkFont: Boolean = true,
    isForce: Boolean = false
) {
    // A hidden fragment returns early so it does not apply its own bar colors, unless isForce is
    // set.
    if (isHidden && !isForce) return
    // fitsSystemWindows(true) keeps content below the status bar; the navigation icon darkness
    // comes from isActionBarDarkFont.
    ImmersionBar.with(this)
        .statusBarColor(statusBarColor)
        .navigationBarColor(navigationBarColor)
        .statusBarDarkFont(isStatusBarDarkFont)
        .navigationBarDarkIcon(isActionBarDarkFont)
        .fitsSystemWindows(true)
        .init()
}

/**
 * 沉浸式状态栏：状态栏透明，内容延伸到状态栏下。隐藏中的页面只在 [isForce] 时生效。
 */
fun Fragment.setDefaultInvadeStatusBar(isDarkFont: Boolean = true, isForce: Boolean = false) {
    if (isHidden && !isForce) return
    // Only the status bar is changed here; navigation bar settings are left as they are, unlike
    // setDefaultStatusBar.
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(isDarkFont)
        .init()
}

/**
 * 沉浸式状态栏，[view]（标题栏）下移一个状态栏高度。
 */
fun Fragment.setViewInvadeStatusBar(
    view: View,
    isDarkIcon: Boolean = true,
    @ColorRes navigationBarColor: Int = R.color.white
) {
    // There is no isHidden check here, so this applies even from a hidden fragment; the navigation
    // bar color defaults to white.
    ImmersionBar.with(this)
        .transparentStatusBar()
        .titleBar(view)
        .statusBarDarkFont(isDarkIcon)
        .navigationBarColor(navigationBarColor)
        .init()
}
