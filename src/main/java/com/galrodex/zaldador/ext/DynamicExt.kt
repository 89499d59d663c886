/*
 * Converts post data between several bean types (ActivityV1, MineActivity, PreViewActivity, the
 * chat share card and DynamicMore), and maps upload, review, lottery, sort and publish-type codes
 * to drawable and string resources or to the visibility of status views. A second strand
 * round-trips rich text. parseHtmlContent and parseHtmlWithClicks turn stored HTML into spans with
 * custom click handling, parseOfficialLinks marks site URLs in plain text, and getTextWithLinkTags
 * with insertLinkTags writes an EditText's URL spans back out as anchor tags. Actions are gated on
 * a post status of 0 or on dialogs driven by cached settings and GApp fields. The functions keep
 * no state of their own; they only read CacheUtil, GApp and config. Most functions in the later
 * part are thin aliases or extension forms that delegate to the earlier ones.
 */
package com.galrodex.zaldador.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.UploadImgBean
import com.luck.picture.lib.entity.LocalMedia
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.PrivilegeConstant2
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.NetWorkUtils
import com.galrodex.zaldador.widget.MyURLSPan
import com.galrodex.zaldador.widget.dialog.LongVipDesDialog
import com.galrodex.zaldador.widget.dialog.OpenMbtiDialog
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.AllowCommentType
import com.galrodex.model.bean.CircleChannelType
import com.galrodex.model.bean.CommentSort
import com.galrodex.model.bean.DyCurrentStatus
import com.galrodex.model.bean.DynamicMore
import com.galrodex.model.bean.DynamicSort
import com.galrodex.model.bean.DynamicSortItem
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.FriendshipType
import com.galrodex.model.bean.LotteryStatus
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PreViewActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.ServerOperationPromotion
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.UploadStatus
import com.galrodex.model.bean.UploadVideoDynamicBean
import com.galrodex.model.bean.UserInfoV1
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity
import java.util.regex.Pattern
import julis.wang.videopreload.VideoProxyHelper

/**
 * 计算标签的图标集合
 */
fun getDynamicTagIcons(isRecommendChannel: Boolean = false, item: MineActivity, showAsk: Boolean,
                       showRecommend: Boolean,
                       isClearance: Boolean = false): ArrayList<Int> {
    // Tags are added in a fixed priority order: recommend (only when the caller allows it), then
    // essence, then ask. That order decides which tags survive the truncations below.
    val listTag = arrayListOf<Int>()
    if (item.is_recommend == true && showRecommend) {
        listTag.add(R.drawable.tag_recommend_in_text)
    }
    if (item.is_essence == true) {
        listTag.add(R.drawable.tag_essence_in_text)
    }
    if (showAsk) {
        listTag.add(R.drawable.tag_question_in_text)
    }

    // 推荐频道只显示一个标签
    if (isRecommendChannel && listTag.size >= 1) {
        return arrayListOf<Int>().apply {
            addAll(listTag.subList(0, 1))
        }
    }

    // Clearance is appended last, so it survives the two-icon cap below only when at most one
    // earlier tag was added.
    if (isClearance) {
        listTag.add(R.drawable.tag_clearance_share_in_text)
    }

    // Caps the result at two icons. With recommend, essence, ask and clearance all set outside the
    // recommend channel, only recommend and essence are returned.
    if (listTag.size > 2) {
        return arrayListOf<Int>().apply {
            addAll(listTag.subList(0, 2))
        }
    }
    return listTag
}


/**
 * Reviewing gets an orange rect here, whereas getCurrentStatusBackground uses the main colour for
 * it. Null or unknown statuses return 0, meaning no resource.
 */
fun getStatusBackground(current_status: Int?): Int {
    return when (current_status) {
        DyCurrentStatus.UPLOADING.status -> {
            R.drawable.rect_c2_main
        }

        DyCurrentStatus.STATUS_REVIEWING.status -> {
            R.drawable.rect_c2_ff8d50
        }

        DyCurrentStatus.UPLOAD_FAIL.status, DyCurrentStatus.STATUS_REVIEW_FAILED.status -> {
            R.drawable.rect_c2_ff5050
        }

        else -> {0}
    }
}


/**
 * 生成封面图片
 */
fun getCoverImage(mDynamicDetail: ActivityV1?): String {
    // Media types 1 and 4 use the first picture and type 2 uses the video thumbnail. Any other
    // type, a null detail or a missing first picture gives an empty string.
    return when (mDynamicDetail?.media_type) {
        1, 4 -> {
            mDynamicDetail?.pictures?.getOrNull(0) ?: ""
        }

        2 -> mDynamicDetail?.video_thumbnail ?: ""
        else -> ""
    }
}

/**
 * Fields are copied positionally into MineActivity's constructor, so the argument order must match
 * that constructor exactly. The null slots receive no value from ActivityV1 here.
 */
fun toMineActivity(act: ActivityV1): MineActivity {
    return MineActivity(
        act.activity_id,
        act.server_id,
        act.server_name,
        act.server_avatar,
        act.user_info,
        act.title,
        act.content,
        act.content_link,
        act.pictures,
        null,
        act.like_count,
        act.comment_count,
        act.favorites_count,
        act.browse_count,
        act.is_like,
        act.is_comment,
        null,
        act.is_top,
        act.created_at,
        act.media_type,
        act.video,
        act.video_thumbnail,
        act.visible,
        act.is_essence,
        act.badge_icon,
        null,
        null,
        act.topic_ids,
        act.publish_type,
        null,
        act.is_ask,
        act.ask_count,
        act.is_recommend,
        null,
        null,
        null,
        act.vote_module,
        act.long_essay_url,
        act.new_long_essay_url,
        act.topics,
        act.is_follow,
        act.activity_count,
        act.member_num
    )
}

/**
 * 根据上传中的视频动态生成本地展示用的动态
 */
fun buildUploadingMineActivity(bean: UploadVideoDynamicBean): MineActivity {
    // Builds a placeholder post for a video still being uploaded, so it can be listed before the
    // server returns it. Author fields come from the cached login.
    val imgList = bean.mUploadImgBeanList
    // Only uid, nickname, avatar and gender come from the cache. The remaining slots are filled
    // with false, blank or null.
    val info = UserInfoV1(
        CacheUtil.getUid(),
        CacheUtil.getUserNickname(),
        false,
        CacheUtil.getAvatarUrl(),
        CacheUtil.getUserGender(),
        "",
        null,
        ""
    )
    // Positional construction that mirrors toMineActivity. Media type is fixed to 2, the first
    // upload entry's path fills the video slot, the second entry's path fills the thumbnail slot,
    // and all counters start at zero.
    val mineActivity = MineActivity(
        bean.activity_id ?: "",
        bean.serverId,
        "",
        "",
        info,
        bean.titleStr,
        bean.contentStr,
        bean.contentLink,
        null,
        null,
        0L,
        0L,
        0L,
        0L,
        false,
        false,
        null,
        false,
        0L,
        2,
        if (imgList != null && imgList.size > 0 && null != imgList[0]) imgList[0].imgPath else "",
        if (imgList != null && imgList.size > 1 && null != imgList[1]) imgList[1].imgPath else "",
        0,
        false,
        "",
        null,
        null,
        bean.topicIds,
        bean.publishChannelType,
        bean.activityDisplay,
        false,
        0L,
        false,
        null,
        null,
        null,
        null,
        "",
        "",
        null,
        false,
        0L,
        0L
    )
    // Status follows the first upload entry. Without one, current_status keeps whatever value the
    // constructor gave it.
    if (imgList != null && imgList.size > 0 && null != imgList[0]) {
        mineActivity.current_status = toCurrentStatus(imgList[0].uploadStatus)
    }
    // Falls back to "" when the upload bean has no formatted image name.
    mineActivity.formatImageName = bean.formatImageName ?: ""
    return mineActivity
}

/**
 * Builds the chat share card from a MineActivity. Every field tolerates a null bean and falls back
 * to empty, zero or null.
 */
