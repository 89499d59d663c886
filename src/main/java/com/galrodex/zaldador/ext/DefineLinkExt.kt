/*
 * Encodes and decodes in-app links as a fixed URL prefix followed by the Base64 of a
 * DefineLinkBean's JSON. buildAtLink writes such a link for a member's uid, and parseDefineLink
 * reverses it. getAtUserId and getTopicId read an id only when the bean's type matches.
 */
package com.galrodex.zaldador.ext

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.local.DefineLinkBean
import com.galrodex.model.bean.local.LinkLogicBean

fun getAtUserId(defineLinkBean: DefineLinkBean?): String? {
    // A null bean or a bean of another type gives an empty string here, whereas getTopicId gives
    // null for the same case.
    return if (defineLinkBean?.type != DefineLinkType.LINK_AT.value) {
        ""
    } else {
        defineLinkBean.linkLogic?.id
    }
}

fun getTopicId(defineLinkBean: DefineLinkBean?): String? {
    return if (defineLinkBean?.type != DefineLinkType.LINK_TOPIC.value) {
        null
    } else {
        defineLinkBean.topic?.id
    }
}

fun parseDefineLink(url: String?): DefineLinkBean? {
    try {
        if (url == null || !url.startsWith("https://define_link.cc/")) return null
        // 23 is the length of the prefix checked above, so only the Base64 payload is kept.
        val base64 = url.drop(23)
        val data = Base64.decode(base64, Base64.NO_WRAP)
        return GsonUtils.fromJson(String(data, Charsets.UTF_8), DefineLinkBean::class.java)
    } catch (e: Throwable) {
        // malformed link content is treated as no link
    }
    return null
}

fun buildAtLink(userInfo : ChannelMember?): String {
    val linkStr = GsonUtils.toJson(DefineLinkBean(DefineLinkType.LINK_AT.value,linkLogic = LinkLogicBean(userInfo?.uid) ))
    // NO_WRAP keeps the encoding on one line, matching the NO_WRAP decode in parseDefineLink.
    val base64 = Base64.encodeToString(linkStr.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    return "https://define_link.cc/$base64"
}

@JvmName("parseDefineLinkOf")
fun String?.parseDefineLink(): DefineLinkBean? = parseDefineLink(this)

fun String?.toDefineLinkBean(): DefineLinkBean? = parseDefineLink(this)

@JvmName("getAtUserIdOf")
fun DefineLinkBean?.getAtUserId(): String? = getAtUserId(this)

@JvmName("getTopicIdOf")
fun DefineLinkBean?.getTopicId(): String? = getTopicId(this)

@JvmName("buildAtLinkOf")
fun ChannelMember?.buildAtLink(): String = buildAtLink(this)
