/*
 * Routes screens through Android Navigation on two hosts: a main host, and a web host that is used
 * when the activity is a WebActivity. Most entry points pack their arguments into a Bundle under
 * string keys and call navigateThrottled. That function picks the host, drops calls that come
 * within the interval of the last accepted one, and then navigates via runOnUiThread. Back
 * navigation goes through navigateBack, which switches to the web host for WebActivity and does
 * not pop mainFragment; returnToHome and backToDestination pop repeatedly through it. Both hosts
 * share lastNavTime, so a jump on one throttles the other.
 */
package com.galrodex.zaldador.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.blankj.utilcode.util.LogUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.ui.web.WebFragment
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.VideoFromType
import com.galrodex.model.bean.bus.WebContentType
import com.galrodex.mvvm.navigation.NavHostFragmentHideShow
import com.galrodex.mvvm.util.DkLogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo

/**
 * Container id of the main NavHost, used by every main-host lookup here except getCurrentFragment
 * and isCurrentDestination, which name R.id.my_nav_host_fragment directly.
 */
private var navHostId: Int = R.id.my_nav_host_fragment

/**
 * Container id of the NavHost inside WebActivity, used by navigateInWebNav and navigateBackInWeb.
 */
private var webNavHostId: Int = R.id.web_fragment_nav_container

/**
 * Time in ms of the last accepted throttled jump, written by both navigateThrottled and
 * navigateWebThrottled. Because it starts at 0, the first call passes, since the current epoch
 * time is far above 0 plus any interval.
 */
private var lastNavTime: Long = 0
/**
 * A null shareType is still put into the bundle, as a null value under KEY_SHARE_FRIEND_TYPE.
 */
fun navigateToShareFriend(activity: Activity, shareType: Int?, @IdRes actionId: Int = R.id.action_global_to_share_friend_list) {
    navigateThrottled(activity, actionId, bundleOf("KEY_SHARE_FRIEND_TYPE" to shareType))
}

/**
 * Activity form of the web opener; unlike the Fragment form, it sends no KEY_FROM entry.
 */
fun Activity.openWebPage(
    @IdRes actionId: Int = R.id.action_global_to_web,
    url: String?,
    title: String = "",
    type: Int = 1,
    previousPageData: String? = "",
    dealWebBack: Boolean = true,
) {
    // A null or empty url returns before any bundle is built, so lastNavTime is left untouched and
    // no throttle window is used.
    if(TextUtils.isEmpty(url))
        return
    val bundle = bundleOf(
        WebFragment.keyWebTitle to title,
        WebFragment.keyWebUrl to url,
        WebFragment.keyWebType to type,
        "KEY_PREVIOUS_PAGE_DATA" to previousPageData,
        WebFragment.keyDealWebBack to dealWebBack,
    )
    navigateThrottled(this, actionId, bundle)
}

/**
 * Fragment form; pageSource goes under KEY_FROM with -1 by default, and the other entries match
 * the Activity form.
 */
fun Fragment.openWebPage(
    @IdRes actionId: Int = R.id.action_global_to_web,
    url: String?,
    title: String = "",
    type: Int = 1,
    previousPageData: String? = "",
    dealWebBack: Boolean = true,
    pageSource: Int = -1,
) {
    if(TextUtils.isEmpty(url))
        return
    val bundle = bundleOf(
        WebFragment.keyWebTitle to title,
        WebFragment.keyWebUrl to url,
        WebFragment.keyWebType to type,
        "KEY_PREVIOUS_PAGE_DATA" to previousPageData,
        WebFragment.keyDealWebBack to dealWebBack,
        "KEY_FROM" to pageSource,
    )
    // requireActivity throws IllegalStateException when the fragment is not attached to an
    // activity.
    navigateThrottled(this.requireActivity(), actionId, bundle)
}

/**
 * Pops one entry from the right host. Any exception, such as no NavController for the id, is
 * printed and swallowed, so callers see no failure.
 */