fun toMineActivityFromMine(mMineActivity: MineActivity?): CustomShareActivity {
    val customShareActivity = CustomShareActivity()
    customShareActivity.run {
        activity_id = mMineActivity?.id
        image = getMineCoverImage(mMineActivity)
        // The elvis chain falls back to content only when title is null; an empty title stays
        // empty.
        title = mMineActivity?.title ?: mMineActivity?.content ?: ""
        avatar = mMineActivity?.user?.avatar ?: ""
        author = mMineActivity?.user?.nickname ?: ""
        uid = mMineActivity?.user?.id ?: ""
        // A null comment count becomes the string "0".
        commentCount = (mMineActivity?.comment_count ?: 0L).toString()
        server_id = mMineActivity?.server_id
        media_type = mMineActivity?.media_type ?: 0
        // Uses the current user's cached nickname when the author's nickname is null or empty.
        user_server_name = if (TextUtils.isEmpty(mMineActivity?.user?.nickname)) {
            CacheUtil.getUserNickname()
        } else {
            mMineActivity?.user?.nickname
        }
        circle_channel_id = ""
        topic_ids = mMineActivity?.topic_ids ?: ""
    }
    return customShareActivity
}


/**
 * 生成封面图片
 */
fun getMineCoverImage(bean: MineActivity?): String {
    // Same media-type rule as getCoverImage: types 1 and 4 give the first picture, type 2 the
    // video thumbnail, and anything else an empty string.
    return when (bean?.media_type) {
        1, 4 -> {
            bean?.pictures?.getOrNull(0) ?: ""
        }

        2 -> bean?.video_thumbnail ?: ""
        else -> ""
    }
}

/**
 * 生成分享需要的动态bean
 */
fun toShareActivity(mDynamicDetail: ActivityV1?): CustomShareActivity {
    // Share card built from a full ActivityV1. Unlike the MineActivity variant, it also carries
    // thumbnails, channel id, publish type and status.
    val customShareActivity = CustomShareActivity()
    customShareActivity.run {
        activity_id = mDynamicDetail?.activity_id ?: ""
        image = getCoverImage(mDynamicDetail)
        pictures = mDynamicDetail?.thumbnail_pictures
        title = mDynamicDetail?.title ?: mDynamicDetail?.content ?: ""
        avatar = mDynamicDetail?.user_info?.avatar ?: ""
        author = mDynamicDetail?.user_info?.nickname ?: ""
        uid = mDynamicDetail?.user_info?.id ?: ""
        media_type = mDynamicDetail?.media_type ?: 0
        commentCount = (mDynamicDetail?.comment_count ?: 0L).toString()
        server_id = mDynamicDetail?.server_id
        // Falls back to the current user's cached nickname when the post carries no
        // user_server_name.
        user_server_name = if (TextUtils.isEmpty(mDynamicDetail?.user_server_name)) {
            CacheUtil.getUserNickname()
        } else {
            mDynamicDetail?.user_server_name
        }
        // Stays null when the post has no circle channel.
        circle_channel_id = mDynamicDetail?.circle_channel?.circle_channel_id
        topic_ids = mDynamicDetail?.topic_ids ?: ""
        publish_type = mDynamicDetail?.publish_type ?: 0
        current_status = mDynamicDetail?.current_status ?: 0
    }
    return customShareActivity
}

fun joinTopicIds(list: List<ServerTopicBean>?): String {
    // A null or empty list gives "".
    if (list.isNullOrEmpty()) return ""

    // prefix becomes a comma once something has been appended, so ids 3, 5 and 9 join as "3,5,9"
    // with no leading comma.
    var prefix = ""
    var joinTopicId = ""
    list.forEach {
        if (joinTopicId.isNotBlank()) {
            prefix = ","
        }
        joinTopicId += prefix + it.id
    }
    return joinTopicId
}

/**
 * Returns the server's warning when present, otherwise the generic success text. Null and empty
 * both count as absent.
 */
fun getCommentToastText(context: Context, warnToast: String?): String {
    return when (TextUtils.isEmpty(warnToast)) {
        true -> context.getString(R.string.txt_comment_success)
        else -> warnToast ?: ""
    }
}


/**
 * 获取内容链接中的话题id，以逗号拼接
 */
fun getLinkUrls(content: String?): String {
    // Collects topic ids from the links in HTML content and joins them with commas. Null content
    // gives "".
    var contentLink = ""
    content ?: return contentLink
    val htmlText = parseHtmlContent(content)
    try {
        // Only a SpannableStringBuilder result is inspected; any other Spanned yields "". Links
        // whose parsed form has no topic id are skipped.
        if (htmlText is SpannableStringBuilder) {
            val urlSpans = htmlText.getSpans(0, htmlText.length, URLSpan::class.java)
            if (urlSpans.isNotEmpty()) {
                urlSpans.forEach {
                    val topicId = it.url.parseDefineLink().getTopicId()
                    topicId?.let { id ->
                        if (contentLink.isNotBlank()) {
                            contentLink += ","
                        }
                        contentLink += id
                    }
                }
            }
        }
    } catch (e: Throwable) {
    }
    // An exception while parsing ends the loop silently, and the ids collected before it are still
    // returned.
    return contentLink
}

/**
 * 根据 UploadStatus 获取动态当前状态
 */
fun toCurrentStatus(uploadStatus: Int?): Int {
    // Upload success means the post is now under review. Upload failure and publish failure after
    // upload both show as failed, and null or unknown values count as still uploading.
    return when (uploadStatus) {
        UploadStatus.UPLOADING.status -> DyCurrentStatus.UPLOADING.status
        UploadStatus.UPLOAD_SUCCESS.status -> DyCurrentStatus.STATUS_REVIEWING.status
        UploadStatus.UPLOAD_FAIL.status, UploadStatus.UPLOAD_SUCCESS_BUT_PUBLISH_FAIL.status -> {
            DyCurrentStatus.UPLOAD_FAIL.status
        }

        else -> DyCurrentStatus.UPLOADING.status
    }
}

/**
 * 获取发布图片的提示
 */
fun getPublishImgsDesc(context: Context?, type: Int?) = context?.run {
    // A null context yields "" through the trailing elvis. Publish types without a specific
    // description get the empty-string resource.
    when (type) {
        PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value -> {
            this.getString(R.string.strategy_imgs_desc)
        }
        PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value -> {
            this.getString(R.string.notice_imgs_desc)
        }

        PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> {
            this.getString(R.string.publish_ask_imgs_desc)
        }
        else -> this.getString(R.string.empty_string)
    }
} ?: ""

/**
 * 是否拥有第 8 位权限
 */
fun hasPrivilege8(privilege: String?) = PrivilegeConstant2.isOpen(privilege, 8)

fun isRecommendChannel(circleChannelType: Int?) =
    circleChannelType == CircleChannelType.CIRCLE_CHANNEL_TYPE_RECOMMEND.value

fun isAllChannel(circleChannelType: Int?) =
    circleChannelType == CircleChannelType.CIRCLE_CHANNEL_TYPE_ALL.value

fun getLotteryStatusDrawable(lottery_status: Int?) = when (lottery_status) {
    LotteryStatus.LOTTERY_GO.status -> R.drawable.tag_go_lottery_in_text
    LotteryStatus.LOTTERY_OPEN.status -> R.drawable.tag_lottery_open_in_text
    LotteryStatus.LOTTERY_HAS_OPEN.status -> R.drawable.tag_has_open_lottery_in_text
    else -> LotteryStatus.LOTTERY_DEFAULT.status
}

/**
 * Null or unknown lottery statuses map to the empty-text resource.
 */
fun getLotteryStatusText(lottery_status: Int?) = when (lottery_status) {
    LotteryStatus.LOTTERY_GO.status -> R.string.txt_lottery_status_go
    LotteryStatus.LOTTERY_OPEN.status -> R.string.txt_lottery_open
    LotteryStatus.LOTTERY_HAS_OPEN.status -> R.string.txt_lottery_has_open
    else -> R.string.txt_empty
}

/**
 * Uploading and reviewing share the main-colour background, both failure states share the red one,
 * and anything else returns 0.
 */
