/*
 * Stateless helpers for the circle publish flow: they filter channel-type lists, build the cache
 * key for drafts, and pack the argument bundles for the publish, edit, video-retry and share
 * destinations. The edit, publish and retry navigations choose their destination with the same
 * switch on the channel type, so a new type needs the same branch in all three. Square posts from
 * publishToSquare use server and channel ID "0", and checkDynamicDraft looks up the draft under
 * the key for server "0", so both sides must keep that ID. The album flow runs the permission
 * request, then the media picker, then navigation.
 */
package com.galrodex.zaldador.ui.circle.publish

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.requestAlbumPermission
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.UploadImgBean
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 发布 Fragment 工具函数
 * 提供无状态的工具方法，供 Fragment 使用
 */
object PublishFragmentHelper {

    /**
     * 过滤频道类型列表
     * @param publishTypes 发布类型列表
     * @return 过滤后的频道类型列表
     */
    fun filterChannelTypes(publishTypes: ArrayList<Int>?): ArrayList<Int>? {
        // Only the default, ask-question and video types are kept; every other value, such as the
        // square type, is dropped.
        val allowedTypes = setOf(
            PublishCircleChannelType.DEFAULT.value,
            PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value,
            PublishCircleChannelType.PUBLISH_TYPE_VIDEO.value
        )
        // A null list stays null and an empty list gives an empty list; order and duplicates are
        // kept, so [DEFAULT, SQUARE, VIDEO, VIDEO] becomes [DEFAULT, VIDEO, VIDEO], returned as a
        // new ArrayList rather than the input.
        return publishTypes?.filter { it in allowedTypes }?.let { ArrayList(it) }
    }

    /**
     * 构建草稿 key
     * @param mPublishCircleChannelType 发布频道类型
     * @param mServerId 服务器ID
     * @param mSelectedChannelID 频道ID（可选，未参与 key 的构建）
     * @return 草稿 key
     */
    fun buildDraftKey(
        mPublishCircleChannelType: Int,
        mServerId: String,
        mSelectedChannelID: String? = null
    ): String {
        // The key depends only on server and type, so all channels of one server share one draft
        // per type; server "42" with type 3 gives "publish_42_3".
        return "publish_${mServerId}_${mPublishCircleChannelType}"
    }

    /**
     * 跳转到分享页面
     */
    fun navigateToClearanceShare(
        activity: Activity?,
        key: String?
    ) {
        activity.navigate2(
            R.id.action_global_to_publish_clearance_share,
            bundleOf(
                "KEY_SHARE_TEMP_KEY" to key
            )
        )
    }

    /**
     * 跳转到编辑动态页面
     */
    fun navigateToEditDynamic(
        activity: Activity?,
        detail: ActivityV1?,
        channelType: Int? = null,
        isPureText: Boolean = false
    ) {
        // Without a detail there is nothing to edit, so the call returns without navigating.
        if (detail == null) return
        // Ask-question and square have their own destinations; null and every other type,
        // including video, open the dynamic publish page.
        val actionId = when (channelType) {
            PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> R.id.action_publish_question
            PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value -> R.id.action_publish_square
            else -> R.id.action_publish_dynamic
        }
        // A null channel type is sent as DEFAULT, so the target page always receives a type
        // together with the PUBLISH_EDIT mode.
        activity.navigate2(
            actionId,
            bundleOf(
                "KEY_DYNAMIC_DETAIL" to detail,
                "PUBLISH_DYNAMIC_TYPE" to BasePublishFragment.PublishDynamicType.PUBLISH_EDIT.type,
                "PUBLISH_CIRCLE_CHANNEL_TYPE" to (channelType ?: PublishCircleChannelType.DEFAULT.value),
                "KEY_IS_PURE_TEXT" to isPureText
            )
        )
    }

