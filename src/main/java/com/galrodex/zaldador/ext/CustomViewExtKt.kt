/*
 * Holds top-level helpers, exposed to Java as CustomViewExtKt, for icon-prefixed text, account
 * sessions, chat navigation, the soft keyboard and number or version formatting. Icon text inserts
 * one placeholder character per icon in front of the text and covers each one with a
 * VerticalImageSpan. The multi-icon builders call buildSpannableWithStartDrawable first and fill
 * the slots after the ones it spans. Session state lives in CacheUtil. switchAccount reaches
 * completeAccountSwitch only from the QCloud logout callback, and that in turn ends in
 * saveLoginInfo. Most functions near the end are thin wrappers around the core ones.
 */
@file:JvmName("CustomViewExtKt")

package com.galrodex.zaldador.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebStorage
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaldador.utilslib.DodCommonUtils
import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.weight.VerticalImageSpan
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.constant.PlatformConstant
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.LimitedSizeMap
import com.galrodex.zaldador.util.mqtt.MqttManager
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCloudManager
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.JsonConversionUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.CacheAccountBean
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.GameOpenDownloadType
import com.galrodex.model.bean.LoginBean
import com.galrodex.model.bean.MsgTip
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.model.bean.thinkingdata.UploadUserID
import com.galrodex.mvvm.util.ZHScreenUtils
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 在文本前添加Drawable和抽奖Drawable，返回组合后的SpannableString
 *
 * @param context 上下文，用于获取资源
 * @param textStr 要显示的文本，当为空时默认为空串
 * @param drawable 要添加到文本前的Drawable对象，可为空
 * @param lotteryRes 抽奖相关的Drawable资源ID，可为空，0表示无
 * @return 返回组合了文本和Drawable的SpannableString对象
 */
