/*
 * Sends one-to-one and group chat messages through the chat kit's presenters, and checks message
 * text against a cached keyword list. The share-activity and web-card senders wrap their bean as
 * JSON in a MessageCustom envelope with a business ID. They pass that envelope to the generic
 * custom senders. Those senders, like the text senders, create a new presenter per call, give it a
 * ChatInfo or GroupInfo for the target, and then send. Every sender returns without sending, and
 * without calling the callback, when the target ID or the payload is null or blank.
 */
package com.galrodex.zaldador.ext

import android.text.TextUtils
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.mvvm.ext.util.toJson
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomWebCard
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

/** 解析分享内容的web_url类型 */
private fun resolveUrlType(url: String?): Int {
    // Checked in order, so a URL containing both "/mini/" and "/immerse/" yields 2, and a null URL
    // or one with neither marker yields 1; for example ".../immerse/page" gives 4.
    return when {
        url?.contains("/mini/") == true -> 2
        url?.contains("/immerse/") == true -> 4
        else -> 1
    }
}

/**
 * 从缓存读取服务器词库逐词匹配，消息包含任一词时返回 true
 */
internal fun matchesCachedKeyword(serverId: String?, msgStr: String?): Boolean {
    // A blank server ID or message counts as no match, so the cache is not read.
    if (serverId.isNullOrBlank() || msgStr.isNullOrBlank()) return false
    // Any exception while reading the cache or matching is caught and reported as no match, as is
    // a null keyword string. Matching is a case-sensitive substring test: with keywords "ab|cd",
    // the message "xcdx" matches because it contains "cd".
    return runCatching {
        val kwDataStr = CacheUtil.getChivalrousKeywordConfig(serverId)
        // Keywords are separated by "|". An empty segment, such as from a trailing "|", is
        // skipped.
        kwDataStr?.split("|")?.any { it.isNotEmpty() && msgStr.contains(it) } ?: false
    }.getOrDefault(false)
}

// ===================== 通用自定义消息 =====================

fun sendC2CCustomMessage(
    toUid: String?,
    toNickname: String?,
    dataJsonStr: String?,
    descriptionStr: String?,
    callback: IUIKitCallback<TUIMessageBean>?
) {
    if (toUid.isNullOrBlank() || dataJsonStr.isNullOrBlank()) return
    // The ChatInfo is marked as a one-to-one chat with the receiver as its ID, and a null nickname
    // becomes an empty chat name.
    val c2cPresenter = C2CChatPresenter()
    c2cPresenter.setChatInfo(ChatInfo().apply {
        type = ChatInfo.TYPE_C2C
        id = toUid
        chatName = toNickname.orEmpty()
    })
    c2cPresenter.sendMessage(
        ChatMessageBuilder.buildCustomMessage(dataJsonStr, descriptionStr.orEmpty(), null),
        false,
        callback
    )
}

fun sendC2CTextMessage(
    toUid: String?,
    toNickname: String?,
    text: String?,
    callback: IUIKitCallback<TUIMessageBean>?
) {
    if (toUid.isNullOrBlank() || text.isNullOrBlank()) return
    val c2cPresenter = C2CChatPresenter()
    c2cPresenter.setChatInfo(ChatInfo().apply {
        type = ChatInfo.TYPE_C2C
        id = toUid
        chatName = toNickname.orEmpty()
    })
    c2cPresenter.sendMessage(
        ChatMessageBuilder.buildTextMessage(text),
        false,
        callback
    )
}

/**
 * nicknameInServer and callback have defaults, which lets sendGroupWebCard call this with named
 * arguments and no nickname.
 */
fun sendGroupCustomMessage(
    groupID: String?,
    groupName: String,
    nicknameInServer: String? = null,
    dataJsonStr: String?,
    descriptionStr: String?,
    callback: IUIKitCallback<TUIMessageBean>? = null
) {
    if (groupID.isNullOrBlank() || dataJsonStr.isNullOrBlank()) return
    val groupChatPresenter = GroupChatPresenter()
    val groupInfo = GroupInfo()
    groupInfo.type = ChatInfo.TYPE_GROUP
    groupInfo.id = groupID
    groupInfo.chatName = groupName
    // The server nickname is written only when it is non-blank, so an empty value leaves whatever
    // GroupInfo starts with.
    if (!nicknameInServer.isNullOrBlank()) {
        groupInfo.serverNickName = nicknameInServer
    }
    groupChatPresenter.setGroupInfo(groupInfo)
    groupChatPresenter.sendMessage(
        ChatMessageBuilder.buildCustomMessage(dataJsonStr, descriptionStr.orEmpty(), null),
        false,
        callback
    )
}

