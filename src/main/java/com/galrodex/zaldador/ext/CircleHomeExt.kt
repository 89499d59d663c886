/*
 * Helpers for the server home and detail pages: they decide whether the bind prompt and function
 * tips show, sort and group welfare cards, cut short windows out of day-indexed lists, send page
 * click events through ThinkingDataUtils, and set views on ServerHomeFragment. Most take nullable
 * beans and return an empty list, false or "" on null instead of failing. Tip and prompt checks
 * compare dates cached in CacheUtil with defaultTime(). The card helpers set localWelfareType on
 * the cards passed in, so callers' objects change in place.
 */
package com.galrodex.zaldador.ext

import android.annotation.SuppressLint
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.CircleFunction
import com.galrodex.model.bean.CircleFunctionShowFrequency
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.DynamicSort
import com.galrodex.model.bean.NormalWelfareCard
import com.galrodex.mvvm.ext.view.visible
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 是否需要显示绑定游戏提示
 */
fun needsBindPrompt(circle: CircleV3?): Boolean =
    !isRoleBound(circle) &&
            circle?.has_bind_game == true &&
            CacheUtil.getWelfareGuideShowDate() != defaultTime()

/**
 * 将秒级时间戳格式化为“M月dd日 HH:mm”，失败时返回空串。
 */
@SuppressLint("SimpleDateFormat")
fun formatTimestamp(stampInSecond: Long): String {
    // time starts empty and stays so if formatting throws, so callers get "" instead of an
    // exception.
    var time = ""
    runCatching {
        val sdf = SimpleDateFormat("M月dd日 HH:mm")
        // Seconds are multiplied by 1000 because Date takes milliseconds. The pattern uses the
        // default locale and time zone.
        time = sdf.format(Date(stampInSecond * 1000))
    }
    return time
}

/**
 * 按提示展示频率计算各功能是否展示提示，统一写入 localShouldShowTips。
 */
fun updateFunctionTipsVisibility(functionList: List<CircleFunction>?): List<CircleFunction>? {
    // A null list is returned as null. localShouldShowTips is written only for the three known
    // frequencies, and items with any other tips_display_type keep their earlier value.
    functionList?.forEach {
        when (it.tips_display_type) {
            CircleFunctionShowFrequency.ONLY_ONCE.value -> {
                // ONLY_ONCE shows only while CacheUtil has no record for this function_id and the
                // tip text is not blank.
                it.localShouldShowTips =
                    !CacheUtil.isFunHadShowWhenOnce(it.function_id) &&
                            !it.tips_content.isNullOrBlank()
            }

            CircleFunctionShowFrequency.OPEN_APP.value -> {
                // OPEN_APP needs non-blank text and a cached day for function_id that differs from
                // defaultTime().
                it.localShouldShowTips =
                    !it.tips_content.isNullOrBlank() &&
                            CacheUtil.getFunHadShowWhenDay(it.function_id) != defaultTime()
            }

            CircleFunctionShowFrequency.BUSINESS_CHANGE.value -> {
                // BUSINESS_CHANGE follows the server flag: show_red_dot must be exactly 1, and any
                // other value hides the tip.
                it.localShouldShowTips =
                    it.show_red_dot == 1 && !it.tips_content.isNullOrBlank()
            }

            else -> Unit
        }
    }

    // The same list instance comes back, with its items changed in place.
    return functionList
}

/**
 * 合并签到福利和视频福利卡片，并补上本地福利类型。
 */
fun collectDayAndVideoCards(
    dayCard: NormalWelfareCard?,
    videoCard: NormalWelfareCard?
): ArrayList<NormalWelfareCard> {
    // The order is the day card, then the video card. Null cards are skipped, so the size is 0 to
    // 2.
    val welfareList = arrayListOf<NormalWelfareCard>()

    dayCard?.apply {
        // 2 for the day card and 3 for the video card, the same values sortWelfareCards assigns.
        localWelfareType = 2
        welfareList.add(this)
    }

    videoCard?.apply {
        localWelfareType = 3
        welfareList.add(this)
    }

    return welfareList
}

/**
 * 按福利状态排序：待领取在前，已领取/不可领取后置。
 */