fun buildSpannableWithStartDrawable(
    context: Context?,
    textStr: SpannableString?,
    drawable: Drawable?,
    lotteryRes: Int?
): SpannableString {
    // 如果context和drawable为空，且lotteryRes为0，则直接返回textStr或空的SpannableString
    if (context == null && drawable == null && lotteryRes == 0) {
        // Only a null context and a null drawable together with a lotteryRes of exactly 0 return
        // early. A null lotteryRes falls through and returns a copy of the text with no
        // placeholder.
        return textStr ?: SpannableString("")
    }
    // Placeholders are prepended, so with both icons "abc" becomes two placeholder characters
    // followed by "abc": the drawable sits at slot 0 and the lottery icon at slot 1.
    var startDrawableStr = ""
    // 如果drawable存在，添加占位符
    if (drawable != null) {
        startDrawableStr = '\ue812' + startDrawableStr
    }
    // 如果lotteryRes有效，添加占位符
    if ((lotteryRes ?: 0) > 0) {
        startDrawableStr = "\ue812" + startDrawableStr
    }
    // 将占位符插入到文本前
    val builder = SpannableStringBuilder(textStr ?: "")
    builder.insert(0, startDrawableStr)
    val spannableString = SpannableString(builder)
    // Any exception in this block is swallowed. Spans already set stay, and the string is returned
    // as built.
    runCatching {
        // 当前占位符的索引
        var index = 0

        // 如果drawable存在，设置其边界并添加到SpannableString
        drawable?.let {
            val debug =
                "getSpannableStringWithStartDrawableForTag  it.intrinsicWidth: ${
                    ZHScreenUtils.dpToPx(
                        44f
                    )
                }  it.intrinsicHeight: ${ZHScreenUtils.dpToPx(15f)}"
            println(debug)

            // The tag drawable is always sized to 44 by 15 dp, whatever its intrinsic size.
            it.setBounds(0, 0, ZHScreenUtils.dpToPx(44f), ZHScreenUtils.dpToPx(15f))
            val ad = VerticalImageSpan(it)
            spannableString.setSpan(ad, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // index moves to 1 so the lottery icon takes the second placeholder; without a
            // drawable it stays 0 and the lottery icon takes the first.
            index += 1
        }

        // 如果lotteryRes有效，获取抽奖Drawable并添加到SpannableString
        lotteryRes?.let { resId ->
            context?.let { ctx ->
                ctx.getDrawable(resId)?.let {
                    val debug =
                        "getSpannableStringWithStartDrawables  it.intrinsicWidth: ${it.intrinsicWidth}  it.intrinsicHeight: ${it.intrinsicHeight}"
                    println(debug)

                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    val ad = VerticalImageSpan(it)
                    spannableString.setSpan(ad, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }
    return spannableString
}

/**
 * 构建带有开始绘制资源的可拼接字符串
 *
 * 此函数用于在文本前添加多个绘制资源作为图标，
 * 通过指定资源ID将其转换为图标插入到文本中
 *
 * @param context 上下文，用于获取资源
 * @param textStr 原始文本，可能为空
 * @param drawableIDs 绘制资源ID列表，表示需要插入到文本前的图标
 * @param drawable 可选的绘制资源，表示需要插入到文本前的单个图标
 * @param lotteryRes 可选的资源ID，表示抽奖图标
 * @return 返回一个SpannableString对象，其中包含原始文本和所有插入的图标
 */
fun buildSpannableWithStartDrawables(
    context: Context?,
    textStr: SpannableString?,
    drawableIDs: ArrayList<Int>,
    drawable: Drawable? = null,
    lotteryRes: Int? = 0
): SpannableString {
    // 如果上下文为空，处理无资源情况
    if (context == null) {
        // Without a context no id can be loaded, so only the optional drawable and lottery icon
        // count. With neither, a null text gives a single space, not the empty string that the
        // single-icon builder returns.
        if (drawable == null && lotteryRes == 0) {
            return textStr ?: SpannableString(" ")
        }
        return buildSpannableWithStartDrawable(context, textStr, drawable, lotteryRes)
    } else if (drawableIDs.isEmpty()) { // 如果资源ID列表为空，处理无资源情况
        if (drawable == null && lotteryRes == 0) {
            return textStr ?: SpannableString(" ")
        }
        return buildSpannableWithStartDrawable(context, textStr, drawable, lotteryRes)
    }
    // 为每个资源ID生成占位符
    var startDrawableStr = ""
    // The loop adds one placeholder per id, so three ids put three placeholder characters before
    // the text.
    val length = drawableIDs.size - 1
    for (i in 0..length) {
        startDrawableStr = "\ue812" + startDrawableStr
    }
    // 将占位符插入到文本前
    val builder = SpannableStringBuilder(textStr ?: "")
    builder.insert(0, startDrawableStr)
    // 处理可选的绘制资源
    val spannableString: SpannableString
    // 初始化图片索引，用于跟踪当前插入的图标位置
    var index: Int
    // Exactly 0 means there is no lottery icon. A null lotteryRes takes the else branch, where the
    // index count treats it as 0.
    if (drawable == null && lotteryRes == 0) {
        spannableString = SpannableString(builder)
        index = 0
    } else {
        // 如果有额外的绘制资源，调用构建带单个绘制资源的可拼接字符串
        spannableString = buildSpannableWithStartDrawable(context, SpannableString(builder), drawable, lotteryRes)
        // Skips the slots the inner call spans: one for the drawable and one for a positive lottery resource.
        index = (if (drawable != null) 1 else 0) + (if ((lotteryRes ?: 0) > 0) 1 else 0)
    }
    runCatching {
        // 为每个资源ID创建占位符并设置
        for (element in drawableIDs) {
            context.getDrawable(element)?.let {
                val debug =
                    "getSpannableStringWithStartDrawables  it.intrinsicWidth: ${it.intrinsicWidth}  it.intrinsicHeight: ${it.intrinsicHeight}"
                println(debug)

                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                val ad = VerticalImageSpan(it)
                spannableString.setSpan(
                    ad,
                    index,
                    index + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // index only advances when a drawable loads, so a missing one moves the following
                // icons one slot left and leaves the last placeholder without a span.
                index += 1
            }
        }
    }
    // 返回拼接了所有资源的可拼接字符串
    return spannableString
}

/**
 * Routes a conversation to its screen. Groups open the group chat with the circle id from
 * parseGroupId, the new-friend bot opens friend requests, and all others open the C2C chat with a
 * ChatInfo. curPageReportData travels as previous-page data; for groups it is merged with the
 * group JSON.
 */
fun goChatPage(context: Fragment, item: DodConversationItem, curPageReportData: String?) {
    if (item.isGroup) { //服务器
        if (DodConfig.isGroupTeamHallId(item.id)) {
            ThinkingDataUtils.trackOpenTeamHallIM(item.id)
        }
        // list[0] is the circle id; it is empty when the id does not split on ']' into exactly two
        // parts.
        val list = parseGroupId(item.id)
        context.requireActivity().navigateToGroupChat(R.id.action_global_to_groupChatFragmentV2, list[0], "", item.id, item.title, item.draft,
            JsonConversionUtils.mergeJsonStrings(curPageReportData, ConversionEntityUtils.buildGroupJson(list[0],  item.id))
        )
        ThinkingDataUtils.trackPageVisibility(ConversionEntityUtils.buildGroupJson(list[0],  item.id))
    } else {
        if (item.id == DodConfig.newFriendBotId) {//添加好友
            context.requireActivity()?.navigateThrottled(
                R.id.action_mainFragment_to_FriendRequestFragment,
                bundleOf(
                    "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                )
            )
        } else {
             if (item.id == "system_official_number_bot") {
                ThinkingDataUtils.trackOfficialIm(item.id)
            }
            //单聊 或者 群聊
            val chatInfo = toChatInfo(item)  // 转换会话对象为聊天信息对象
            // Game partner bots hand the navigation to openAiMateChat as a callback; other chats
            // navigate at once with the same bundle.
            if (DodConfig.isGamePartnerBot(item.id)) { //是否是游戏伙伴
                context.requireActivity().openAiMateChat {
                    // 进入聊天界面
                    context.requireActivity().navigateAvoidingChat(
                        R.id.action_global_C2CChatFragment,
                        bundleOf(
                            C2CChatFragment.getChatInfoKey() to chatInfo,
                            C2CChatFragment.getChatTypeKey() to chatInfo.type,
                            "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                        )
                    )
                }
            } else {
                context.requireActivity().navigateAvoidingChat(R.id.action_global_C2CChatFragment,
                    bundleOf(C2CChatFragment.getChatInfoKey() to chatInfo,
                        C2CChatFragment.getChatTypeKey() to chatInfo.type,
                        "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                    ))
            }
             // Both kinds of C2C chat track visibility with the conversation id serialized as
             // UploadUserID.
             ThinkingDataUtils.trackPageVisibility(GsonUtils.toJson(
                 UploadUserID(item.id)
             ))
        }
    }
}

/**
 * Acts only when the activity has a focused view. It clears that focus first, then closes the
 * input method with that view's window token.
 */
fun hideKeyboard(activity: Activity?) {
    // 检查activity是否非空
    if (activity != null) {
        // 获取当前焦点视图
        val currentFocus = activity.currentFocus
        if (currentFocus != null) {
            // 清除焦点
            currentFocus.clearFocus()

            // 获取InputMethodManager服务并隐藏软键盘
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
/**
 * 检查QQ是否已安装
 * @return Boolean 如果QQ已安装返回true，否则false
 */
fun isQqInstalled(): Boolean {
    return AppUtils.isAppInstalled("com.tencent.mobileqq")
}

/**
 * 检查微信是否已安装
 * @return Boolean 如果微信已安装返回true，否则false
 */
fun isWeChatInstalled(): Boolean {
    // A WeChat API object is created and registered with the mini app id on every call before it
    // checks for installation.
    val wxApi = WXAPIFactory.createWXAPI(GApp.instance, PlatformConstant.wxMiniAppId, false)
    wxApi.registerApp(PlatformConstant.wxMiniAppId)
    return wxApi.isWXAppInstalled
}

/**
 * The token, uid, login flag and IM signature are always overwritten. Phone, gender, nickname,
 * avatar and registration fields are written only when present, so blank values keep the earlier
 * cache. IM login, analytics, the account map and the ads id follow the cache writes, and
 * BUS_LOGIN_SUC is posted near the end.
 */
fun saveLoginInfo(loginBean: LoginBean) {
    println("**galrodex**Qcloud** 相同环境 设置 默认环境参数")
    val clsEnvironment = 1
    CacheUtil.saveEnvironment(clsEnvironment)


    CacheUtil.saveTempToken("")
    CacheUtil.saveToken(loginBean.token)
    CacheUtil.saveUid(loginBean.uid)
    // is_login is nullable, and only true counts; null is stored as not logged in.
    CacheUtil.setLogin(loginBean.is_login == true)
    CacheUtil.saveImUserSig(loginBean.user_sign)
    // 存储用户基本信息
    if (!loginBean.phone.isNullOrBlank()) {
        CacheUtil.saveUserPhone(loginBean.phone)
    }
    loginBean.gender?.let {
        CacheUtil.saveUserGender(it)
    }
    if (!loginBean.nickname.isNullOrBlank()) {
        CacheUtil.saveUserNickname(loginBean.nickname)
    }
    if (!loginBean.avatar.isNullOrBlank()) {
        CacheUtil.saveAvatarUrl(loginBean.avatar)
    }
    if (!loginBean.reg_time.isNullOrBlank()) {
        CacheUtil.saveUserRegisterTime(loginBean.reg_time)
    }
    if (!loginBean.reg_channel.isNullOrBlank()) {
        CacheUtil.saveUserRegisterChannel(loginBean.reg_channel)
    }

    // 登录IM
    QCloudManager.instance.loginIm()
    ThinkingDataManager.login(loginBean.uid)
    ThinkingDataManager.setUserProperties()

    // account map
    saveAccountToCache(loginBean)
    // 更新广告服务的用户ID
    AdsSdkService.instance.updateUserId(loginBean.uid)

    CacheUtil.saveUploadVideoList(arrayListOf())  // 清空上传视频记录

    LiveEventBus.get<Boolean>("BUS_LOGIN_SUC").post(true)
    DodCommonUtils.setShareIntimacyShown(false)
}

/**
 * Resets every cached session value to empty or default and shuts down IM, the conversation kit,
 * web storage, analytics and the ads user id. The saved account map is left as it is;
 * removeCurrentAccount is the function that edits it.
 */
fun clearLoginInfo() {
    CacheUtil.saveToken("")
    CacheUtil.saveUid("")
    CacheUtil.setLogin(false)
    CacheUtil.saveImUserSig("")
    CacheUtil.saveUserPhone("")
    CacheUtil.saveUserGender(-1)
    CacheUtil.saveUserNickname("")
    CacheUtil.saveAvatarUrl("")
    CacheUtil.saveUserRegisterTime("")
    CacheUtil.saveUserRegisterChannel("")
    CacheUtil.savePreMqttUrl("")
    CacheUtil.saveMbtiSet(0)
    GApp.discoverOperateBean = null
    CacheUtil.saveUploadVideoList(arrayListOf()) // 清空上传视频记录
    CacheUtil.setOnlyWifiPlayHdpiVideo(true) // 重置为非 wifi 下不播放高清动态视频
    // 重置于账号切换相关的参数
    CacheUtil.saveLoginedChangeAccountPhone("")
    CacheUtil.setLoginedChangeAccountSign(false)
    CacheUtil.setAddAccount(false)

    QCloudManager.instance.logoutQcloud()
    DodConversationKit.instance.destroy()
    WebStorage.getInstance().deleteAllData() // 清除缓存
    ThinkingDataManager.logout()
    DodConfig.reset()
    CacheUtil.saveQFlashRecognizerResult(null)
    AdsSdkService.instance.updateUserId(null)
}

/**
 * Removes the entry keyed by the cached phone and saves the map back. clearLoginInfo saves an
 * empty phone, so this must run first to remove the right account.
 */
fun removeCurrentAccount() {
    val cacheAccountBean = getCacheAccountBean()
    val accountMap = cacheAccountBean.accountMap ?: createAccountMap().also {
        cacheAccountBean.accountMap = it
    }

    accountMap.remove(CacheUtil.getUserPhone())

    CacheUtil.saveLoginedAccounts(cacheAccountBean)
}

/**
 * A null context does nothing. Otherwise it optionally tears down MQTT and the session, then after
 * 500 ms on the main thread starts the launch activity as a fresh task and exits the process.
 */
fun logoutAndRestart(context: Context?, forceLogout: Boolean = true) {
    context?.run {
        if (forceLogout) {
            MqttManager.getInstance().destroy()
            clearLoginInfo()
        }
        // 延迟后重启应用
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = packageManager.getLaunchIntentForPackage(context.packageName)
            val componentName = intent?.component
            val mainIntent = componentName?.let { Intent.makeRestartActivityTask(it) }
            startActivity(mainIntent)
            // The process exits right after the new task starts, so no in-memory state survives
            // the restart.
            Runtime.getRuntime().exit(0)
        }, 500)
    }
}

fun toChatInfo(item: DodConversationItem): ChatInfo {
    val chatInfo = ChatInfo()
    chatInfo.id = item.id
    chatInfo.chatName = item.title
    chatInfo.type = item.type
    chatInfo.unReadNum = item.unRead
    chatInfo.draft = item.draft
    return chatInfo
}

/**
 * Requests focus and asks for the keyboard; a null view or a missing InputMethodManager makes this
 * do nothing.
 */
fun showKeyboard(view: View?) {
    // 检查视图是否为空
    if (view != null) {
        // 请求视图获取焦点
        view.requestFocus()

        // 获取上下文并检查其是否为空
        val context = view.context
        if (context != null) {
            // 获取InputMethodManager系统服务
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // 如果InputMethodManager不为空，则显示软键盘
            imm?.showSoftInput(view, 0)
        }
    }
}

/**
 * A null avatarUrl loads nothing, so the view keeps its current image and gets no placeholder.
 */
fun loadAvatar(context: Context, avatarUrl: String?, avatarView: ImageView,
               placeholderResId: Int = R.drawable.ic_avatar_default) {
    avatarUrl?.let {
        Glide.with(context) // Glide can use a Context, Activity, FragmentActivity or Fragment
            .load(avatarUrl)
            .placeholder(placeholderResId)
            .into(avatarView)
    }
}

/**
 * Binding Glide to the fragment ties the request to its lifecycle; a null url or view skips
 * loading.
 */
fun loadAvatarForFragment(fragment: Fragment, avatarUrl: String?, avatarView: ImageView?,
                          placeholderResId: Int = R.drawable.ic_avatar_default) {
    avatarUrl?.let {
        avatarView?.let {
            Glide.with(fragment) // Glide can use a Context, Activity, FragmentActivity or Fragment
                .load(avatarUrl)
                .placeholder(placeholderResId)
                .into(it)
        }
    }
}

fun parseGroupId(groupId: String?): Array<String> {
    val groupInfo = Array<String>(2) {
        ""
    }
    groupId?.let {
        val parts = it.split("]")
        if (parts.size == 2) {
            var left = ""
            // The longer prefix is checked first: removing only "[circle_" would leave "@TGS#_" in
            // front of the id.
            if (parts[0].contains("@TGS#_[circle_")) {
                left = parts[0].replace("@TGS#_[circle_", "")
            } else if (parts[0].contains("[circle_")) {
                left = parts[0].replace("[circle_", "")
            }
            groupInfo[0] = left
            groupInfo[1] = parts[1]
        }
    }
    return groupInfo
}


/**
 * An existing entry for the user's phone gets the new avatar and nickname; otherwise toLoginBean
 * builds one from the cached session. A null userInfo changes nothing.
 */
fun updateAccountInfo(userInfo: UserInfoBean?) {
    userInfo?.let {
        val cacheAccountBean = getCacheAccountBean()
        val accountMap = cacheAccountBean.accountMap ?: createAccountMap().also {
            cacheAccountBean.accountMap = it
        }

        val loginBean = accountMap[it.phone]
        loginBean?.let { lBean ->
            lBean.avatar = it.avatar
            lBean.nickname = it.nickname
        } ?: run {
            accountMap[it.phone] = toLoginBean(it)
        }

        CacheUtil.saveLoginedAccounts(cacheAccountBean)
    }
}

/**
 * BUS_CHAT_FOLLOW_CHANGE is posted after both pinning and unpinning.
 */
fun setUserFollowed(userID: String, isAdd: Boolean) {
    if (isAdd) {
        DodConfig.pin(userID)
    } else {
        DodConfig.unpin(userID)
    }
    LiveEventBus.get<Boolean>("BUS_CHAT_FOLLOW_CHANGE").post(true)
}

/**
 * For example, "FF0000" becomes "#FF0000" and "#FF0000" stays as it is; an empty string becomes
 * "#".
 */
fun withHashPrefix(color: String): String {
    return if (color.startsWith("#")) {
        color
    } else {
        "#$color"
    }
}

/**
 * Adds or replaces the entry for loginBean.phone and creates the holder when nothing is cached. A
 * cached holder with a null map skips the put but is still saved.
 */
fun saveAccountToCache(loginBean: LoginBean) {
    val cacheAccountBean = CacheUtil.getLoginedAccount() ?: run {
        val accountMap = createAccountMap()
        CacheAccountBean(accountMap)
    }
    cacheAccountBean.accountMap?.put(loginBean.phone, loginBean)

    CacheUtil.saveLoginedAccounts(cacheAccountBean)
}

/**
 * completeAccountSwitch runs from both onSuccess and onFailed. The switch therefore goes on even
 * when logout fails, but only once the callback arrives.
 */
fun switchAccount(mContext: Context, changeLoginBean: LoginBean, isNeedWelcome: Boolean = true) {
    CacheUtil.setLoginedChangeAccountSign(true)
    MqttManager.getInstance().destroy()
    LiveEventBus.get<String>("BUS_CANCLE_ALL_UPLOAD_VIDEO_DYNAMIC_TASK").post("")

    QCloudManager.instance.logoutQcloud(object : DataCallBack<String> {
        override fun onProgress(complete: Long, target: Long, uploadImgBean: UploadImgBean?) {

        }

        override fun onSuccess(data: String) {
            completeAccountSwitch(mContext, changeLoginBean, isNeedWelcome)
        }

        override fun onFailed(code: Int, msg: String) {
            completeAccountSwitch(mContext, changeLoginBean, isNeedWelcome)
        }
    })
}

/**
 * Clears the old account's conversation caches, token, IM signature, analytics login and
 * per-account settings. It then calls saveLoginInfo, which writes the new token and logs in again.
 * The welcome screen starts only when isNeedWelcome is true.
 */
fun completeAccountSwitch(mContext: Context, changeLoginBean: LoginBean, isNeedWelcome: Boolean) {
    DodConversationKit.instance.clearCaches()
    CacheUtil.saveToken("")
    CacheUtil.saveImUserSig("")
    ThinkingDataManager.logout()
    CacheUtil.saveUploadVideoList(arrayListOf())  // 清空上传视频记录
    DodConfig.reset()
    CacheUtil.saveMbtiSet(0)
    GApp.discoverOperateBean = null
    saveLoginInfo(changeLoginBean)
    // 跳转欢迎页
    if (isNeedWelcome) {
        mContext.startActivity(Intent(mContext, WelcomeActivity::class.java))
    }
}

// 将数量格式化为以“万”为单位的字符串
fun formatCountWan(orgNum: Long?): String {
    // null gives "0"; values below 10000, negatives included, stay as plain digits.
    if (orgNum == null) return "0"
    var rstNum = orgNum.toString()
    try {
        // Keeps one decimal and cuts the rest: 12345 gives "1.2万", 99999 gives "9.9万" and 10000
        // gives "1.0万".
        if (orgNum in 10000..99999) {  // [1w, 10w)
            val count = BigDecimal(rstNum)
            val tenThousand = BigDecimal("10000")
            val res = count.divide(tenThousand, 1, RoundingMode.DOWN)
            rstNum = res.toString() + "万"
        } else if (orgNum >= 100000) {  // [10w, )
            val count = BigDecimal(rstNum)
            val tenThousand = BigDecimal("10000")
            val res = count.divide(tenThousand, 0, RoundingMode.DOWN)
            rstNum = res.toString() + "万"
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return rstNum
}

//创建文字图片
fun createTextBitmap(str: String, textColor: Int, backgroundColor: Int, textSize: Float, length: Float): Bitmap {
    // The bitmap is a square whose side is length converted from dp to px.
    val width = ConvertUtils.dp2px(length)
    val tp = TextPaint()
    tp.isAntiAlias = true
    tp.color = textColor
    tp.textSize = ConvertUtils.sp2px(textSize).toFloat()
    tp.textAlign = Paint.Align.CENTER
    val bgPaint = Paint()
    bgPaint.color = backgroundColor
    bgPaint.isAntiAlias = true
    val fm = tp.fontMetrics
    // 文字垂直居中时的基线位置
    val textBaseY = width / 2 - fm.top / 2 - fm.bottom / 2
    val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawRect(Rect(0, 0, width, width), bgPaint)
    canvas.drawText(str, width / 2f, textBaseY, tp)
    return bitmap
}

/**
 * Returns quietly when activity is null or has no clipboard; otherwise copies the text as plain
 * text and shows a toast.
 */
fun copyToClipboard(activity: Activity?, text: String) {
    val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    val clip = ClipData.newPlainText("message", text)
    clipboard.setPrimaryClip(clip)
    ToastUtils.showShort(activity?.getString(R.string.txt_copy_to_clipboard))
}

/**
 * Builds an account entry from the cached session; only nickname and avatar come from userInfo,
 * and the trailing fields are left empty or null.
 */
private fun toLoginBean(userInfo: UserInfoBean): LoginBean {
    return LoginBean(
        CacheUtil.token, true, CacheUtil.getUid(), CacheUtil.getImUserSig(),
        CacheUtil.getUserPhone(), CacheUtil.getUserGender(), userInfo.nickname, userInfo.avatar,
        "", "", "", null
    )
}

/**
 * 移除TabLayout所有标签视图的Tooltips
 */
fun TabLayout.disableTabTooltips() {
    // 通过post方法在UI线程执行移除Tooltips的操作
    post {
        // 遍历TabLayout的所有标签
        for (i in 0 until this.tabCount) {
            // 获取当前索引对应的标签
            val tab = this.getTabAt(i)
            // 获取标签的视图，并进行空值检查
            val view = tab?.view ?: continue
            // 设置标签的tooltip文本为null，即移除tooltip的内容
            TooltipCompat.setTooltipText(view, null)
        }
    }
}

// 查找第一个已安装的包名
fun findInstalledPackage(packageList: List<String>?): String? {
    // Returns the first package, in list order, whose app info is found; a null list or no
    // installed package gives null.
    var hasInstallPackage: String? = null
    if (packageList != null) {
        for (s in packageList) {
            if (AppUtils.getAppInfo(s) != null) {
                hasInstallPackage = s
                break
            }
        }
    }
    return hasInstallPackage
}

// 有已安装的包时返回打开类型，否则返回下载类型
fun getDownloadTypeForPackages(packageList: List<String>?): Int {
    // Starts as the download type and switches to the open type at the first installed package.
    var downloadType = GameOpenDownloadType.TYPE_DOWNLOAD.type
    if (packageList != null) {
        for (p in packageList) {
            if (AppUtils.getAppInfo(p) != null) {
                downloadType = GameOpenDownloadType.TYPE_OPEN.type
                break
            }
        }
    }
    return downloadType
}

// 将数量格式化为以“w”为单位的字符串
fun formatCountW(orgNum: Long?): String {
    // Unlike formatCountWan, every value from 10000 up keeps one decimal, so 123456 gives "12.3w".
    if (orgNum == null) return "0"
    var rstNum = orgNum.toString()
    try {
        if (orgNum >= 10000) {  // [1w, )
            val count = BigDecimal(rstNum)
            val tenThousand = BigDecimal("10000")
            val res = count.divide(tenThousand, 1, RoundingMode.DOWN)
            rstNum = res.toString() + "w"
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return rstNum
}

/**
 * For example, "v1.2.3" becomes "V1.2.3"; a blank version gives an empty label.
 */
fun getVersionLabel(): String = getCleanAppVersion().run {
    if (isBlank()) "" else "V${getCleanAppVersion()}"
}

// 清理版本号中的 V 和 v
fun getCleanAppVersion(): String = AppUtils.getAppVersionName().run {
    // Every 'V' and 'v' is removed, not just a leading one, so "v2.0-Vx" becomes "2.0-x".
    replace("V", "").replace("v", "")
}

/**
 * A new holder is not saved here; callers persist it through CacheUtil.saveLoginedAccounts.
 */
fun getCacheAccountBean(): CacheAccountBean = CacheUtil.getLoginedAccount() ?: CacheAccountBean(
    createAccountMap()
)

// 查找圈子的默认文字频道
fun findDefaultTextChannel(circle: CircleV3): ChannelV2? {
    // With no cached channel, the first TEXT channel that has a group id is cached and returned.
    // The return inside forEach leaves the whole function because forEach is inline.
    if (CacheUtil.getChannelInCircle(circle.id).isEmpty()) {
        circle.categories?.forEach { category ->
            if (category.channels.isNullOrEmpty()) return@forEach
            category.channels?.forEach {
                if (it.type == ChannelType.TEXT.type) {
                    val targetGroupID = it.group_id
                    if (targetGroupID != null) {
                        CacheUtil.saveChannelIdForCircle(
                            circle.id,
                            it.id,
                            targetGroupID
                        )
                        return it
                    }
                }
            }
        }
    } else {
        // A TEXT channel matching the cached id wins. Otherwise the first TEXT channel is
        // returned, with no group id check and no cache update. If there is no TEXT channel at
        // all, the result is null.
        var defaultChannel: ChannelV2? = null
        val channelIDForCircle = CacheUtil.getChannelInCircle(circle.id)
        circle.categories?.forEach { category ->
            if (category.channels.isNullOrEmpty()) return@forEach
            category.channels?.forEach { channel ->
                if (channel.type == ChannelType.TEXT.type) {
                    if (channelIDForCircle == channel.id) { // 找到匹配
                        defaultChannel = channel
                        return defaultChannel
                    }
                    if (defaultChannel == null) {
                        defaultChannel = channel
                    }
                }
            }
        }
        return defaultChannel
    }

    return null
}

fun getContentOffset(fragment: Fragment?): Int {
    // A null fragment adds 0, leaving just the status bar height.
    return ZHScreenUtils.statusBarHeight + (fragment?.getFragmentDimenPixelSize(R.dimen.discover_tab_height) ?: 0)
}

fun createAccountMap(): LimitedSizeMap<String, LoginBean> = LimitedSizeMap(5)

fun createLimitedMap(maxSize: Int): LimitedSizeMap<String, String> = LimitedSizeMap(maxSize)

fun getMsgTipText(notifyType: Int): String {
    return if (notifyType == MsgTip.ALL.type) "全部消息"
    else if (notifyType == MsgTip.AT.type) "仅@我的消息"
    else if (notifyType == MsgTip.NONE.type) "关闭服务器消息通知"
    else ""
}

/**
 * null entries print as "null", so [1, null, 3] gives "1,null,3"; a null or empty array gives "".
 */
fun joinIntegers(array: Array<Int?>?): String {
    var combinedString = ""
    array?.forEach { value ->
        combinedString = if (combinedString.isBlank()) {
            "$combinedString$value"
        } else {
            "$combinedString,$value"
        }
    }
    return combinedString
}

/**
 * Without a context the text gets a trailing space and no icon. With one, a leading space is
 * covered by the icon at intrinsic size; it stays a plain space if getDrawable returns null.
 */
fun buildSpannableWithDrawable(context: Context?, textStr: String?, drawableID: Int): SpannableString {
    if (context == null) {
        return SpannableString("${textStr ?: ""} ")
    } else {
        val spannableStr = SpannableString(" ${textStr ?: ""}")
        val drawable = context.getDrawable(drawableID)
        drawable?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val ad = VerticalImageSpan(it)
            spannableStr.setSpan(ad, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableStr // 返回带有drawable的文本
    }
}

/**
 * The JVM name differs because this extension would otherwise compile to the same static signature
 * as hideKeyboard(activity).
 */
@JvmName("hideKeyboardOf")
fun Activity?.hideKeyboard() = hideKeyboard(this)

@JvmName("showKeyboardOf")
fun View?.showKeyboard() = showKeyboard(this)

/**
 * activity is ignored; only view matters.
 */
fun showKeyboard(view: View?, activity: Activity?) = showKeyboard(view)

/**
 * 收起 view 所在窗口的软键盘
 */
fun hideKeyboard(view: View?, activity: Activity?) {
    // The activity supplies the InputMethodManager, so a null activity returns at once. The window
    // token comes from view, or from the focused view when view is null.
    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    view?.clearFocus()
    imm.hideSoftInputFromWindow((view ?: activity?.currentFocus)?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun showSoftKeyboard(view: View?, activity: Activity?) = showKeyboard(view)

fun hideSoftKeyboard(view: View?, activity: Activity?) = hideKeyboard(view, activity)

fun View.showSoftInput(activity: Activity? = null) = showKeyboard(this)

fun Activity?.hideSoftInput() = hideKeyboard(this)

/**
 * 进入搜索页时让输入框获得焦点并弹出软键盘
 */
fun EditText.setupEditTextKeyboard(activity: Activity?) {
    // Focus is taken at once, while the show request is posted to run after the current UI-thread
    // work.
    requestFocus()
    post { showKeyboard(this) }
}

fun EditText.setupKeyboard(activity: Activity?) = setupEditTextKeyboard(activity)

/**
 * MQTT 客户端标识中的版本号
 */
fun getClientTag(): String = getCleanAppVersion()

/**
 * Uses the default forceLogout of true, so the session is always cleared.
 */
fun logoutAndRestartDefaults(context: Context?) = logoutAndRestart(context)

fun Context.buildSpannableWithStartDrawablesDefaults(textStr: SpannableString?, drawableIDs: ArrayList<Int>): SpannableString =
    buildSpannableWithStartDrawables(this, textStr, drawableIDs)

fun Context.buildSpannableWithDrawables(textStr: SpannableString?, drawable: Drawable?, lotteryRes: Int?): SpannableString =
    buildSpannableWithStartDrawable(this, textStr, drawable, lotteryRes)

/**
 * 在文本前依次插入图标对象，之后是可选的 drawable 和抽奖图标
 */
@JvmName("buildSpannableWithStartDrawableObjects")
fun Context.buildSpannableWithStartDrawables(
    textStr: SpannableString?,
    drawables: ArrayList<Drawable>,
    drawable: Drawable? = null,
    lotteryRes: Int? = 0
): SpannableString {
    // Matches the inner builder's conditions: a drawable or a positive lotteryRes.
    val hasExtra = drawable != null || (lotteryRes ?: 0) > 0
    val builder = SpannableStringBuilder(textStr ?: "")
    builder.insert(0, "\ue812".repeat(drawables.size))
    val spannableString = if (hasExtra) {
        buildSpannableWithStartDrawable(this, SpannableString(builder), drawable, lotteryRes)
    } else {
        SpannableString(builder)
    }
    // The optional icons take the first slots, so the listed drawables follow them.
    var index = if (hasExtra) (if (drawable != null) 1 else 0) + (if ((lotteryRes ?: 0) > 0) 1 else 0) else 0
    runCatching {
        // Every listed Drawable gets a span, since none can be null; two of them after a lottery
        // icon land at slots 1 and 2. Bounds are set on the passed objects themselves.
        drawables.forEach {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            spannableString.setSpan(VerticalImageSpan(it), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            index += 1
        }
    }
    return spannableString
}

@JvmName("formatCountWanOf")
fun Long?.formatCountWan(): String = formatCountWan(this)

@JvmName("copyToClipboardFrom")
fun Activity?.copyToClipboard(text: String) = copyToClipboard(this, text)

@JvmName("getMsgTipTextOf")
fun Int.getMsgTipText(): String = getMsgTipText(this)

/**
 * 整数以逗号拼接
 */
@JvmName("joinIntegersOf")
fun Array<Int>?.joinIntegers(): String = this?.joinToString(",") ?: ""

@JvmName("setUserFollowedOf")
fun String.setUserFollowed(isAdd: Boolean) = setUserFollowed(this, isAdd)

@JvmName("withHashPrefixOf")
fun String.withHashPrefix(): String = withHashPrefix(this)

fun formatLikeCount(count: Long?): String = formatCountWan(count)