fun navigateBack(activity: Activity) {
    // WebActivity has its own host, where popping the last entry finishes the activity instead.
    if(activity is WebActivity) {
        navigateBackInWeb(activity)
        return
    }
    try {
        val navController = activity.findNavController(navHostId)
        val destinationId = navController.currentDestination?.id
        // When mainFragment is current, nothing is popped, so the home screen stays at the bottom
        // of the stack.
        if(destinationId != null && destinationId == R.id.mainFragment) {
            LogUtils.v("栈内只剩mainFragment了，不再出栈")
            return
        }
        navController.navigateUp()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Pops until mainFragment is current, then posts 10 on BUS_KEY_SELECT_HOME_TAB. Each pass reads
 * the current destination again. For example, with main, detail and video stacked, two passes call
 * navigateBack and the third pass sees mainFragment.
 */
fun returnToHome(activity: Activity) {
    var isHome = false
    var isException = false
    // The loop ends once mainFragment is current, or once an exception is caught around
    // navigateBack.
    while (!isHome && !isException) {
        val navController = activity.findNavController(navHostId)
        val currentDestinationId = navController.currentDestination?.id
        if (currentDestinationId != null && currentDestinationId == R.id.mainFragment) {
            isHome = true
        } else {
            try {
                navigateBack(activity)
            } catch (e: Exception) {
                e.printStackTrace()
                isException = true
            }
        }
    }
    // 更新到主页的Tab
    LiveEventBus.get<Int>("BUS_KEY_SELECT_HOME_TAB").post(10)
}

/**
 * Same throttle as navigateThrottled, but aimed at the web host, and it reads and writes the
 * shared lastNavTime. With interval 500 and lastNavTime 10000, a call at 10300 is dropped; a call
 * at 10500 passes and sets lastNavTime to 10500.
 */
fun navigateWebThrottled(activity: Activity?, actionId: Int, bundle: Bundle?, interval: Long) {
    if(activity == null)
        return
    val currentTime = System.currentTimeMillis()
    // 在interval时间内只跳转一次
    if (currentTime >= lastNavTime + interval) {
        // The time is stored before navigating, so a jump that throws still blocks further jumps
        // for the interval.
        lastNavTime = currentTime
        try {
            // 隐藏软键盘
            activity.hideKeyboard()
            try {
                // When called on the UI thread, runOnUiThread runs the block at once, so navigate
                // errors reach the catch below; from another thread the block is posted and runs
                // later.
                activity.runOnUiThread {
                    // 处理跳转
                    navigateInWebNav(activity, actionId, bundle)
                }
            } catch(e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception){

        }
    }
}

/**
 * Navigates the web host with no throttle or keyboard step; NavController.navigate throws
 * IllegalArgumentException when resID is unknown from the current destination.
 */
fun navigateInWebNav(activity: Activity, resID: Int, bundle: Bundle?) {
    val navController = activity.findNavController(webNavHostId)
    navController.navigate(resID, bundle)
}

/**
 * navigateUp returns false when nothing is left to pop, and the activity is then finished, so back
 * leaves the web screen.
 */
fun navigateBackInWeb(activity: Activity) {
    try {
        val navController = activity.findNavController(webNavHostId)
        if (!navController.navigateUp() ){
            activity.finish()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * backStack is a restricted NavController API, hence the lint suppression. Returns whether
 * destinationId is on the main back stack; when it is, the entries above it are popped one at a
 * time, top first. Example: with main, chat and profile stacked and chat as the target, profile
 * causes one pop and the walk stops at chat.
 */
@SuppressLint("RestrictedApi")
fun backToDestination(activity: Activity, destinationId: Int): Boolean {
    var hasDestinationId = false
    try {
        val backList = activity.findNavController(navHostId).backStack
        // Walks the whole stack without stopping at a match; only whether the id is present
        // matters here.
        backList.reversed().forEach {
            if (it.destination.id == destinationId) {
                hasDestinationId = true
            }
        }
    } catch (e: Throwable) {
        // Errors are reported through ThinkingDataUtils instead of being thrown. If no match was
        // found before the error, the flag stays false and nothing is popped.
        ThinkingDataUtils.trackExceptionMsg("NavigationExt::backToDestination " + " ${e.message}")
    }
    if (hasDestinationId) {
        // The stack is read again and reversed into a new list, so popping inside the loop does
        // not change the list being walked.
        val backList = activity.findNavController(navHostId).backStack
        for (navBackStackEntry in backList.reversed()) {
            if (navBackStackEntry.destination.id == destinationId) {
                break
            }
            // One navigateBack is made for each entry that sits above the target.
            navigateBack(activity)
        }
    }
    // 是否回到指定页面，成功返回true
    return hasDestinationId
}

/**
 * Finds the main host fragment by id and returns the last fragment in its child manager, taken as
 * the shown page. Returns null when the host is missing, is not a NavHostFragmentHideShow, or has
 * no children.
 */
fun getCurrentFragment(activity: FragmentActivity): Fragment? {
    val currentNavigationFragment = activity.supportFragmentManager
        .findFragmentById(R.id.my_nav_host_fragment)
    // The run block returns its receiver, so page is the host cast to NavHostFragmentHideShow, or
    // null.
    val page = (currentNavigationFragment as? NavHostFragmentHideShow)?.run {
        this
    }
    val currentFragment: Fragment? = page?.childFragmentManager?.fragments?.lastOrNull()
    DkLogUtils.log("Navigation", "Navigation_currentFragment = $currentFragment")
    return currentFragment
}

fun isFameHall(activity: FragmentActivity): Boolean {

    // True only when the current fragment is a WebFragment whose webContentType equals
    // TYPE_FAME_HALL's type; any other fragment, or none, gives false through the elvis.
    val jumpToFameHall = getCurrentFragment(activity)?.let {
        val webFragment = (it as? WebFragment)?.run {
            this
        }
        webFragment?.let {
            it.webContentType == WebContentType.TYPE_FAME_HALL.type
        }
    } ?: false

    DkLogUtils.log("Navigation", "Navigation_isFameHall = $jumpToFameHall")

    return jumpToFameHall
}

/**
 * A missing current destination gives a null id, which does not equal targetFragmentId, so the
 * result is false; findNavController throws when the activity has no such host.
 */
fun isCurrentDestination(activity: Activity, targetFragmentId: Int): Boolean {
    return activity.findNavController(R.id.my_nav_host_fragment).currentDestination?.id == targetFragmentId
}

/**
 * Main entry for forward jumps: the default interval is 500 ms, a null activity is ignored, and a
 * WebActivity is sent to the web host with the same interval.
 */
fun navigateThrottled(
    activity: Activity?,
    actionId: Int,
    bundle: Bundle? = null,
    interval: Long = 500
) {
    if(activity == null)
        return
    // web页面跳转
    if (activity is WebActivity) {
        // The web path uses the same lastNavTime, so the throttle applies across both hosts.
        navigateWebThrottled(activity, actionId, bundle, interval)
        return
    }
    val currentTime = System.currentTimeMillis()
    // 在interval时间内只跳转一次
    if (currentTime >= lastNavTime + interval) {
        lastNavTime = currentTime
        try {
            // 隐藏软键盘
            activity.hideKeyboard()
            try {
                // Runs on the main host; error handling around the block follows the same rules as
                // in navigateWebThrottled.
                activity.runOnUiThread {
                    // 处理跳转
                    navigateInMainNav(activity, actionId, bundle)
                }
            } catch(e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception){

        }
    }
}

/**
 * Unthrottled navigate on the main host; in this file only navigateThrottled calls it.
 */
fun navigateInMainNav(activity: Activity, resID: Int, bundle: Bundle?) {
    val navController = activity.findNavController(navHostId)
    navController.navigate(resID, bundle)
}

/**
 * Example: with main, chat and profile stacked, backToDestination pops profile, navigateBack then
 * pops chat, and the new screen opens above main. Without a chat on the stack, nothing is popped.
 * Both branches end in the same throttled jump.
 */
fun navigateAvoidingChat(activity: Activity, actionId: Int, bundle: Bundle?) {
    // 避免跳转列表中有对应聊天界面的情况 回退到上级页面 再跳转
    if (backToDestination(activity, R.id.C2CChatFragment)) {
        navigateBack(activity)
        navigateThrottled(activity, actionId, bundle)
    } else {
        navigateThrottled(activity, actionId, bundle)
    }
}

/**
 * Picks the screen by mediaType. The video type goes to the video screen with all list context;
 * the long-text type opens a web page or first looks up its URL; any other value goes to the
 * detail screen. mediaType has no default, so every caller must pass it.
 */
fun openDynamic(
    activity: Activity,
    dynamicId: String,
    isExpanded: Boolean = true,
    commentId: String = "",
    extLinkDynamic: Boolean = false,
    isFromServer: Boolean = false,
    scrollToCommentView: Boolean = false,
    isSearch: Boolean? = false,
    keyWords: String = "",
    nickName: String? = "",
    fromPageCircleId: String = "",
    previousPageData: String = "",
    longEssayUrl: String? = null,
    listItem: MineActivity? = null,
    circleChannelId: String? = "",
    type: Int? = 0,
    userId: String? = "",
    mediaType: Int?,
    videoItems: ArrayList<ActivityV1>? = null,
    topicId: String? = "",
    orderType: Int? = 0,
    searchFilterTime: Int? = 0,
    listLastId: String? = "",
) {
    // The video branch forwards all list context (videoItems, topicId, orderType,
    // searchFilterTime, listLastId, userId, circleChannelId) but not mediaType.
    if (mediaType == DynamicType.DYNAMIC_WITH_VIDEO.status) {
        navigateToDynamicVideo(
            activity,
            dynamicId,
            isExpanded = isExpanded,
            commentId = commentId,
            extLinkDynamic = extLinkDynamic,
            isFromServer = isFromServer,
            scrollToCommentView = scrollToCommentView,
            isSearch = isSearch,
            keyWords = keyWords,
            nickName = nickName,
            fromPageCircleId = fromPageCircleId,
            previousPageData = previousPageData,
            longEssayUrl = longEssayUrl,
            listItem = listItem,
            circleChannelId = circleChannelId,
            type = type,
            userId = userId,
            topicId = topicId,
            orderType = orderType,
            videoItems = videoItems,
            searchFilterTime = searchFilterTime,
            listLastId = listLastId,
        )
    } else if (mediaType == DynamicType.DYNAMIC_LONG_TEXT.status) {
        // With an id but no essay URL, the URL is fetched first. With a URL, the page opens
        // directly. A blank id with no URL reaches openWebPage with an empty url, which opens
        // nothing.
        if (dynamicId.isNotBlank() && TextUtils.isEmpty(longEssayUrl)) {
            // The activity must be a LifecycleOwner or this cast throws ClassCastException; its
            // lifecycleScope is handed to checkActivityType, and only onSuccess is overridden.
            checkActivityType(dynamicId, (activity as LifecycleOwner).lifecycleScope, object: DataCallBack<CheckLinkBean> {
                override fun onSuccess(data: CheckLinkBean) {
                    // Calls openDynamic again with the returned media_type and new_long_essay_url,
                    // so the result may route to any of the three branches. All other arguments
                    // except previousPageData go back to their defaults.
                    openDynamic(
                        activity,
                        dynamicId,
                        mediaType = data.media_type,
                        longEssayUrl = data.new_long_essay_url,
                        previousPageData = previousPageData)
                }
            })
        } else {
            // Long essays open as a web page of type 4 with an empty title and the caller's
            // previousPageData.
            activity.openWebPage(
                url = longEssayUrl,
                type = 4,
                previousPageData = previousPageData)
        }
    } else {
        // The detail screen is not given circleChannelId, userId, videoItems, topicId, orderType,
        // searchFilterTime or listLastId.
        navigateToDynamicDetail(
            activity,
            dynamicId,
            isExpanded = isExpanded,
            commentId = commentId,
            extLinkDynamic = extLinkDynamic,
            isFromServer = isFromServer,
            scrollToCommentView = scrollToCommentView,
            isSearch = isSearch,
            keyWords = keyWords,
            nickName = nickName,
            fromPageCircleId = fromPageCircleId,
            previousPageData = previousPageData,
            longEssayUrl = longEssayUrl,
            listItem = listItem,
            type = type,
            mediaType = mediaType,
        )
    }
}

/**
 * Fragment form: gets the host activity with requireActivity, which throws when detached, and
 * forwards every argument unchanged.
 */
fun Fragment.openDynamic(
    dynamicId: String,
    isExpanded: Boolean = true,
    commentId: String = "",
    extLinkDynamic: Boolean = false,
    isFromServer: Boolean = false,
    scrollToCommentView: Boolean = false,
    isSearch: Boolean? = false,
    keyWords: String = "",
    nickName: String? = "",
    fromPageCircleId: String = "",
    previousPageData: String = "",
    longEssayUrl: String? = null,
    listItem: MineActivity? = null,
    circleChannelId: String? = "",
    type: Int? = 0,
    userId: String? = "",
    mediaType: Int?,
    videoItems: ArrayList<ActivityV1>? = null,
    topicId: String? = "",
    orderType: Int? = 0,
    searchFilterTime: Int? = 0,
    listLastId: String? = "",
) {
    // Resolved once, up front, so even the asynchronous long-text path holds this activity rather
    // than the fragment.
    val activity = this.requireActivity()
    openDynamic(
        activity,
        dynamicId,
        isExpanded = isExpanded,
        commentId = commentId,
        extLinkDynamic = extLinkDynamic,
        isFromServer = isFromServer,
        scrollToCommentView = scrollToCommentView,
        isSearch = isSearch,
        keyWords = keyWords,
        nickName = nickName,
        fromPageCircleId = fromPageCircleId,
        previousPageData = previousPageData,
        longEssayUrl = longEssayUrl,
        listItem = listItem,
        circleChannelId = circleChannelId,
        type = type,
        userId = userId,
        mediaType = mediaType,
        videoItems = videoItems,
        topicId = topicId,
        orderType = orderType,
        searchFilterTime = searchFilterTime,
        listLastId = listLastId,
    )
}

fun navigateToDynamicDetail(
    activity: Activity,
    dynamicId: String,
    @IdRes actionId: Int = R.id.action_global_to_dynamic_detail,
    isExpanded: Boolean = true,
    commentId: String = "",
    extLinkDynamic: Boolean = false,
    isFromServer: Boolean = false,
    scrollToCommentView: Boolean = false,
    isSearch: Boolean? = false,
    type: Int? = 0,
    keyWords: String = "",
    nickName: String? = "",
    fromPageCircleId: String = "",
    previousPageData: String = "",
    longEssayUrl: String? = null,
    listItem: MineActivity? = null,
    mediaType: Int?,
) {
    // mediaType goes under KEY_DYNAMIC_TYPE and the page type under KEY_TYPE. bundleOf accepts
    // listItem only if MineActivity is Parcelable or Serializable, and throws
    // IllegalArgumentException otherwise.
    val bundle = bundleOf(
        "KEY_DYNAMIC_ID" to dynamicId,
        "KEY_LONG_ESSAY_URL" to longEssayUrl,
        "KEY_IS_EXPANDED" to isExpanded,
        "KEY_COMMENT_ID" to commentId,
        "KEY_EXT_LINK_DYNAMIC" to extLinkDynamic,
        "KEY_IS_FROM_SERVER" to isFromServer,
        "KEY_DYNAMIC_SCROLL_TO_COMMENT_VIEW" to scrollToCommentView,
        "KEY_SEARCH_KEYWORDS" to keyWords,
        "KEY_NICK_NAME" to nickName,
        "KEY_FROM_PAGE_CIRCLE_ID" to fromPageCircleId,
        "KEY_PREVIOUS_PAGE_DATA" to previousPageData,
        "KEY_DYNAMIC_LIST_ITEM" to listItem,
        "KEY_IS_SEARCH" to isSearch,
        "KEY_DYNAMIC_TYPE" to mediaType,
        "KEY_TYPE" to type,
    )
    navigateThrottled(activity, actionId, bundle)
}

/**
 * Opens the helper list with only the type and the report data.
 */
fun navigateToDynamicHelperList(
    activity: Activity,
    @IdRes actionId: Int = R.id.action_global_to_dynamicHelperList,
    type: Int,
    previousPageData: String? = "",
) {
    val bundle = bundleOf(
        "KEY_PREVIOUS_PAGE_DATA" to previousPageData,
        "KEY_TYPE" to type
    )
    navigateThrottled(activity, actionId, bundle)

}

/**
 * Builds the largest bundle in this file; fromType defaults to VideoFromType.UNKNOWN's type, and
 * the short-video id and episode position are passed through as given.
 */
fun navigateToDynamicVideo(
    activity: Activity,
    dynamicId: String,
    @IdRes actionId: Int = R.id.action_global_to_dynamic_video,
    isExpanded: Boolean = true,
    commentId: String = "",
    extLinkDynamic: Boolean = false,
    isFromServer: Boolean = false,
    scrollToCommentView: Boolean = false,
    isSearch: Boolean? = false,
    keyWords: String = "",
    nickName: String? = "",
    fromPageCircleId: String = "",
    previousPageData: String = "",
    longEssayUrl: String? = null,
    listItem: MineActivity? = null,
    circleChannelId: String? = "",
    type: Int? = 0,
    userId: String? = "",
    topicId: String? = "",
    orderType: Int? = 0,
    videoItems: ArrayList<ActivityV1>? = null,
    searchFilterTime: Int? = 0,
    listLastId: String? = "",
    fromType: Int?  = VideoFromType.UNKNOWN.type,
    short_video_id: String? = "",
    short_video_episode_position: Int? = 0,
) {
    // videoItems is an ArrayList, so bundleOf stores it as Serializable; a null list is stored as
    // a null value.
    val bundle = bundleOf(
        "KEY_DYNAMIC_ID" to dynamicId,
        "KEY_LONG_ESSAY_URL" to longEssayUrl,
        "KEY_IS_EXPANDED" to isExpanded,
        "KEY_COMMENT_ID" to commentId,
        "KEY_EXT_LINK_DYNAMIC" to extLinkDynamic,
        "KEY_IS_FROM_SERVER" to isFromServer,
        "KEY_DYNAMIC_SCROLL_TO_COMMENT_VIEW" to scrollToCommentView,
        "KEY_SEARCH_KEYWORDS" to keyWords,
        "KEY_NICK_NAME" to nickName,
        "KEY_FROM_PAGE_CIRCLE_ID" to fromPageCircleId,
        "KEY_PREVIOUS_PAGE_DATA" to previousPageData,
        "KEY_DYNAMIC_LIST_ITEM" to listItem,
        "KEY_IS_SEARCH" to isSearch,
        "CIRCLE_CHANNEL_ID" to circleChannelId,
        "KEY_TYPE" to type,
        "KEY_USER_ID" to userId,
        "KEY_ORDER_TYPE" to orderType,
        "KEY_VIDEO_ITEMS" to videoItems,
        "KEY_DYNAMIC_TOPIC_ID" to topicId,
        "KEY_SEARCH_FILTER_TIME" to searchFilterTime,
        "KEY_DYNAMIC_LIST_LAST_ID" to listLastId,
        "KEY_FROM" to fromType,
        "KEY_SHORT_VIDEO_ID" to short_video_id,
        "KEY_SHORT_VIDEO_EPISODE_POSITION" to short_video_episode_position,
    )
    navigateThrottled(activity, actionId, bundle)
}

/**
 * Opens the friend-request screen with no arguments.
 */
fun navigateToFriendRequest(activity: Activity, @IdRes actionId: Int = R.id.action_global_to_FriendRequestFragment) {
    navigateThrottled(activity, actionId)
}

/**
 * channelID is stored under KEY_PLATFORM_ID and groupName under KEY_CHANNEL_NAME; the draft uses
 * GroupChatFragmentV2's own key constant.
 */
fun navigateToGroupChat(
    activity: Activity,
    actionId: Int = R.id.action_global_to_groupChatFragmentV2,
    serverID: String,
    channelID: String,
    groupID: String,
    groupName: String,
    draftInfo: DraftInfo? = null,
    previousPageData: String? = ""
) {
    val bundle = bundleOf(
        "KEY_PLATFORM_ID" to channelID,
        "KEY_GROUP_ID" to groupID,
        "KEY_SERVER_ID" to serverID,
        "KEY_CHANNEL_NAME" to groupName,
        GroupChatFragmentV2.keyDraftInfo to draftInfo,
        "KEY_PREVIOUS_PAGE_DATA" to previousPageData
    )
    navigateThrottled(activity, actionId, bundle)
}

/**
 * serverID and previousPageData default to empty strings, not null, so the target receives those
 * keys even when callers omit them.
 */
fun Fragment.navigateToUserPersonalPage(
    @IdRes actionId: Int = R.id.action_global_userPersonalPage,
    userID: String,
    serverID: String? = "",
    previousPageData: String? = ""
) {
    val bundle = bundleOf(
        "KEY_USER_ID" to userID,
        "KEY_SERVER_ID" to serverID,
        "KEY_PREVIOUS_PAGE_DATA" to previousPageData
    )
    navigateThrottled(this.requireActivity(), actionId, bundle)
}

/**
 * 节流跳转，main 或 web 导航按当前 Activity 选择，同 [navigateThrottled]
 */
fun navigate2(activity: Activity?, actionId: Int, args: Bundle? = null) =
    navigateThrottled(activity, actionId, args)

/**
 * JvmName is required here. Bundle? and Bundle erase to the same JVM type, and an Activity?
 * receiver compiles to a plain first parameter, so these overloads would otherwise share one
 * signature. Kotlin picks this overload for a non-null Bundle; both forward the same way.
 */
@JvmName("navigate2WithBundle")
fun navigate2(activity: Activity?, actionId: Int, bundle: Bundle) = navigateThrottled(activity, actionId, bundle)

/**
 * A null receiver is passed on to navigateThrottled and ignored there.
 */
@JvmName("navigate2From")
fun Activity?.navigate2(action: Int, args: Bundle? = null) = navigateThrottled(this, action, args)

@JvmName("navigate2FromWithBundle")
fun Activity?.navigate2(actionId: Int, bundle: Bundle) = navigateThrottled(this, actionId, bundle)

fun navigate(activity: Activity?, actionId: Int, bundle: Bundle? = null) =
    navigateThrottled(activity, actionId, bundle)

@JvmName("navigateFrom")
fun Activity?.navigate(actionId: Int, bundle: Bundle? = null) = navigateThrottled(this, actionId, bundle)

fun navigateAction(activity: Activity?, actionId: Int, bundle: Bundle?) = navigateThrottled(activity, actionId, bundle)

fun navigateTo(activity: Activity?, actionId: Int, bundle: Bundle? = null) = navigateThrottled(activity, actionId, bundle)

/**
 * A call written with a receiver resolves to this extension; a call with an explicit activity
 * argument uses the top-level function.
 */
@JvmName("navigateThrottledFrom")
fun Activity?.navigateThrottled(actionId: Int, bundle: Bundle? = null) = navigateThrottled(this, actionId, bundle)

@JvmName("navigateAvoidingChatFrom")
fun Activity.navigateAvoidingChat(actionId: Int, bundle: Bundle?) = navigateAvoidingChat(this, actionId, bundle)

/**
 * Same behavior as navigateAvoidingChat under another name.
 */
fun navigateToChat(activity: Activity, actionId: Int, bundle: Bundle?) = navigateAvoidingChat(activity, actionId, bundle)

@JvmName("navigateToFriendRequestFrom")
fun Activity.navigateToFriendRequest() = navigateToFriendRequest(this)

/**
 * 打开用户个人主页
 */
fun Fragment.navigateToUserHome(userId: String, serverId: String? = "", pageData: String? = "") =
    navigateToUserPersonalPage(userID = userId, serverID = serverId, previousPageData = pageData)

/**
 * As in the other user-page aliases, the last argument becomes previousPageData whatever its name.
 */
fun Fragment.navigateToUser(userId: String, serverId: String? = "", expend: String? = "") =
    navigateToUserPersonalPage(userID = userId, serverID = serverId, previousPageData = expend)

fun Fragment.goUserHomePage(userId: String, serverId: String? = "", reportData: String? = "") =
    navigateToUserPersonalPage(userID = userId, serverID = serverId, previousPageData = reportData)

fun Fragment.toPersonalPage(userId: String, serverId: String? = "", previousPageData: String? = "") =
    navigateToUserPersonalPage(userID = userId, serverID = serverId, previousPageData = previousPageData)

fun Fragment.startUserProfile(
    currentPageTargetId: String,
    circle_server_id: String? = "",
    currentPageReportData: String? = ""
) = navigateToUserPersonalPage(userID = currentPageTargetId, serverID = circle_server_id, previousPageData = currentPageReportData)

/**
 * Only the friend id and the report data are passed; serverID keeps its empty default.
 */
fun navigateToUserInfo(fragment: Fragment, friendID: String, previousPageData: String? = "") =
    fragment.navigateToUserPersonalPage(userID = friendID, previousPageData = previousPageData)

/**
 * 打开站内跳转链接（scheme 或网页），同 [openCommonLink]
 */
fun Fragment.navigateToGcs(url: String?, pageData: String? = "") = openCommonLink(url, pageData)

/**
 * Forwards to openCommonLink with no page data argument.
 */
fun Fragment.openUrl(url: String?) = openCommonLink(url)

fun Fragment.openUrlCommonRouter(url: String?) = openCommonLink(url)

fun Fragment.openSkipLink(url: String?, previousPageData: String? = "") = openCommonLink(url, previousPageData)

fun Fragment.openLink(url: String?, previousPageData: String? = "") = openCommonLink(url, previousPageData)

/**
 * 打开服务器校验过的网页链接，type 为网页类型
 */
fun Fragment.jumpServerPage(link: String?, extra: String? = "", type: Int = 1, mPageReportBean: String? = "") =
    openWebPage(url = link, title = extra ?: "", type = type, previousPageData = mPageReportBean)

/**
 * sourceType reaches KEY_FROM through pageSource, with -1 by default.
 */
fun Fragment.openWebFragment(url: String?, title: String = "", webType: Int = 1, reportData: String? = "", sourceType: Int = -1) =
    openWebPage(url = url, title = title, type = webType, previousPageData = reportData, pageSource = sourceType)

/**
 * 分享码对应的动态
 */
fun jumpShareCodePage(activity: Activity, shareCode: String, mPageReportBean: String? = "", media_type: Int?) =
    openDynamic(activity, shareCode, previousPageData = mPageReportBean ?: "", mediaType = media_type)

/**
 * 视频动态列表进入详情
 */
fun startDynamicDetail(
    activity: Activity,
    dynamicId: String,
    fromList: Boolean = false,
    enterByCommentIcon: Boolean = false,
    longEssayUrl: String? = null,
    mineActivity: MineActivity? = null,
    circleServerId: String = "",
    currentPageType: Int? = 0,
    currentPageTargetId: String? = "",
    social_group_id: String? = "",
    dynamicSort: Int? = 0,
) = navigateToDynamicVideo(
    activity,
    dynamicId,
    isFromServer = fromList,
    scrollToCommentView = enterByCommentIcon,
    longEssayUrl = longEssayUrl,
    listItem = mineActivity,
    fromPageCircleId = circleServerId,
    type = currentPageType,
    userId = currentPageTargetId,
    circleChannelId = social_group_id,
    orderType = dynamicSort,
)

/**
 * Opens the video screen with only the id, report data, type and short-video fields; all list
 * context keeps its defaults.
 */
fun Activity.startDynamicVideo(
    dynamicId: String,
    previousPageData: String = "",
    type: Int? = 0,
    fromType: Int? = VideoFromType.UNKNOWN.type,
    shortVideoId: String? = "",
    episodePosition: Int? = 0,
) = navigateToDynamicVideo(
    this,
    dynamicId,
    previousPageData = previousPageData,
    type = type,
    fromType = fromType,
    short_video_id = shortVideoId,
    short_video_episode_position = episodePosition,
)

/**
 * 弹出动态分享面板，分享图缺省时用封面
 */
fun showShareDynamicDialog(manager: FragmentManager, shareDynamic: ShareDynamicBean, cover: String) {
    // A null or blank picture falls back to cover: a picture of "" uses cover, while "a.png" is
    // kept.
    val picture = shareDynamic.picture.takeUnless { it.isNullOrBlank() } ?: cover
    // The share payload takes the outside share link, title, subtitle and chosen picture, with
    // shareContentType fixed at 2.
    val bean = InviteLinkBean(shareDynamic.outside_share_link, shareDynamic.title, shareDynamic.subtitle, picture, shareContentType = 2)
    // The dialog is shown on the given manager with the tag "share".
    ShareBottomDialog.newInstance(bean).show(manager, "share")
}

/**
 * Receiver form of navigateBackInWeb; JvmName keeps it apart from the top-level function that has
 * the same JVM signature.
 */
@JvmName("navigateBackInWebFrom")
fun Activity.navigateBackInWeb() = navigateBackInWeb(this)

/**
 * Receiver form of navigateToGroupChat. The arguments are forwarded by position, so their order
 * must match the top-level function.
 */
@JvmName("navigateToGroupChatFrom")
fun Activity.navigateToGroupChat(
    actionId: Int = R.id.action_global_to_groupChatFragmentV2,
    serverId: String,
    channelId: String,
    groupId: String,
    groupName: String,
    draftInfo: DraftInfo? = null,
    previousPageData: String? = ""
) = navigateToGroupChat(this, actionId, serverId, channelId, groupId, groupName, draftInfo, previousPageData)