fun sortWelfareCards(
    meetingCard: NormalWelfareCard?,
    dayCard: NormalWelfareCard?,
    videoCard: NormalWelfareCard?
): ArrayList<NormalWelfareCard> {
    val result = arrayListOf<NormalWelfareCard>()
    val pendingGroup = arrayListOf<NormalWelfareCard>()
    // Two buckets keep the input order inside each group. The result is pending cards (meeting,
    // day, video), then claimed ones.
    val claimedGroup = arrayListOf<NormalWelfareCard>()

    meetingCard?.apply {
        localWelfareType = 1
        // The meeting card is always pending, whatever its fields hold.
        pendingGroup.add(this)
    }

    dayCard?.apply {
        localWelfareType = 2
        // Only today_status == true counts as claimed. Null or false stays pending.
        if (today_status == true) claimedGroup.add(this) else pendingGroup.add(this)
    }

    videoCard?.apply {
        localWelfareType = 3
        // A null remain is treated as 0, so a video card with no remaining count goes to the
        // claimed group.
        if ((remain ?: 0) > 0) pendingGroup.add(this) else claimedGroup.add(this)
    }

    // Example: meeting present, day claimed, video remain 2 gives [meeting, video, day].
    result.addAll(pendingGroup)
    result.addAll(claimedGroup)
    return result
}

/**
 * 按当前天数挑选最多 5 个连续项，保持头尾边界规则。
 */
fun <T> pickFiveAroundDay(currentDay: Int?, sourceList: ArrayList<T>?): ArrayList<T> {
    val result = arrayListOf<T>()

    if (sourceList.isNullOrEmpty()) {
        return result
    }

    // currentDay is 1-based. A null day gives an empty list.
    val drag = currentDay ?: return result

    // Days of 0 or less give an empty list.
    if (drag <= 0 || sourceList.size <= 0) {
        return result
    }

    // Lists of 1 to 4 items are returned whole, whatever the day.
    when (sourceList.size) {
        in 1..4 -> result.addAll(sourceList)
        else -> {
            when {
                // Days 1 and 2 take the first five items. This is safe because the size is at
                // least 5 here.
                drag <= 2 -> {
                    result.addAll(sourceList.subList(0, 5))
                }

                // With two or more items after the day, the window is five items with the day in
                // the middle. Example: size 10, day 5 takes indices 2..6.
                sourceList.size - drag >= 2 -> {
                    result.addAll(sourceList.subList(drag - 3, drag + 2))
                }

                // With one item after the day, four items are taken. Example: size 6, day 5 takes
                // indices 2..5.
                sourceList.size - drag == 1 -> {
                    result.addAll(sourceList.subList(drag - 3, drag + 1))
                }

                // When the day is the last item, the four items ending at it are taken. Example:
                // size 6, day 6 takes indices 2..5.
                sourceList.size - drag == 0 -> {
                    result.addAll(sourceList.subList(drag - 4, drag))
                }

                // A day past the end takes the last four items. Example: size 6, day 9 takes
                // indices 2..5.
                sourceList.size - drag < 0 -> {
                    result.addAll(sourceList.subList(sourceList.size - 4, sourceList.size))
                }
            }
        }
    }

    // A new list holding the same elements as sourceList.
    return result
}

/**
 * 按当前天数挑选 3 个连续项。
 */
fun <T> pickThreeAroundDay(currentDay: Int?, sourceList: ArrayList<T>?): ArrayList<T> {
    val result = arrayListOf<T>()

    if (sourceList.isNullOrEmpty()) {
        return result
    }

    val drag = currentDay ?: return result

    if (drag <= 0) {
        return result
    }

    // index is the zero-based position of the day.
    var index = drag - 1
    val size = sourceList.size

    // Lists shorter than 3 come back whole.
    if (size < 3) {
        result.addAll(sourceList)
        return result
    }

    // Days 1 and 2 start at 0. A day on or past the last item starts at size-3. Otherwise the
    // window starts one before the day, so the day is centred. Example: size 7, day 4 gives index
    // 3, then 2, so items 2..4.
    if (index <= 1) {
        index = 0
    } else if (index >= size - 1) {
        index = size - 3
    } else {
        index -= 1
    }

    // The clamp keeps the start within 0..size-3. Example: size 3, day 2 starts at 0.
    index = index.coerceIn(0, size - 3)
    result.addAll(sourceList.subList(index, index + 3))

    return result
}

/**
 * 根据三张福利卡状态，汇总出福利列表的整体展示状态。
 */