    /**
     * 跳转到发布动态页面
     */
    fun navigateToPublish(
        activity: Activity?,
        serverId: String?,
        channelId: String?,
        channelName: String? = null,
        publishType: Int? = null,
        topicBean: ServerTopicBean? = null,
        isFromWebTask: Boolean = false,
        isFromTopic: Boolean = false,
        mediaList: ArrayList<LocalMedia>? = null,
        isPureText: Boolean = false,
        uploadList: ArrayList<UploadImgBean>? = null,
        is_fun_check_in: Boolean? = false,
        dyContent: String? = ""
    ) {
        // Only the server ID is required; a null one aborts navigation, while a null channel ID or
        // name is sent as an empty string.
        if (serverId == null) return
        val actionId = when (publishType) {
            PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> R.id.action_publish_question
            PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value -> R.id.action_publish_square
            else -> R.id.action_publish_dynamic
        }
        // Media list, upload list, topic and check-in flag go into the bundle as given, including
        // null, and the mode is always PUBLISH_FIRST.
        activity.navigate2(
            actionId,
            bundleOf(
                "KEY_SERVER_ID" to serverId,
                "CIRCLE_CHANNEL_ID" to (channelId ?: ""),
                "CIRCLE_CHANNEL_NAME" to (channelName ?: ""),
                "PUBLISH_DYNAMIC_TYPE" to BasePublishFragment.PublishDynamicType.PUBLISH_FIRST.type,
                "PUBLISH_CIRCLE_CHANNEL_TYPE" to (publishType ?: PublishCircleChannelType.DEFAULT.value),
                "KEY_PUBLISH_TOPIC_CARRY" to topicBean,
                "KEY_IS_FROM_WEB_TASK" to isFromWebTask,
                "KEY_IS_FROM_TOPIC" to isFromTopic,
                "KEY_PUBLISH_MEDIA_LIST" to mediaList,
                "KEY_IS_PURE_TEXT" to isPureText,
                "PUBLISH_DYNAMIC_UPLOAD_LIST" to uploadList,
                "PUBLISH_DYNAMIC_IS_FUN_CHECK_IN" to is_fun_check_in,
                "KEY_DYNAMIC_CONTENT" to dyContent
            )
        )
    }

    /**
     * 发布到广场
     */
    fun publishToSquare(
        activity: Activity?,
        mediaList: ArrayList<LocalMedia>? = null,
        isPureText: Boolean = false,
        topicBean: ServerTopicBean? = null
    ) {
        // Square posts pass "0" for server and channel, the same server ID that checkDynamicDraft
        // uses to find the square draft.
        navigateToPublish(
            activity = activity,
            serverId = "0",
            channelId = "0",
            channelName = "",
            publishType = PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value,
            topicBean = topicBean,
            mediaList = mediaList,
            isPureText = isPureText
        )
    }

    /**
     * 跳转到发布广场页面（带相册选择）
     */
    fun startPublishSquareWithAlbum(
        activity: Activity?,
        topicBean: ServerTopicBean? = null
    ) {
        // With a null activity the permission callback does nothing; the picker is opened only
        // from inside that callback.
        requestAlbumPermission {
            activity?.let { act ->
                PictureSelectorUtil.pickMediaWithCamera(
                    act, 9, 1,
                    object : OnResultCallbackListener<LocalMedia> {
                        // Cancelling the picker leaves the user where they were, with no
                        // navigation.
                        override fun onCancel() {}
                        // The delayed launch runs in the activity's lifecycleScope, so it is
                        // cancelled if the activity is destroyed within the 200 ms; a null result
                        // skips navigation on both paths, and picked media is always sent as not
                        // pure text.
                        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                            // 有生命周期作用域时延迟 200ms 再跳转，否则直接跳转
                            (act as? androidx.appcompat.app.AppCompatActivity)?.lifecycleScope?.launch {
                                delay(200L)
                                result?.let { publishToSquare(act, it, false, topicBean) }
                            } ?: result?.let { publishToSquare(act, it, false, topicBean) }
                        }
                    },
                )
            }
        }
    }

    /**
     * 检查广场动态草稿
     */
    fun checkDynamicDraft(
        hasDraftCallback: () -> Unit,
        noDraftCallback: () -> Unit
    ) {
        // Builds "publish_0_" followed by the square type value, matching the "0" server ID that
        // publishToSquare passes on.
        val draftKey = buildDraftKey(PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value, "0")
        val draft = CacheUtil.getDynamicDraft(draftKey)
        // Exactly one of the two callbacks runs per call, synchronously; a missing draft reports
        // no draft.
        if (draft != null) {
            // 仅当内容为空白且没有媒体时视为无草稿
            val hasContent = !draft.content.isNullOrBlank() || !draft.mediaList.isNullOrEmpty()
            // Null content counts as blank, so a draft with null content and no media reports no
            // draft.
            if (hasContent) {
                hasDraftCallback()
            } else {
                noDraftCallback()
            }
        } else {
            noDraftCallback()
        }
    }

    /**
     * 跳转到视频上传失败后的编辑页面
     */
    fun navigateToRetryUpload(
        activity: Activity?,
        detail: ActivityV1?,
        channelType: Int?
    ) {
        // Same destination switch as navigateToEditDynamic, but the page opens in the
        // failed-video-upload edit mode and no pure-text flag is sent.
        if (detail == null) return
        val actionId = when (channelType) {
            PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> R.id.action_publish_question
            PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value -> R.id.action_publish_square
            else -> R.id.action_publish_dynamic
        }
        activity.navigate2(
            actionId,
            bundleOf(
                "KEY_DYNAMIC_DETAIL" to detail,
                "PUBLISH_DYNAMIC_TYPE" to BasePublishFragment.PublishDynamicType.UPLOAD_VIDEO_FAILED_EDIT.type,
                "PUBLISH_CIRCLE_CHANNEL_TYPE" to (channelType ?: PublishCircleChannelType.DEFAULT.value)
            )
        )
    }

}