fun sendGroupTextMessage(
    groupID: String?,
    groupName: String,
    nicknameInServer: String?,
    text: String?,
    callback: IUIKitCallback<TUIMessageBean>?
) {
    if (groupID.isNullOrBlank() || text.isNullOrBlank()) return
    val groupChatPresenter = GroupChatPresenter()
    val groupInfo = GroupInfo()
    groupInfo.type = ChatInfo.TYPE_GROUP
    groupInfo.id = groupID
    groupInfo.chatName = groupName
    if (!nicknameInServer.isNullOrBlank()) {
        groupInfo.serverNickName = nicknameInServer
    }
    groupChatPresenter.setGroupInfo(groupInfo)
    groupChatPresenter.sendMessage(
        ChatMessageBuilder.buildTextMessage(text),
        false,
        callback
    )
}

// ===================== 分享活动 =====================

fun sendC2CShareActivity(
    uid: String?,
    nickname: String,
    customShareActivity: CustomShareActivity?,
    callback: IUIKitCallback<TUIMessageBean>?
) {
    if (uid.isNullOrBlank() || customShareActivity == null) return
    // The activity is serialized to a JSON string stored in data, and then the envelope is
    // serialized again, so the payload carries nested JSON under the business ID "shareActivity".
    val customJsonStr = MessageCustom().apply {
        businessID = "shareActivity"
        data = customShareActivity.toJson()
    }.toJson()
    // A non-empty title gives "【分享】" followed by the title. A null or empty title gives "【分享】视频"
    // when media_type is 2 and "【分享】图片" for any other value.
    val descrip = "【分享】${if (TextUtils.isEmpty(customShareActivity.title)) {
        if (customShareActivity.media_type == 2) "视频" else "图片"
    } else {
        customShareActivity.title
    }}"
    sendC2CCustomMessage(uid, nickname, customJsonStr, descrip, callback)
}

fun sendGroupShareActivity(
    groupID: String?,
    groupName: String?,
    customShareActivity: CustomShareActivity?,
    callback: IUIKitCallback<TUIMessageBean>?
) {
    if (groupID.isNullOrBlank() || customShareActivity == null) return
    val customJsonStr = MessageCustom().apply {
        businessID = "shareActivity"
        data = customShareActivity.toJson()
    }.toJson()
    val descrip = "【分享】${if (TextUtils.isEmpty(customShareActivity.title)) {
        if (customShareActivity.media_type == 2) "视频" else "图片"
    } else {
        customShareActivity.title
    }}"
    // The activity's user_server_name becomes the group nickname; when it is null or empty,
    // sendGroupCustomMessage leaves the nickname unset.
    sendGroupCustomMessage(groupID, groupName.orEmpty(), customShareActivity.user_server_name.orEmpty(), customJsonStr, descrip, callback)
}

// ===================== 网页卡片 =====================

fun sendC2CWebCard(
    uid: String?,
    nickname: String,
    customWebCard: CustomWebCard?,
    externalContent: String?,
    callback: IUIKitCallback<TUIMessageBean>?
) {
    if (uid.isNullOrBlank() || customWebCard == null) return
    // h5Type is written onto the caller's card object before serialization, so the sent JSON
    // includes it and the caller sees the change.
    customWebCard.h5Type = resolveUrlType(customWebCard.link)
    val customJsonStr = MessageCustom().apply {
        businessID = "web_card"
        data = customWebCard.toJson()
        content = externalContent.orEmpty()
    }.toJson()
    // externalContent serves both as the envelope's content field and as the message description.
    sendC2CCustomMessage(uid, nickname, customJsonStr, externalContent.orEmpty(), callback)
}

fun sendGroupWebCard(
    groupID: String?,
    groupName: String?,
    customWebCard: CustomWebCard?,
    externalContent: String?,
    callback: IUIKitCallback<TUIMessageBean>?
) {
    if (groupID.isNullOrBlank() || customWebCard == null) return
    customWebCard.h5Type = resolveUrlType(customWebCard.link)
    val customJsonStr = MessageCustom().apply {
        businessID = "web_card"
        data = customWebCard.toJson()
        content = externalContent.orEmpty()
    }.toJson()
    // No nickname is passed, so web cards sent to a group keep the GroupInfo's default nickname.
    sendGroupCustomMessage(groupID, groupName.orEmpty(), descriptionStr = externalContent.orEmpty(), dataJsonStr = customJsonStr, callback = callback)
}