fun getWelfareCardListStatus(
    meetingCard: NormalWelfareCard?,
    dayCard: NormalWelfareCard?,
    videoCard: NormalWelfareCard?
): WelfareCardListStatus {
    // Branch order matters: three null cards would also meet the CLAIMED test, so NONE must be
    // checked first.
    return when {
        meetingCard == null && dayCard == null && videoCard == null -> {
            WelfareCardListStatus.WELFARE_NONE
        }

        // A present meeting card always gives UNCLAIMED, matching its fixed place in the pending
        // group of sortWelfareCards. A missing day card or video card counts as claimed here.
        meetingCard == null &&
                (dayCard == null || dayCard.today_status == true) &&
                (videoCard?.remain ?: 0) <= 0 -> {
            WelfareCardListStatus.WELFARE_CLAIMED
        }

        else -> {
            WelfareCardListStatus.WELFARE_UNCLAIMED
        }
    }
}


/**
 * 返回福利列表中的第一个子 View。
 */
fun ServerHomeFragment.getFirstWelfareView(): View? =
    mDatabind.rvWelfare.getChildAtOrNull(0)

/**
 * 是否已绑定游戏角色。
 */
fun isRoleBound(circle: CircleV3?): Boolean =
    !circle?.bind_game?.role_id.isNullOrBlank()

/**
 * 是否存在任意一种礼物卡。
 */
fun hasAnyGiftCard(circle: CircleV3?): Boolean =
    if (circle?.meeting_gift_card != null ||
        circle?.sign_in_gift_card != null ||
        circle?.video_gift_card != null
    ) {
        true
    } else {
        false
    }

/**
 * 视频礼物卡是否存在。
 */
fun hasVideoGiftCard(circle: CircleV3?): Boolean =
    if (circle?.video_gift_card != null) {
        true
    } else {
        false
    }

/**
 * 上报首页的角色绑定状态事件。
 */
fun reportRoleBindingClick(circle: CircleV3?) {
    // Home page event 531. serverID falls back to "", and roleStatus is the bound or unbound text
    // from isRoleBound.
    ThinkingDataUtils.trackPageClick(
        "",
        EventPageProperties.circleHomePageName,
        EventPageProperties.circleHomePageId,
        EventContentProperties.eventLabel531,
        EventContentProperties.eventId531,
        visibilityInfo = ConversionEntityUtils.buildJsonString(
            Pair<String, Any>("serverID", circle?.server_id ?: ""),
            Pair<String, Any>("roleStatus", if (isRoleBound(circle)) "已绑定" else "未绑定")
        )
    )
}

/**
 * 上报首页打开事件，way 为打开方式。
 */
fun reportServerEntryClick(openType: Int, serverID: String?) {
    // Home page event 532. serverID is passed as given, possibly null. way carries openType.
    ThinkingDataUtils.trackPageClick(
        "",
        EventPageProperties.circleHomePageName,
        EventPageProperties.circleHomePageId,
        EventContentProperties.eventLabel532,
        EventContentProperties.eventId532,
        visibilityInfo = ConversionEntityUtils.buildJsonString(
            ("serverID" to serverID),
            ("way" to openType)
        )
    )
}

/**
 * 上报首页顶部链接点击。
 */
fun reportHomeUrlClick(url: String?, serverID: String?) {
    // Home page event 535 with a fixed location text for the top of the home page.
    ThinkingDataUtils.trackPageClick(
        "",
        EventPageProperties.circleHomePageName,
        EventPageProperties.circleHomePageId,
        EventContentProperties.eventLabel535,
        EventContentProperties.eventId535,
        visibilityInfo = ConversionEntityUtils.buildJsonString(
            ("serverID" to serverID),
            ("location" to "首页顶部"),
            ("url" to url)
        )
    )
}

/**
 * 上报详情页的角色绑定状态事件。
 */
fun reportRoleStatusClick(circle: CircleV3?) {
    // Same payload as reportRoleBindingClick, but sent under the detail page name and id.
    ThinkingDataUtils.trackPageClick(
        "",
        EventPageProperties.channelDetailPageName,
        EventPageProperties.channelDetailPageId,
        EventContentProperties.eventLabel531,
        EventContentProperties.eventId531,
        visibilityInfo = ConversionEntityUtils.buildJsonString(
            ("serverID" to (circle?.server_id ?: "")),
            ("roleStatus" to if (isRoleBound(circle)) "已绑定" else "未绑定")
        )
    )
}