fun getCurrentStatusBackground(current_status: Int?) = when (current_status) {
    DyCurrentStatus.UPLOADING.status, DyCurrentStatus.STATUS_REVIEWING.status -> {
        R.drawable.rect_c2_main
    }
    DyCurrentStatus.UPLOAD_FAIL.status, DyCurrentStatus.STATUS_REVIEW_FAILED.status -> {
        R.drawable.rect_c2_ff5050
    }
    else -> {0}
}

/**
 * 根据排序类型设置评论排序文本
 */
fun setCommentSortText(sortType: Int, tvCommentSort: TextView) {
    // An unknown sort type leaves the TextView's current text unchanged.
    when (sortType) {
        CommentSort.SORT_HOT.sort -> tvCommentSort.setText(R.string.hot)
        CommentSort.SORT_NEW_PUBLISH.sort -> tvCommentSort.setText(R.string.earliest)
        CommentSort.SORT_NEW_REPLY.sort -> tvCommentSort.setText(R.string.latest)
    }
}

/**
 * True for every publish type, null included, except strategy, notice and ask. supportsVideo is
 * built on this.
 */
fun isNotTextPublishType(type: Int?) =
    type != PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value
            && type != PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value
            && type != PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value

fun isNotAskQuestion(type: Int?) =
    type != PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value

/**
 * Exact negation of isProcessingStatus. The four upload and review states count as processing; 0,
 * null and any other value do not.
 */
fun isNotProcessingStatus(current_status: Int?): Boolean {
    return !(current_status == DyCurrentStatus.STATUS_REVIEWING.status
            || current_status == DyCurrentStatus.STATUS_REVIEW_FAILED.status
            || current_status == DyCurrentStatus.UPLOADING.status
            || current_status == DyCurrentStatus.UPLOAD_FAIL.status)
}

fun isProcessingStatus(current_status: Int?) =
    current_status == DyCurrentStatus.STATUS_REVIEWING.status
            || current_status == DyCurrentStatus.STATUS_REVIEW_FAILED.status
            || current_status == DyCurrentStatus.UPLOAD_FAIL.status
            || current_status == DyCurrentStatus.UPLOADING.status

/**
 * 动态状态为 0 时执行操作，否则按状态提示
 */
fun runIfNormalStatus(context: Context?, function: () -> Unit, logicStr: String, currentStatus: Int?) {
    // Only status 0 runs the action. Null and every other value show a toast instead, so callers
    // must pass 0 for normal posts.
    if (currentStatus != 0) {
        // Each tip is a format resource with logicStr substituted into its placeholder. A null
        // context makes the tip null, and unknown statuses give "".
        val tips = when (currentStatus) {
            DyCurrentStatus.STATUS_REVIEWING.status -> context?.let {
                String.format(it.getString(R.string.txt_dy_reviewing_tips), logicStr)
            }

            DyCurrentStatus.STATUS_REVIEW_FAILED.status -> context?.let {
                String.format(it.getString(R.string.txt_dy_reviewing_failed_tips), logicStr)
            }

            DyCurrentStatus.UPLOADING.status -> context?.let {
                String.format(it.getString(R.string.txt_dy_video_uploading_tips), logicStr)
            }

            DyCurrentStatus.UPLOAD_FAIL.status -> context?.let {
                String.format(it.getString(R.string.txt_dy_video_uploading_failed_tips), logicStr)
            }

            else -> ""
        }
        ZHToastUtils.show(tips)
    } else {
        function()
    }
}

/**
 * Square posts have their own hint. Any unlisted type, including null, gets the generic post hint.
 */
fun getContentHint(context: Context?, type: Int?) = context?.run {
    when (type) {
        PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value -> this.getString(R.string.strategy_content_hint)
        PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value -> this.getString(R.string.notice_content_hint)
        PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> this.getString(R.string.publish_ask_content_hint)
        PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value -> this.getString(R.string.square_content_hint)
        else -> this.getString(R.string.input_dynamic_content_hint)
    }
} ?: ""

/**
 * Only the ask, video and square types have their own title; everything else uses the generic
 * publish title.
 */
fun getPublishTypeTitle(context: Context?, type: Int?) = context?.run {
    when (type) {
        PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> this.getString(R.string.ask_question)
        PublishCircleChannelType.PUBLISH_TYPE_VIDEO.value -> this.getString(R.string.publish_video)
        PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value -> this.getString(R.string.square)
        else -> this.getString(R.string.publish_dynamic)
    }
} ?: ""

/**
 * The publish type is ignored; every type shares one button label.
 */
fun getPublishButtonText(context: Context?, type: Int?) = context?.getString(R.string.publish) ?: ""

fun getTitleHint(context: Context?, type: Int?) = context?.run {
    this.getString(
        when (type) {
            PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> R.string.publish_ask_title_hint
            else -> R.string.input_dynamic_title_hint
        }
    )
} ?: ""

/**
 * Ask titles allow 49 characters; every other type allows 30.
 */
fun getMaxTitleLength(type: Int?) = when (type) {
    PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> 49
    else -> 30
}

/**
 * Same mapping as getCurrentStatusText. A return of 0 means there is no text resource, so callers
 * must not pass it to setText.
 */
fun getStatusTextRes(current_status: Int?) = when (current_status) {
    DyCurrentStatus.STATUS_REVIEWING.status -> {
        R.string.txt_dy_reviewing
    }

    DyCurrentStatus.STATUS_REVIEW_FAILED.status -> {
        R.string.txt_dy_not_pass
    }

    DyCurrentStatus.UPLOADING.status -> {
        R.string.uploading_progess
    }

    DyCurrentStatus.UPLOAD_FAIL.status -> {
        R.string.upload_failed
    }

    else -> {
        0
    }
}

/**
 * Picks the first non-blank of title and content. With neither, picture and video posts get a
 * bracketed placeholder and other types get "".
 */
fun getSummary(bean: MineActivity?): String {
    if (bean == null) return ""
    return when {
        bean.title.isNullOrBlank() == false -> {
            bean.title ?: ""
        }

        bean.content.isNullOrBlank() == false -> {
            bean.content ?: ""
        }

        else -> {
            when (bean.media_type) {
                DynamicType.DYNAMIC_WITH_PICTURE.status -> {
                    "[图片]"
                }

                DynamicType.DYNAMIC_WITH_VIDEO.status -> {
                    "[视频]"
                }

                else -> {
                    ""
                }
            }
        }
    }
}

/**
 * createdAt is in seconds and is compared with the current time in seconds. Anything younger than
 * 72 × 3600 = 259200 s shows the new tag, such as a post 100000 s old. A null createdAt counts as
 * the epoch, so it falls to the type icon, or 0 for unlisted types.
 */
fun getPublishTagIcon(createdAt: Long?, publishType: Int?) =
    if (System.currentTimeMillis() / 1000 - (createdAt ?: 0L) < 72 * 60 * 60) {
        R.drawable.ic_tag_new
    } else {
        when (publishType) {
            PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value -> R.drawable.ic_tag_strategy
            PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value -> R.drawable.ic_tag_notice
            PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> R.drawable.ic_tag_question
            PublishCircleChannelType.PUBLISH_TYPE_VOTE.value -> R.drawable.ic_tag_vote
            else -> 0
        }
    }

/**
 * Same as getPublishTagIcon, except unlisted publish types get the top tag instead of 0.
 */
fun getPublishTagIconWithTop(createdAt: Long?, publishType: Int?) =
    if (System.currentTimeMillis() / 1000 - (createdAt ?: 0L) < 72 * 60 * 60) {
        R.drawable.ic_tag_new
    } else {
        when (publishType) {
            PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value -> R.drawable.ic_tag_strategy
            PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value -> R.drawable.ic_tag_notice
            PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> R.drawable.ic_tag_question
            PublishCircleChannelType.PUBLISH_TYPE_VOTE.value -> R.drawable.ic_tag_vote
            else -> R.drawable.ic_tag_top
        }
    }

