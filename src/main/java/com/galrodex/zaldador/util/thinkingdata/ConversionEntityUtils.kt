/*
 * Builds JSON strings for analytics event properties. Two generic helpers build org.json objects
 * from key/value pairs and swallow any error. The other builders fill a model bean, some replacing
 * null inputs with "" or 0, and serialize it with GsonUtils. Every builder is stateless, so calls
 * can come in any order.
 */
package com.galrodex.zaldador.util.thinkingdata

import com.blankj.utilcode.util.GsonUtils
import com.galrodex.zaldador.ext.joinIntegers
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.thinkingdata.DiscoverGameOpenBean
import com.galrodex.model.bean.thinkingdata.HotTopicBean
import com.galrodex.model.bean.thinkingdata.PreviousPage
import com.galrodex.model.bean.thinkingdata.SubscribeCircleResultBean
import com.galrodex.model.bean.thinkingdata.UploadDynamicListBean
import com.galrodex.model.bean.thinkingdata.UploadGoToCommendChatBean
import com.galrodex.model.bean.thinkingdata.UploadGroupBean
import com.galrodex.model.bean.thinkingdata.UploadQuickLoginBean
import com.galrodex.model.bean.thinkingdata.UploadResultBean
import com.galrodex.model.bean.thinkingdata.UploadShortcutsBean
import com.galrodex.model.bean.thinkingdata.VoteOptionBean
import org.json.JSONObject

object ConversionEntityUtils {
    /**
     * Puts each pair in order, so a later duplicate key overwrites an earlier one, and a null
     * value removes the key instead of storing JSON null. If a put throws, the pairs added before
     * it stay and that partial object is returned.
     */
    fun buildJsonObject(vararg pairs: Pair<String, Any?>): JSONObject {
        val jsonObject = JSONObject()
        try {
            pairs.forEach {
                jsonObject.put(it.first, it.second)
            }
        } catch (_: Throwable) {
        }
        return jsonObject
    }

    /**
     * Fills the object the same way as buildJsonObject but returns text. It returns "" rather than
     * "{}" when nothing was stored, for example when there are no pairs or every value is null,
     * and "" also when any put throws.
     */
    fun buildJsonString(vararg pairs: Pair<String, Any?>): String {
        var json = ""
        try {
            val jsonObject = JSONObject()
            pairs.forEach {
                jsonObject.put(it.first, it.second)
            }
            if (jsonObject.length() > 0) {
                json = jsonObject.toString()
            }
        } catch (_: Throwable) {
        }
        return json
    }

    /**
     * Null fields become "" or 0, so every field carries a value. The tag name is "精华" only when
     * is_essence is exactly true.
     */
    fun buildDynamicListJson(dyItem: MineActivity): String {
        // tagname gets the fixed label from EventContentProperties, while tagName carries the
        // essence flag, and the two differ only by case. tag_id goes through joinIntegers even
        // when it is null, because the safe call yields a null array receiver.
        val entity = UploadDynamicListBean(
            tagname = EventContentProperties.eventLabel106,
            userid = dyItem.user?.id ?: "",
            username = dyItem.user?.nickname ?: "",
            dgender = dyItem.user?.gender ?: 0,
            serverid = dyItem.server_id ?: "",
            groupChannelid = dyItem.channel_id ?: "",
            postsid = dyItem.id ?: "",
            subjectid = dyItem.topic_ids ?: "",
            tagName = if (dyItem.is_essence == true) "精华" else "",
            tagid = dyItem.tag_id?.toTypedArray().joinIntegers()
        )
        return GsonUtils.toJson(entity)
    }

    fun buildDynamicHandleJson(
        handleType: Int,
        data: Any?
    ): String {
        // Nests both values under "dynamichandle". For example, handleType 2 with data "x" gives
        // {"dynamichandle":{"type":2,"data":"x"}}, and null data leaves only type in the inner
        // object.
        return buildJsonString("dynamichandle" to buildJsonObject("type" to handleType, "data" to data))
    }

    fun buildDiscoverGameOpenJson(type: Int, game: String?): String {
        val entity = DiscoverGameOpenBean(
            type = type,
            game = game
        )
        return GsonUtils.toJson(entity)
    }

    fun buildGoToCommendChatJson(
        serverID: String,
        channelID: String,
        qwchannelID: String
    ): String {
        val entity = UploadGoToCommendChatBean(serverID, channelID, qwchannelID)
        return GsonUtils.toJson(entity)
    }

    /**
     * Like the quick-login, subscribe-result and upload-result builders, this passes nulls
     * straight into the bean, unlike the previous-page, group and vote-option builders.
     */
    fun buildHotTopicJson(serverID: String?, subjectID: String?): String {
        val entity = HotTopicBean(serverID, subjectID)
        return GsonUtils.toJson(entity)
    }

    /**
     * Null id or name becomes "", so the bean never holds null for either field.
     */
    fun buildPreviousPageJson(pageID: String?, pageName: String?): String {
        val entity = PreviousPage(pageID ?: "", pageName ?: "")
        return GsonUtils.toJson(entity)
    }

    fun buildQuickLoginJson(errorMsg: String?): String {
        val entity = UploadQuickLoginBean(errorMsg)
        return GsonUtils.toJson(entity)
    }

    fun buildSubscribeCircleResultJson(errorCode: String?, serverID: String?): String {
        val entity = SubscribeCircleResultBean(errorCode, serverID)
        return GsonUtils.toJson(entity)
    }

    fun buildUploadResultJson(errorCode: String?): String {
        val entity = UploadResultBean(errorCode)
        return GsonUtils.toJson(entity)
    }

    fun buildShortcutsJson(serverID: String, channelID: String): String {
        val entity = UploadShortcutsBean(serverID, channelID)
        return GsonUtils.toJson(entity)
    }

    /**
     * Null server or group ids become "" before serialization.
     */
    fun buildGroupJson(serverID: String?, imGroupID: String?): String {
        val entity = UploadGroupBean(serverID ?: "", imGroupID ?: "")
        return GsonUtils.toJson(entity)
    }

    /**
     * A null option is sent as "".
     */
    fun buildVoteOptionJson(option: String?): String {
        val entity = VoteOptionBean(option ?: "")
        return GsonUtils.toJson(entity)
    }
}