/**
 * 上报详情页打开游戏事件，附带游戏名与区服维度。
 */
fun reportGameOpenClick(openType: Int, zoneID: String?, gameName: String?, serverID: String?) {
    // Detail page event 532. It adds game name and zone to the serverID and way fields used on the
    // home page.
    ThinkingDataUtils.trackPageClick(
        "",
        EventPageProperties.channelDetailPageName,
        EventPageProperties.channelDetailPageId,
        EventContentProperties.eventLabel532,
        EventContentProperties.eventId532,
        visibilityInfo = ConversionEntityUtils.buildJsonString(
            ("gameName" to gameName),
            ("zoneID" to zoneID),
            ("serverID" to serverID),
            ("way" to openType)
        )
    )
}

/**
 * 上报详情页 Banner 点击。
 */
fun reportBannerClick(bannerID: String?, bannerName: String?, serverID: String?) {
    // Detail page event 535, identifying the banner by id and name.
    ThinkingDataUtils.trackPageClick(
        "",
        EventPageProperties.channelDetailPageName,
        EventPageProperties.channelDetailPageId,
        EventContentProperties.eventLabel535,
        EventContentProperties.eventId535,
        visibilityInfo = ConversionEntityUtils.buildJsonString(
            ("serverID" to serverID),
            ("bannerID" to bannerID),
            ("bannerName" to bannerName)
        )
    )
}

/**
 * 上报详情页的礼物卡事件。
 */
fun reportGiftExposure(giftType: Int, serverID: String?) {
    // Detail page event 533 sent through trackPageClick. It is the same event as reportGiftClick,
    // told apart by page.
    ThinkingDataUtils.trackPageClick(
        "",
        EventPageProperties.channelDetailPageName,
        EventPageProperties.channelDetailPageId,
        EventContentProperties.eventLabel533,
        EventContentProperties.eventId533,
        visibilityInfo = ConversionEntityUtils.buildJsonString(
            ("serverID" to serverID),
            ("giftType" to giftType)
        )
    )
}

/**
 * 上报首页的礼物卡事件。
 */
fun reportGiftClick(giftType: Int, serverID: String?) {
    // Home page event 533 with giftType and serverID.
    ThinkingDataUtils.trackPageClick(
        "",
        EventPageProperties.circleHomePageName,
        EventPageProperties.circleHomePageId,
        EventContentProperties.eventLabel533,
        EventContentProperties.eventId533,
        visibilityInfo = ConversionEntityUtils.buildJsonString(
            ("serverID" to serverID),
            ("giftType" to giftType)
        )
    )
}

/**
 * 上报首页按钮点击，附带按钮维度。
 */
fun reportButtonClick(buttonID: Int, serverID: String?) {
    // Home page event 536. buttonID is sent as a number.
    ThinkingDataUtils.trackPageClick(
        "",
        EventPageProperties.circleHomePageName,
        EventPageProperties.circleHomePageId,
        EventContentProperties.eventLabel536,
        EventContentProperties.eventId536,
        visibilityInfo = ConversionEntityUtils.buildJsonString(
            ("serverID" to serverID),
            ("buttonID" to buttonID)
        )
    )
}

/**
 * 更新动态列表当前排序文案。
 */
fun ServerHomeFragment.updateDynamicSortLabel(sortType: Int) {
    // A sortType matching none of the four values leaves the text and visibility unchanged.
    // Nothing here hides the view.
    when (sortType) {
        DynamicSort.SORT_HOT.sort -> {
            mDatabind.tvDynamicSort.setText(R.string.hot)
            mDatabind.tvDynamicSort.visible()
        }

        DynamicSort.SORT_NEW_PUBLISH.sort -> {
            mDatabind.tvDynamicSort.setText(R.string.latest_publish)
            mDatabind.tvDynamicSort.visible()
        }

        DynamicSort.SORT_NEW_REPLY.sort -> {
            mDatabind.tvDynamicSort.setText(R.string.latest_reply)
            mDatabind.tvDynamicSort.visible()
        }

        DynamicSort.SORT_SEEING.sort -> {
            mDatabind.tvDynamicSort.setText(R.string.seeing)
            mDatabind.tvDynamicSort.visible()
        }
    }
}