fun getCurrentStatusText(current_status: Int?) = when (current_status) {
    DyCurrentStatus.STATUS_REVIEWING.status -> {
        R.string.txt_dy_reviewing
    }

    DyCurrentStatus.STATUS_REVIEW_FAILED.status -> {
        R.string.txt_dy_not_pass
    }

    DyCurrentStatus.UPLOADING.status -> {
        R.string.uploading_progess
    }

    DyCurrentStatus.UPLOAD_FAIL.status -> {
        R.string.upload_failed
    }

    else -> {0}
}

/**
 * 按动态状态显示状态标签和遮罩
 */
fun showStatusViewWithMask(view: TextView, viewMask: View?, current_status: Int?) {
    // Reviewing and uploading hide the mask; only the two failure states show it over the content.
    // Any other status hides both views.
    when (current_status) {
        DyCurrentStatus.STATUS_REVIEWING.status -> {
            viewMask?.gone()
            view.visible()
            view.setText(getStatusTextRes(current_status))
            view.setBackgroundResource(getStatusBackground(current_status))
        }

        DyCurrentStatus.STATUS_REVIEW_FAILED.status, DyCurrentStatus.UPLOAD_FAIL.status -> {
            viewMask?.visible()
            view.visible()
            view.setText(getStatusTextRes(current_status))
            view.setBackgroundResource(getStatusBackground(current_status))
        }

        DyCurrentStatus.UPLOADING.status -> {
            view.visible()
            viewMask?.gone()
            view.setText(getStatusTextRes(current_status))
            view.setBackgroundResource(getStatusBackground(current_status))
        }

        else -> {
            viewMask?.gone()
            view.gone()
        }
    }
}

/**
 * 按动态状态显示状态标签
 */
fun showStatusView(view: TextView, current_status: Int?) {
    // Shows the label only, with no mask. It uses the getCurrent* helpers, so reviewing gets the
    // main-colour background here.
    when (current_status) {
        DyCurrentStatus.STATUS_REVIEWING.status,
        DyCurrentStatus.STATUS_REVIEW_FAILED.status,
        DyCurrentStatus.UPLOAD_FAIL.status -> {
            view.visible()
            view.setText(getCurrentStatusText(current_status))
            view.setBackgroundResource(getCurrentStatusBackground(current_status))
        }

        DyCurrentStatus.UPLOADING.status -> {
            view.visible()
            view.setText(getCurrentStatusText(current_status))
            view.setBackgroundResource(getCurrentStatusBackground(current_status))
        }

        else -> {
            view.gone()
        }
    }
}

/**
 * 无缓存、非 wifi 且设置为仅 wifi 播放高清时优先使用低清视频
 */
fun getPlayableVideoUrl(context: Context?, activityV1: ActivityV1?): String {
    // The low-quality stream is used only when all of these hold: the preload proxy has no cached
    // copy, a context is given, Wi-Fi is off, HD playback is limited to Wi-Fi, and video_low is
    // non-empty. Otherwise the normal URL is returned. A null post or an empty video gives "".
    val videoUrl =
        if (activityV1 != null && !TextUtils.isEmpty(activityV1.video)) {
            val video = activityV1.video
            if (!VideoProxyHelper.getInstance()
                    .isCached(context, video) && context != null && !NetWorkUtils.isWifiConnected(context)
            ) {
                if (CacheUtil.isOnlyWifiPlayHdpiVideo()) {
                    val videoLow = activityV1.video_low
                    if (videoLow != null && !TextUtils.isEmpty(videoLow)) {
                        videoLow
                    } else {
                        video
                    }
                } else {
                    video
                }
            } else {
                video
            }
        } else {
            ""
        }
    return videoUrl ?: ""
}

/**
 * A count of zero or null shows the prompt text instead of a number; larger counts are formatted
 * by formatCountWan.
 */
fun getAskCountText(context: Context?, askCount: Long?) = context?.run {
    when {
        askCount == null || askCount == 0L -> {
            this.getString(R.string.ask_same_question)
        }
        else -> {
            askCount.formatCountWan()
        }
    }
} ?: ""

/**
 * Accepts either post bean, and any other type returns null. MineActivity supplies no mute expiry
 * here, so it is set to 0.
 */
fun toPreViewActivity(act: Any): PreViewActivity? {
    return when (act) {
        is ActivityV1 -> PreViewActivity(
            id = act.activity_id,
            user = act.user_info,
            title = act.title,
            content = act.content,
            content_link = act.content_link,
            pictures = act.pictures,
            like_count = act.like_count,
            comment_count = act.comment_count,
            favorites_count = act.favorites_count,
            is_like = act.is_like,
            is_comment = act.is_comment,
            is_favorite = act.is_favorite,
            media_type = act.media_type,
            publish_type = act.publish_type,
            is_ask = act.is_ask,
            ask_count = act.ask_count,
            long_essay_url = act.long_essay_url,
            ban_talking_expire_time = act.ban_talking_expire_time,
            server_id = act.server_id
        )

        is MineActivity -> PreViewActivity(
            id = act.id,
            user = act.user,
            title = act.title,
            content = act.content,
            content_link = act.content_link,
            pictures = act.pictures,
            like_count = act.like_count,
            comment_count = act.comment_count,
            favorites_count = act.favorites_count,
            is_like = act.is_like,
            is_comment = act.is_comment,
            is_favorite = act.is_favorite,
            media_type = act.media_type,
            publish_type = act.publish_type,
            is_ask = act.is_ask,
            ask_count = act.ask_count,
            long_essay_url = act.long_essay_url,
            ban_talking_expire_time = 0L,
            server_id = act.server_id
        )

        else -> null
    }
}

/**
 * Positional construction. Media type defaults to 3, nullable counters and flags default to 0 or
 * false, and thumbnail_pictures fills two consecutive slots.
 */
fun toActivityV1(bean: MineActivity): ActivityV1 {
    val activityV1 = ActivityV1(
        bean.media_type ?: 3,
        bean.video ?: "",
        bean.video_thumbnail ?: "",
        bean.id ?: "",
        bean.content,
        bean.content_link,
        bean.thumbnail_pictures,
        bean.thumbnail_pictures,
        bean.like_count ?: 0L,
        bean.comment_count ?: 0L,
        bean.browse_count ?: 0L,
        bean.is_like ?: false,
        bean.is_comment ?: false,
        bean.is_top ?: false,
        bean.is_essence ?: false,
        bean.is_push == true,
        bean.is_recommend ?: false,
        bean.created_at ?: 0L,
        0L,
        bean.badge_icon,
        bean.server_avatar,
        bean.user,
        bean.id,
        bean.server_id,
        bean.server_name,
        bean.title,
        null,
        bean.visible,
        bean.ban_talking_expire_time,
        null,
        bean.long_essay_url,
        bean.new_long_essay_url,
        bean.is_favorite ?: false,
        bean.favorites_count ?: 0L,
        bean.topic_ids,
        bean.publish_type,
        bean.is_ask,
        bean.ask_count,
        bean.vote_module,
        bean.topics,
        bean.is_follow,
        bean.activity_count,
        bean.member_num,
        bean.comment_permission
    )
    // These fields are not constructor parameters, so they are copied after construction. Removing
    // a line here loses that field wherever the converted post is used.
    activityV1.current_status = bean.current_status
    activityV1.video_low = bean.video_low
    activityV1.self_is_platform_admin = bean.self_is_platform_admin
    activityV1.self_privilege = bean.self_privilege
    activityV1.favorites_time = bean.favorites_time
    activityV1.formatImageName = bean.formatImageName
    activityV1.location = bean.location
    return activityV1
}

/**
 * 在链接的起止位置插入 a 标签
 */
fun insertLinkTags(editable: Editable?, startPos: Int, endPos: Int, urlStr: String?) {
    // Wraps the range from startPos to endPos in an anchor; a null editable or URL does nothing.
    // Each position is range-checked on its own, and an exception is swallowed after which the
    // insertion is still logged.
    if (null != editable && null != urlStr) {
        try {
            if (endPos in 0..editable.length) {
                // The closing tag is inserted first so that the opening tag's position is not
                // shifted. For example, "hi @bob!" with a span of 3..7 becomes "hi <a
                // href=URL>@bob</a>!". The href value is written without quotes.
                editable.insert(endPos, "</a>")
            }
            if (startPos in 0..editable.length) {
                editable.insert(startPos, "<a href=" + urlStr + ">")
            }
        } catch (e: Throwable) {
        }
        LogUtils.i("insert__operation:  ${urlStr}  ${startPos}  ${editable}")
    }
}

fun insertLinkText(editText: EditText?, textStr: String?, linkStr: String) {
    // The link is built as HTML and parsed, so the inserted text carries the same MyURLSPan that
    // parseHtmlWithClicks produces elsewhere.
    if (null == editText || null == textStr) return
    val lineSpans = parseHtmlWithClicks("<a href=" + linkStr + ">" + textStr + "</a>")
    try {
        val index = editText.selectionStart
        val editable = editText.editableText
        // Inserts at the cursor only when the field has focus and the cursor is strictly inside
        // the text. A cursor at the very end takes the append branch, which also moves the cursor
        // to the end and focuses the field.
        if (index >= 0 && index < editable.length && editText.hasFocus()) {
            editable.insert(index, lineSpans)
        } else {
            editable.append(lineSpans)
            editText.setSelection(editable.length)
            editText.requestFocus()
        }
    } catch (e: Throwable) {
    }
}

/**
 * 按位置顺序取出输入框中链接对应的用户id
 */
fun getEditTextUrls(et: EditText?): Array<String?>? {
    // An empty or missing field returns null rather than an empty array.
    if (et == null || et.text == null || et.text.length == 0) return null
    // URL spans are sorted by start offset so that the ids come out in reading order.
    val spans = et.getUrls()
        .sortedWith { span1, span2 ->
            et.text.getSpanStart(span1).compareTo(et.text.getSpanStart(span2))
        }
    val urls = arrayOfNulls<String>(spans.size)
    // Slots for links without a user id stay null, so the array length always equals the number of
    // links.
    spans.forEachIndexed { index, urlSpan ->
        urlSpan.getURL().parseDefineLink().getAtUserId()?.let {
            urls[index] = it
        }
    }
    return urls
}

/**
 * 把输入框中的链接还原为带 a 标签的文本
 */
fun getTextWithLinkTags(et: EditText?): String {
    // Re-serialises the field as plain text with anchor tags around each URL span. An empty field
    // gives "".
    if (et == null || et.text == null || et.text.length == 0) return ""
    val stringLinkTemp = et.text.toString()
    val sb = Editable.Factory().newEditable(stringLinkTemp)
    // Spans are sorted by descending start, so inserting tags near the end never shifts the
    // offsets of earlier spans. Those offsets are read from the unmodified et.text.
    et.getUrls()
        .sortedWith { span1, span2 ->
            et.text.getSpanStart(span2).compareTo(et.text.getSpanStart(span1))
        }.forEach {
            insertLinkTags(
                sb, et.text.getSpanStart(it),
                et.text.getSpanEnd(it),
                it.getURL()
            )
        }
    return sb.toString()
}

fun parseHtmlContent(content: String?): Spanned {
    // Newlines become <br /> because HTML parsing would otherwise collapse them. Null content
    // parses as an empty Spanned.
    return Html.fromHtml(content?.replace("\n", "<br />") ?: "", Html.FROM_HTML_MODE_COMPACT)
}

/**
 * 解析 html 内容，并把其中的链接替换为可点击的链接
 */
fun parseHtmlWithClicks(content: String?, onLinkClick: ((String) -> Unit)? = null): Spanned {
    // Replaces each plain URLSpan with a MyURLSPan over the same range. The old span is removed
    // first, so only the custom click handler remains.
    val htmlSpan = parseHtmlContent(content)
    try {
        if (htmlSpan is SpannableStringBuilder) {
            val urlSpans = htmlSpan.getSpans(0, htmlSpan.length, URLSpan::class.java)
            if (urlSpans.isNotEmpty()) {
                urlSpans.forEach { urlSpan ->
                    val start = htmlSpan.getSpanStart(urlSpan)
                    val end = htmlSpan.getSpanEnd(urlSpan)
                    htmlSpan.removeSpan(urlSpan)
                    val myUrlSpan = MyURLSPan(urlSpan.url)
                    myUrlSpan.setClickListener(object : MyURLSPan.ClickListener {
                        override fun onClick() {
                            // The callback receives the original href. With no callback, a click
                            // does nothing here.
                            onLinkClick?.invoke(urlSpan.url)
                        }
                    })
                    htmlSpan.setSpan(myUrlSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    } catch (e: Throwable) {
    }
    // If an exception interrupts the loop, spans already replaced stay replaced and the rest keep
    // their plain URLSpan.
    return htmlSpan
}

/**
 * 把文本中的站内链接替换为可点击的链接
 */
fun parseOfficialLinks(content: CharSequence?, onLinkClick: ((String) -> Unit)?): Spannable {
    // Marks site URLs in plain text as clickable; null content gives an empty Spannable.
    val builder = SpannableStringBuilder(content ?: "")
    // Matches http, https or ftp URLs, or www-prefixed ones, on the host in the pattern, with an
    // optional port and path. The lookbehind rejects a match that ends right after '@'. Matching
    // runs on the original content, whose offsets equal those of the builder's copy.
    val matcher = Pattern.compile("((http[s]?|ftp)://[a-zA-Z0-9\\.\\-]*linkhost\\.example(:\\d+)?(/[a-zA-Z0-9\\.\\-~!#\$%^&*+?:_/=<>]*)?|(www.[a-zA-Z0-9\\.\\-]*linkhost\\.example(:\\d+)?(/[a-zA-Z0-9\\.\\-~!#\$%^&*+?:_/=<>]*)?))(?<!@)")
        .matcher(content ?: "")
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        try {
            val url = builder.subSequence(start, end).toString()
            val myUrlSpan = MyURLSPan(url)
            myUrlSpan.setClickListener(object : MyURLSPan.ClickListener {
                override fun onClick() {
                    onLinkClick?.invoke(url)
                }
            })
            // Exclusive bounds keep text typed next to a link from joining the link span.
            builder.setSpan(myUrlSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
        }
    }
    return builder
}

/**
 * 有链接时取链接，否则取内容
 */
fun getContentOrLink(detail: ActivityV1?): String {
    // Prefers content_link when it is present, otherwise content. Null or missing values give "".
    if (detail == null) return ""
    val content = if (detail.content_link.isNullOrBlank()) {
        detail.content ?: ""
    } else {
        detail.content_link
    }
    return content ?: ""
}

/**
 * 判断评论权限下是否可以评论
 */
fun canComment(permission: Int, relation: Int?, isAuthor: Boolean): Boolean {
    // Authors can always comment, so the self-only branch below only ever sees non-authors and
    // yields false.
    if (isAuthor) return true
    return when (permission) {
        AllowCommentType.COMMENT_PERMISSION_FREE.type -> true
        // Follow-only permission accepts a relation of fans or mutual, fans-only accepts follow or
        // mutual, and unknown permissions refuse.
        AllowCommentType.COMMENT_PERMISSION_MY_FOLLOW.type ->
            relation == FriendshipType.FRIENDSHIP_FANS.type || relation == FriendshipType.FRIENDSHIP_MUTUAL.type
        AllowCommentType.COMMENT_PERMISSION_MY_FANS.type ->
            relation == FriendshipType.FRIENDSHIP_FOLLOW.type || relation == FriendshipType.FRIENDSHIP_MUTUAL.type
        AllowCommentType.COMMENT_PERMISSION_SELF_ONLY.type -> isAuthor
        else -> false
    }
}

fun showMbtiDialog(
    manager: FragmentManager,
    previousPageData: String? = "",
    function: () -> Unit,
    jumpOutFun: (() -> Unit)? = null,
) {
    // Any MBTI setting other than 3 shows the prompt dialog, and the action is not run in that
    // branch. A setting of 3 runs the action directly.
    if (CacheUtil.getMbtiSet() != 3) {
        // Both values read the same GApp field. The popup content and the skip URL come from it
        // and may be null.
        val mbtiInfo = GApp.discoverOperateBean
        val discoverOperateBean = GApp.discoverOperateBean
        val openMbtiDialog = OpenMbtiDialog(
            ServerOperationPromotion(
                mbtiInfo?.create_persona_popup,
                1,
                2,
                discoverOperateBean?.skip_persona_url,
                "",
                0
            ),
            previousPageData
        )
        openMbtiDialog.setGravity(Gravity.CENTER)
        // The dialog's jump callback forwards to jumpOutFun when one is given.
        openMbtiDialog.mJumpOtherPage = { jumpOutFun?.invoke() }
        openMbtiDialog.show(manager, "openMbtiDialog")
    } else {
        function()
    }
}

/**
 * 发布到广场或服务器id为 "0" 时需要先检查人格测试
 */
fun needsMbtiCheck(publish_type: Int?, server_Id: String?): Boolean {
    // Square posts and server id "0" require the check. Any other type with any other server id,
    // null included, does not.
    return publish_type == PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value
            || "0" == server_Id
}

fun checkMbtiThen(
    manager: FragmentManager,
    previousPageData: String? = "",
    publish_type: Int?,
    server_Id: String? = "",
    function: () -> Unit,
    jumpOutFun: (() -> Unit)? = null,
) {
    // Outside square posts and server "0", the action runs immediately with no dialog.
    if (needsMbtiCheck(publish_type, server_Id)) {
        showMbtiDialog(manager, previousPageData, { function() }, jumpOutFun)
    } else {
        function()
    }
}

fun showLongVipDialog(
    manager: FragmentManager,
    previousPageData: String? = "",
    jumpOutFun: (() -> Unit)? = null,
) {
    // No dialog is shown when the config map is null or empty.
    if (DodConfig.extraMap.isNullOrEmpty()) return
    val longVipDesDialog = LongVipDesDialog(previousPageData)
    longVipDesDialog.setGravity(Gravity.CENTER)
    longVipDesDialog.mJumpOtherPage = { jumpOutFun?.invoke() }
    longVipDesDialog.show(manager, "mLongVipDesDialog")
}

/**
 * 谁可以评论
 */
fun toCommentPermissionText(context: Context?, permission: Int?) = context?.run {
    when (permission) {
        AllowCommentType.COMMENT_PERMISSION_SELF_ONLY.type -> {
            this.getString(R.string.comment_only_self)
        }
        AllowCommentType.COMMENT_PERMISSION_MY_FOLLOW.type -> {
            this.getString(R.string.comment_only_follow)
        }
        AllowCommentType.COMMENT_PERMISSION_MY_FANS.type -> {
            this.getString(R.string.comment_only_fans)
        }
        else -> {""}
    }
} ?: ""

/**
 * Returns the text after the last slash: "a/b/123" gives "123", a string without a slash is
 * returned whole, and a trailing slash gives "". Null or blank input gives "".
 */
fun getLastPathSegment(dynamicLink: String?): String {
    if (dynamicLink.isNullOrBlank()) return ""
    return try {
        dynamicLink.substring(dynamicLink.lastIndexOf("/") + 1, dynamicLink.length)
    } catch (e: Throwable) {
        ""
    }
}

/**
 * Three fixed entries in hot, earliest, latest order. A null context gives empty labels.
 */
fun getDynamicSortItems(context: Context?): ArrayList<DynamicSortItem> {
    val items = arrayListOf<DynamicSortItem>()
    items.add(DynamicSortItem(CommentSort.SORT_HOT.sort, context?.getString(R.string.hot) ?: ""))
    items.add(DynamicSortItem(DynamicSort.SORT_NEW_PUBLISH.sort, context?.getString(R.string.earliest) ?: ""))
    items.add(DynamicSortItem(DynamicSort.SORT_NEW_REPLY.sort, context?.getString(R.string.latest) ?: ""))
    return items
}

/**
 * 取第一个标签的排序方式，没有时默认热门
 */
fun getDefaultSort(tabList: ArrayList<Int>?): Int {
    // The first tab's sort wins; a null or empty list falls back to hot.
    var sort = DynamicSort.SORT_HOT.sort
    if (!tabList.isNullOrEmpty()) {
        sort = tabList[0]
    }
    return sort
}

/**
 * Keeps only video posts, converted through toActivityV1, in list order. A null list gives an
 * empty one.
 */
fun filterVideoActivities(beans: ArrayList<MineActivity>?): ArrayList<ActivityV1> {
    val dest = arrayListOf<ActivityV1>()
    if(beans.isNullOrEmpty()) return dest
    beans.forEach {
        if (it.media_type == DynamicType.DYNAMIC_WITH_VIDEO.status) {
            dest.add(toActivityV1(it))
        }
    }
    return dest
}

/**
 * 获取用于显示的帖子卡片宽度
 */
fun getCardImageWidth() = run {
    (ZHScreenUtils.screenWidth - ZHScreenUtils.dpToPx(20F)) * 96F / 355
}.toInt()

/**
 * With a non-zero update time and a non-blank template, "%s" in updateStr is replaced by the
 * formatted update time, and a formatting failure gives "". Otherwise the result is the publish
 * label followed by the formatted creation time.
 */
fun buildPublishTimeText(context: Context, createTimeStamp: Long?, updateTimeStamp: Long?, updateStr: String?): String {
    return if ((updateTimeStamp ?: 0L) != 0L && !updateStr.isNullOrBlank()) {
        var publishTime = ""
        try {
            val timeStr = DateTimeUtil.getDyTimeFormatText(updateTimeStamp ?: 0L)
            publishTime = updateStr.replace("%s", timeStr)
        } catch (e: Throwable) {
        }
        publishTime
    } else {
        "${context.getString(R.string.publish_at)} ${DateTimeUtil.getDyTimeFormatText(createTimeStamp ?: 0L)}"
    }
}

/**
 * 有编辑时间时显示编辑时间和重新编辑提示，否则显示创建时间
 */
fun getDynamicTimeText(createTimeStamp: Long?, editTimeStamp: Long?): String {
    // A zero or null edit time shows the creation time. Otherwise it shows the edit time followed
    // by the re-edit note, read through the application instance.
    return if ((editTimeStamp ?: 0L) == 0L) {
        DateTimeUtil.getDyTimeFormatText(createTimeStamp ?: 0L)
    } else {
        "${DateTimeUtil.getDyTimeFormatText(editTimeStamp ?: 0L)} ${GApp.instance.getString(R.string.dy_reedit_msg)}"
    }
}

/**
 * Only ownership, server and media type come from the bean. Publish type, visibility and the four
 * flags are fixed to square, public and false.
 */
fun buildMineDynamicMore(mDynamicDetail: MineActivity?): DynamicMore {
    return DynamicMore(
        mDynamicDetail?.user?.id == CacheUtil.getUid(),
        mDynamicDetail?.server_id,
        mDynamicDetail?.media_type,
        PublishCircleChannelType.PUBLISH_TYPE_SQUARE.value,
        DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value,
        false,
        false,
        false,
        false,
        ""
    )
}

/**
 * Ownership compares the author id with the cached uid. A missing visibility defaults to public.
 */
fun buildDynamicMore(mDynamicDetail: ActivityV1?): DynamicMore {
    return DynamicMore(
        mDynamicDetail?.user_info?.id == CacheUtil.getUid(),
        mDynamicDetail?.server_id,
        mDynamicDetail?.media_type,
        mDynamicDetail?.publish_type,
        mDynamicDetail?.visible ?: DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value,
        mDynamicDetail?.is_top,
        mDynamicDetail?.is_essence,
        mDynamicDetail?.is_push,
        mDynamicDetail?.is_recommend,
        mDynamicDetail?.self_privilege,
        mDynamicDetail?.can_modify_channel
    )
}

/**
 * 是否是gif图，只判定后缀
 */
fun isGifUrl(url: String?): Boolean {
    // Checks only the path before the first '?', case-sensitively: "x.gif?w=1" is true, "x.GIF" is
    // false, and null is false.
    return try {
        url?.let {
            it.split("?").getOrNull(0)?.let { path ->
                path.endsWith(".gif")
            }
        } ?: false
    } catch (e: Throwable) {
        false
    }
}

/**
 * JvmName keeps this extension from clashing on the JVM with the top-level function of the same
 * name that takes a String?. The one-argument call inside resolves to that function, not to this
 * one.
 */
@JvmName("hasPrivilege8Of")
fun String?.hasPrivilege8() = hasPrivilege8(this)

fun hasSelfPrivilege(privilege: String?) = hasPrivilege8(privilege)

/**
 * 动态列表标题摘要，同 [getSummary]
 */
fun getActivitySummary(bean: MineActivity?): String = getSummary(bean)

/**
 * Renamed on the JVM for the same reason: otherwise its signature would equal that of
 * getActivitySummary(MineActivity?).
 */
@JvmName("getActivitySummaryOf")
fun MineActivity?.getActivitySummary(): String = getSummary(this)

fun updateStatusView(view: TextView, viewMask: View?, current_status: Int?) =
    showStatusViewWithMask(view, viewMask, current_status)

/**
 * JvmName avoids a JVM signature clash with the top-level updateStatusView that takes the TextView
 * as its first parameter.
 */
@JvmName("updateStatusViewOf")
fun TextView.updateStatusView(viewMask: View?, current_status: Int?) = showStatusViewWithMask(this, viewMask, current_status)

fun TextView.updateReviewStatusView(current_status: Int?) = showStatusView(this, current_status)

/**
 * JvmName avoids a clash with toCurrentStatus(Int?). The call with an argument resolves to that
 * top-level mapper.
 */
@JvmName("toCurrentStatusOf")
fun Int?.toCurrentStatus(): Int = toCurrentStatus(this)

fun getCommentPermissionText(context: Context?, permission: Int?) = toCommentPermissionText(context, permission)

fun getWarnToastText(context: Context, warnToast: String?) = getCommentToastText(context, warnToast)

fun MineActivity?.toShareActivityFromMine(): CustomShareActivity = toMineActivityFromMine(this)

fun UploadVideoDynamicBean.toMineActivityFromUpload(): MineActivity = buildUploadingMineActivity(this)

/**
 * 列表中的视频动态，作为视频详情页的上下滑列表
 */
fun ArrayList<MineActivity>?.toActivity2List(): ArrayList<ActivityV1> = filterVideoActivities(this)

fun getEditedTimeText(createTimeStamp: Long?, editTimeStamp: Long?) = getDynamicTimeText(createTimeStamp, editTimeStamp)

fun getConvertTime(context: Context, createTimeStamp: Long?, updateTimeStamp: Long?, updateStr: String?) =
    buildPublishTimeText(context, createTimeStamp, updateTimeStamp, updateStr)

fun getSortFromTabs(tabList: ArrayList<Int>?): Int = getDefaultSort(tabList)

@JvmName("getSortFromTabsOf")
fun ArrayList<Int>?.getSortFromTabs(): Int = getDefaultSort(this)

/**
 * 圈子首页的聚合频道（全部、推荐、问答、维基），与之相对的是发帖的普通频道
 */
fun isHomePageChannel(circleChannelType: Int?): Boolean =
    CircleChannelType.values().any { it.value == circleChannelType }

fun isCircleChannel(circleChannelType: Int?): Boolean = isHomePageChannel(circleChannelType)

/**
 * Any type that is not among CircleChannelType's values counts as a post channel.
 */
fun isPostChannel(circleChannelType: Int?): Boolean = !isHomePageChannel(circleChannelType)

fun isChannelDynamicList(circleChannelType: Int?): Boolean = isPostChannel(circleChannelType)

fun isAllChannelDynamicList(circleChannelType: Int?): Boolean = isAllChannel(circleChannelType)

/**
 * 标签 id 以逗号拼接
 */
fun joinTagIds(tagIds: Array<Int>?): String = tagIds?.joinToString(",") ?: ""

fun tagIdArray(tagIds: Array<Int>?): String = joinTagIds(tagIds)

/**
 * Never treated as the recommend channel, so these tags are only capped at two.
 */
fun getDynamicTagList(
    item: MineActivity,
    isAskQuestion: Boolean,
    showRecommend: Boolean,
    isClearanceShare: Boolean = false
): ArrayList<Int> = getDynamicTagIcons(item = item, showAsk = isAskQuestion, showRecommend = showRecommend, isClearance = isClearanceShare)

fun buildLinkList(isRecommendChannel: Boolean, item: MineActivity, showAsk: Boolean, showRecommend: Boolean): ArrayList<Int> =
    getDynamicTagIcons(isRecommendChannel, item, showAsk, showRecommend)

fun decorateText(context: Context?, textStr: SpannableString?, drawableIDs: ArrayList<Int>): SpannableString =
    buildSpannableWithStartDrawables(context, textStr, drawableIDs)

/**
 * 标题前的标签：置顶、精华按开关显示，问答与通关分享按发布类型显示
 */
fun getStartDrawables(item: MineActivity, showTop: Boolean, showEssence: Boolean): ArrayList<Int> {
    // Unlike getDynamicTagIcons, this list has no cap and ignores recommend. Top and essence are
    // opt-in, while ask and clearance follow the publish type.
    val list = arrayListOf<Int>()
    if (showTop && item.is_top == true) list.add(R.drawable.ic_tag_top)
    if (showEssence && item.is_essence == true) list.add(R.drawable.tag_essence_in_text)
    if (item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) list.add(R.drawable.tag_question_in_text)
    if (item.publish_type == PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value) list.add(R.drawable.tag_clearance_share_in_text)
    return list
}

/**
 * [getDynamicTagIcons] 的图标对象
 */
fun getHostDoD(
    item: MineActivity,
    isShowPublishES: Boolean,
    showRecommend: Boolean,
    isClearanceShare: Boolean = false
): ArrayList<Drawable> =
    getDynamicTagIcons(item = item, showAsk = isShowPublishES, showRecommend = showRecommend, isClearance = isClearanceShare)
        .mapNotNullTo(arrayListOf()) { GApp.instance.getDrawable(it) }

fun publishButtonText(context: Context?, type: Int?) = getPublishButtonText(context, type)

fun publishContentHint(context: Context?, type: Int?) = getContentHint(context, type)

fun publishImagesDesc(context: Context?, type: Int?) = getPublishImgsDesc(context, type)

fun publishTitleText(context: Context?, type: Int?) = getPublishTypeTitle(context, type)

/**
 * 可发视频的发布类型（攻略、公告、提问只发图文）
 */
fun supportsVideo(type: Int?) = isNotTextPublishType(type)

/**
 * 动态状态正常时执行，同 [runIfNormalStatus]
 */
fun checkStatusAndRun(context: Context?, function: () -> Unit, logicStr: String, currentStatus: Int?) =
    runIfNormalStatus(context, function, logicStr, currentStatus)

/**
 * JvmName keeps this extension from clashing with checkStatusAndRun(Context?, ...) above.
 */
@JvmName("checkStatusAndRunFrom")
fun Context?.checkStatusAndRun(function: () -> Unit, logicStr: String, currentStatus: Int?) =
    runIfNormalStatus(this, function, logicStr, currentStatus)

fun checkDynamicStatus(context: Context?, function: () -> Unit, logicStr: String, currentStatus: Int?) =
    runIfNormalStatus(context, function, logicStr, currentStatus)

/**
 * Passes no jump callback, so leaving through the dialog's link triggers nothing extra.
 */
fun showVipDialog(manager: FragmentManager, previousPageData: String? = "") = showLongVipDialog(manager, previousPageData)

@JvmName("showVipDialogIn")
fun FragmentManager.showVipDialog(previousPageData: String? = "", jumpOutFun: (() -> Unit)? = null) =
    showLongVipDialog(this, previousPageData, jumpOutFun)

fun showVipIntroDialog(manager: FragmentManager, previousPageData: String? = "") = showLongVipDialog(manager, previousPageData)

/**
 * 需要人格测试的发布类型先检查，同 [checkMbtiThen]
 */
fun checkMbti(manager: FragmentManager, previousPageData: String?, publish_type: Int?, server_Id: String?, function: () -> Unit) =
    checkMbtiThen(manager, previousPageData, publish_type, server_Id, function)

/**
 * JvmName avoids a clash with the top-level checkMbti whose first parameter is the
 * FragmentManager.
 */
@JvmName("checkMbtiIn")
fun FragmentManager.checkMbti(
    previousPageData: String?,
    publish_type: Int?,
    server_Id: String?,
    function: () -> Unit,
    jumpOutFun: (() -> Unit)? = null
) = checkMbtiThen(this, previousPageData, publish_type, server_Id, function, jumpOutFun)

fun showMbtiDialogForPublish(manager: FragmentManager, previousPageData: String?, publish_type: Int?, server_Id: String?, function: () -> Unit) =
    checkMbtiThen(manager, previousPageData, publish_type, server_Id, function)

fun checkCircleMember(manager: FragmentManager, previousPageData: String?, publish_type: Int?, server_Id: String?, function: () -> Unit) =
    checkMbtiThen(manager, previousPageData, publish_type, server_Id, function)

fun showDynamicTypeDialog(manager: FragmentManager, previousPageData: String?, publish_type: Int?, server_Id: String?, function: () -> Unit) =
    checkMbtiThen(manager, previousPageData, publish_type, server_Id, function)

/**
 * 广场互动（点赞、同问）与发布前先完成人格测试，同 [showMbtiDialog]
 */
fun showInteractDialog(manager: FragmentManager, previousPageData: String?, function: () -> Unit) =
    showMbtiDialog(manager, previousPageData, function)

fun showPublishChooser(manager: FragmentManager, previousPageData: String?, function: () -> Unit) =
    showMbtiDialog(manager, previousPageData, function)

/**
 * 长文网页地址中的动态 id（最后一段路径）
 */
fun getDynamicIdFromUrl(url: String?): String = getLastPathSegment(url)

fun String?.getDynamicIdFromServerHomeDynamicUrl(): String = getLastPathSegment(this)

fun String?.dynamicTopicIdFromUrl(): String = getLastPathSegment(this)

fun String?.parseShareCode(): String = getLastPathSegment(this)

@JvmName("getLastPathSegmentOf")
fun String?.getLastPathSegment(): String = getLastPathSegment(this)

fun Uri.schemeIntParam(key: String): Int? = getIntQueryParameter(key)

/**
 * 发布页：富文本（链接还原为 a 标签）、@ 的用户 id、话题 id
 */
fun getRichText(et: EditText?): String = getTextWithLinkTags(et)

@JvmName("getTextWithLinkTagsOf")
fun EditText?.getTextWithLinkTags(): String = getTextWithLinkTags(this)

/**
 * Drops null slots, so links without a user id are not counted and the result can be shorter than
 * the number of links.
 */
fun getAtMemberIds(et: EditText?): Array<String>? = getEditTextUrls(et)?.filterNotNull()?.toTypedArray()

fun getTopicIds(list: List<ServerTopicBean>?): String = joinTopicIds(list)

/**
 * 评论提交：带链接标签的内容和 @ 的用户 id
 */
fun EditText?.getAtUsers(): String = getTextWithLinkTags(this)

fun EditText?.getAtTopics(): Array<String>? = getAtMemberIds(this)

fun EditText?.insertAtSpan(textStr: String?, linkStr: String) = insertLinkText(this, textStr, linkStr)

fun ChannelMember?.toAtLink(): String = buildAtLink(this)

fun ActivityV1?.toEditContent(): String = getContentOrLink(this)

/**
 * 带 a 标签的文本还原为可点击的链接
 */
fun parseRichText(content: String?): Spanned = parseHtmlWithClicks(content)

fun restoreDraftText(draft: String?): Spanned = parseHtmlWithClicks(draft)

@JvmName("parseHtmlWithClicksOf")
fun String?.parseHtmlWithClicks(onLinkClick: ((String) -> Unit)? = null): Spanned = parseHtmlWithClicks(this, onLinkClick)

fun String?.linkifyContent(onLinkClick: (String) -> Unit): Spanned = parseHtmlWithClicks(this, onLinkClick)

fun String?.parseDefineLinks(onLinkClick: (String) -> Unit): Spanned = parseHtmlWithClicks(this, onLinkClick)

fun String?.markDefineLinks(onLinkClick: (String) -> Unit): Spanned = parseHtmlWithClicks(this, onLinkClick)

/**
 * 正文中的站内网址变为可点击，同 [parseOfficialLinks]
 */
fun CharSequence?.linkifyUrls(onClick: (String) -> Unit): Spannable = parseOfficialLinks(this, onClick)

fun CharSequence?.linkifyZaldadorUrls(onClick: (String) -> Unit): Spannable = parseOfficialLinks(this, onClick)

fun CharSequence?.parseTextLinks(onClick: (String) -> Unit): Spannable = parseOfficialLinks(this, onClick)

fun CharSequence?.applyContentClick(onClick: (String) -> Unit): Spannable = parseOfficialLinks(this, onClick)

/**
 * 选择的本地媒体转上传 bean
 */
fun Context.generateUploadMapFromLocalMedia(result: ArrayList<LocalMedia>?): ArrayList<UploadImgBean> =
    toUploadImgBeans(this, result)

fun createUploadImgBeans(context: Context, result: ArrayList<LocalMedia>?): ArrayList<UploadImgBean> =
    toUploadImgBeans(context, result)

fun LocalMedia?.toImagePath(): String = getMediaPath(this)

fun LocalMedia?.localFilePath(): String = getMediaPath(this)

fun Int?.getGenderIcon(): Int = getGenderIconRes(this)

@JvmName("buildMineDynamicMoreOf")
fun MineActivity?.buildMineDynamicMore(): DynamicMore = buildMineDynamicMore(this)

@JvmName("filterVideoActivitiesOf")
fun ArrayList<MineActivity>?.filterVideoActivities(): ArrayList<ActivityV1> = filterVideoActivities(this)

/**
 * JvmName avoids a clash with getCommentToastText(Context, String?).
 */
@JvmName("getCommentToastTextOf")
fun Context.getCommentToastText(warnToast: String?): String = getCommentToastText(this, warnToast)

/**
 * 输入框中 @ 的用户 id，没有用户 id 的链接不计入
 */
@JvmName("getEditTextUrlsOf")
fun EditText?.getEditTextUrls(): Array<String>? = getEditTextUrls(this)?.filterNotNull()?.toTypedArray()

/**
 * JvmName avoids a clash with getLinkUrls(String?).
 */
@JvmName("getLinkUrlsOf")
fun String?.getLinkUrls(): String = getLinkUrls(this)

@JvmName("getLotteryStatusTextOf")
fun Int?.getLotteryStatusText(): Int = getLotteryStatusText(this)

@JvmName("isNotProcessingStatusOf")
fun Int?.isNotProcessingStatus(): Boolean = isNotProcessingStatus(this)

/**
 * JvmName avoids a clash with toActivityV1(MineActivity).
 */
@JvmName("toActivityV1Of")
fun MineActivity.toActivityV1(): ActivityV1 = toActivityV1(this)

/**
 * The receiver is Any, so any object can call this, but only the two post beans produce a non-null
 * result.
 */
@JvmName("toPreViewActivityOf")
fun Any.toPreViewActivity(): PreViewActivity? = toPreViewActivity(this)

@JvmName("insertLinkTextOf")
fun EditText?.insertLinkText(textStr: String?, linkStr: String) = insertLinkText(this, textStr, linkStr)

/**
 * JvmName avoids a clash with the top-level checkMbtiThen that takes the manager first.
 */
@JvmName("checkMbtiThenIn")
fun FragmentManager.checkMbtiThen(
    previousPageData: String? = "",
    publish_type: Int?,
    server_Id: String? = "",
    function: () -> Unit,
    jumpOutFun: (() -> Unit)? = null,
) = checkMbtiThen(this, previousPageData, publish_type, server_Id, function, jumpOutFun)

/**
 * JvmName avoids a clash with the top-level showLongVipDialog that takes the manager first.
 */
@JvmName("showLongVipDialogIn")
fun FragmentManager.showLongVipDialog(previousPageData: String? = "", jumpOutFun: (() -> Unit)? = null) =
    showLongVipDialog(this, previousPageData, jumpOutFun)
