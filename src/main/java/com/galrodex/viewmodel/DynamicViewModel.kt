/*
 * Android view model for posts ("dynamics"): publishing and editing them, comments and replies,
 * likes, votes and same-question marks, moderation flags, feed and video lists, @-member lookups,
 * link checks and map lookups. Most public methods turn their arguments into a request through a
 * matching request function and pass it to launchRequest, launchRequestWithTag or
 * launchRequestWithCallbacks together with a MutableLiveData field, and screens observe that field
 * for the ResultState. Several methods feed the same field, for example the two publish calls, the
 * two channel-move calls, and getDynamicList with its five wrappers, so an observer cannot tell
 * which call produced a value. Nullable string arguments are usually converted to empty strings
 * with orEmpty before the request is built. A few methods return early on blank IDs, and then
 * nothing is posted at all.
 */
package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ActivityDisplay
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.AddFriendWayType
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.CircleChannelDisplayType
import com.galrodex.model.bean.CollectCircleFilter
import com.galrodex.model.bean.CommentPictureType
import com.galrodex.model.bean.CommentSort
import com.galrodex.model.bean.DeleteLogicBean
import com.galrodex.model.bean.DramaTheater
import com.galrodex.model.bean.DynamicAtMemberListBean
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.model.bean.DynamicHelperPageBean
import com.galrodex.model.bean.DynamicRankingListBean
import com.galrodex.model.bean.DynamicSearchHot
import com.galrodex.model.bean.DynamicTopicBean
import com.galrodex.model.bean.FavsFilterType
import com.galrodex.model.bean.GroupMemberLastDyBean
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.model.bean.LikePageBean
import com.galrodex.model.bean.Location
import com.galrodex.model.bean.MapProxyParams
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.model.bean.PinLogicBean
import com.galrodex.model.bean.PlayTogetherListBean
import com.galrodex.model.bean.PublishActivityTipBean
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.ServerTopicListBean
import com.galrodex.model.bean.ShareDynamicBean
import com.galrodex.model.bean.SquareMineActivityListBean
import com.galrodex.model.bean.VideoActivityListBean
import com.galrodex.model.bean.map.MapApiResult
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.launchRequest
import com.galrodex.mvvm.ext.launchRequestWithCallbacks
import com.galrodex.mvvm.ext.launchRequestWithTag
import com.galrodex.mvvm.state.ResultState

class DynamicViewModel : BaseViewModel() {

    /**
     * Receives results from both publishDynamic and publishClearanceShareDynamic, so one observer
     * handles both publish flows.
     */
    var publishDynamicResult: MutableLiveData<ResultState<MineActivity>> = MutableLiveData()
    /**
     * Only reeditDynamic posts here. It is kept apart from publishDynamicResult so that an edit
     * screen does not react to a new post.
     */
    var reeditDynamicResult: MutableLiveData<ResultState<MineActivity>> = MutableLiveData()
    /**
     * Written by activityUploadVideo, which passes false as the loading flag so that the report
     * runs without a visible indicator.
     */
    var activityUploadVideoResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var activityBehaviorReportResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var dynamicDetailResult: MutableLiveData<ResultState<ActivityV1>> = MutableLiveData()
    var searchHotDyResult: MutableLiveData<ResultState<DynamicSearchHot>> = MutableLiveData()
    /**
     * The main comment list, the folded list and the reply list share the DynamicCommentPageBean
     * type but use three separate fields, so paging one list never overwrites another list's
     * observer.
     */
    var dynamicCommentPageBeanResult: MutableLiveData<ResultState<DynamicCommentPageBean>> = MutableLiveData()
    /** 折叠评论列表 */
    var dynamicFoldCommentPageBeanResult: MutableLiveData<ResultState<DynamicCommentPageBean>> = MutableLiveData()
    var dynamicCommentReplyPageBeanResult: MutableLiveData<ResultState<DynamicCommentPageBean>> = MutableLiveData()
    /**
     * Written by addFeedComment, while replies go to addCommentReplyResult. Both carry the created
     * DynamicComment.
     */
    var addCommentResult: MutableLiveData<ResultState<DynamicComment>> = MutableLiveData()
    var addCommentReplyResult: MutableLiveData<ResultState<DynamicComment>> = MutableLiveData()
    var deleteCommentResult: MutableLiveData<ResultState<DeleteLogicBean>> = MutableLiveData()
    var addPinCommentResult: MutableLiveData<ResultState<PinLogicBean>> = MutableLiveData()
    var cancelPinCommentResult: MutableLiveData<ResultState<PinLogicBean>> = MutableLiveData()

    var dynamicLikeUserPageBeanResult: MutableLiveData<ResultState<LikePageBean>> = MutableLiveData()
    /**
     * The like, same-question and vote calls all return LikeLogicBean, but each add or cancel
     * action has its own field so observers can tell the operations apart.
     */
    var addLikeResult: MutableLiveData<ResultState<LikeLogicBean>> = MutableLiveData()
    var cancelLikeResult: MutableLiveData<ResultState<LikeLogicBean>> = MutableLiveData()
    var askSameQuestionResult: MutableLiveData<ResultState<LikeLogicBean>> = MutableLiveData()
    var cancelAskSameQuestionResult: MutableLiveData<ResultState<LikeLogicBean>> = MutableLiveData()
    var voteResult: MutableLiveData<ResultState<LikeLogicBean>> = MutableLiveData()
    var cancelVoteResult: MutableLiveData<ResultState<LikeLogicBean>> = MutableLiveData()

    var dynamicHelperPageBeanResult: MutableLiveData<ResultState<DynamicHelperPageBean>> = MutableLiveData()
    /**
     * Written by topDynamic. Because the type is Void, only success or failure is signalled.
     */
    var topDynamicResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var cancelTopDynamicResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var quintessenceDynamicResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    /** 取消精华动态 */
    fun cancelQuintessenceDynamic(activity_id: String) {
        // The result field is declared below this method. That is allowed because property
        // initializers run at construction, before any method can be called. This call uses the
        // two-argument launchRequest form, so it gets that function's default loading behaviour.
        launchRequest(requestCancelQuintessenceDynamic(activity_id), cancelQuintessenceDynamicResult)
    }
    var cancelQuintessenceDynamicResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var recommendDynamicResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    /** 取消官方推荐 */
    fun cancelEssenceRecommend(activity_id: String) {
        // Posts to cancelRecommendDynamicResult, not to recommendDynamicResult, so the recommend
        // and cancel-recommend outcomes stay separate.
        launchRequest(requestCancelEssenceRecommend(activity_id), cancelRecommendDynamicResult)
    }
    var cancelRecommendDynamicResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var deleteDynamicResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var getShareDynamicResult: MutableLiveData<ResultState<ShareDynamicBean>> = MutableLiveData()

    /**
     * Shared by getDynamicList and every wrapper built on it (collect, user, visit, square and
     * friend-circle lists). Only one of these lists should be loading through this instance at a
     * time.
     */
    var getActivitysResult2: MutableLiveData<ResultState<MineActivityListBean>> = MutableLiveData()
    var getPlayTogetherListBean: MutableLiveData<ResultState<PlayTogetherListBean>> = MutableLiveData()

    var getSquareMineActivityListBean: MutableLiveData<ResultState<SquareMineActivityListBean>> = MutableLiveData()

    var setDynamicVisibleResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    /**
     * Fed by both modifyChannelBelongs and modifyChannelAndCatalog, so one observer covers either
     * way of moving a post.
     */
    var setDynamicCircleResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var checkLinkResult: MutableLiveData<ResultState<CheckLinkBean>> = MutableLiveData()
    /**
     * Kept separate from checkLinkResult so that a filtered check and an unfiltered check can run
     * on the same screen without mixing their results.
     */
    var checkLinkIgnoreFilterResult: MutableLiveData<ResultState<CheckLinkBean>> = MutableLiveData()
    var friendApplyResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var getServerTopicListResult: MutableLiveData<ResultState<ServerTopicListBean>> = MutableLiveData()
    var dynamicCollectionResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var dynamicTopicResult: MutableLiveData<ResultState<DynamicTopicBean>> = MutableLiveData()
    var getChannelCatalogResult: MutableLiveData<ResultState<ActivityDisplay>> = MutableLiveData()
    var getPublishActivityTipResult: MutableLiveData<ResultState<PublishActivityTipBean>> = MutableLiveData()
    var getDynamicAtMemberListBeanResult: MutableLiveData<ResultState<DynamicAtMemberListBean>> = MutableLiveData()
    var getSearchDynamicAtMemberListBeanResult: MutableLiveData<ResultState<DynamicAtMemberListBean>> = MutableLiveData()
    var getCollectCircleFilterResult: MutableLiveData<ResultState<CollectCircleFilter>> = MutableLiveData()
    var getVideoActivityListBeanResult: MutableLiveData<ResultState<VideoActivityListBean>> = MutableLiveData()
    /**
     * Three fields share VideoActivityListBean: this one for getCurPlayDramaVideoNextList,
     * getVideoActivityListBeanResult for getDynamicVideoList, and getDramaEpisodeResult for
     * getDramaEpisodeList.
     */
    var getCurPlayDramaVideoNextListBeanResult: MutableLiveData<ResultState<VideoActivityListBean>> = MutableLiveData()
    var reportActivityActionResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    var getMapPoiDataResult: MutableLiveData<ResultState<MapApiResult>> = MutableLiveData()

    var pushDynamicResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var cancelPushDynamicResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var dynamicRankingListBeanResult: MutableLiveData<ResultState<DynamicRankingListBean>> = MutableLiveData()
    var getDramaEpisodeResult: MutableLiveData<ResultState<VideoActivityListBean>> = MutableLiveData()
    var dramaTheaterResult: MutableLiveData<ResultState<DramaTheater>> = MutableLiveData()
    var groupMemberLastDyResult: MutableLiveData<ResultState<GroupMemberLastDyBean>> = MutableLiveData()

    /** 设置动态评论权限
     * [activityId] 活动 ID。 */
    fun setCommentPermission(
        activityId: String?,
        commentPermission: Int
    ) {
        // A null, empty or whitespace-only activityId returns without a request, and no state is
        // posted. After this check the compiler smart-casts activityId to String for the request
        // call.
        if (activityId.isNullOrBlank()) return
        launchRequest(
            requestSetCommentPermission(activityId, commentPermission),
            setCommentPermissionResult
        )
    }

    var setCommentPermissionResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    /** 折叠评论
     * [commentId] 评论 ID。 */
    fun foldComment(commentId: String?) {
        if (commentId.isNullOrBlank()) return
        // Uses callbacks instead of a LiveData target. On success it posts the commentId the
        // caller passed, not a server body, so the observer knows which comment to fold. On
        // failure it posts the thrown error.
        launchRequestWithCallbacks(
            requestFoldComment(commentId),
            { foldCommentResult.setValue(ResultState.success(commentId)) },
            { e -> foldCommentResult.setValue(ResultState.failure(e)) }
        )
    }

    /** 展开评论
     * [commentId] 评论 ID。 */
    fun unfoldComment(commentId: String?) {
        if (commentId.isNullOrBlank()) return
        // Mirrors foldComment: a blank id is ignored, success reports the same commentId, and
        // failure reports the error.
        launchRequestWithCallbacks(
            requestUnfoldComment(commentId),
            { unfoldCommentResult.setValue(ResultState.success(commentId)) },
            { e -> unfoldCommentResult.setValue(ResultState.failure(e)) }
        )
    }

    /** 采纳回复
     * [activityId] 活动 ID；[commentId] 评论 ID；[opr] 操作。 */
    fun acceptAnswer(activityId: String, commentId: String, opr: Int) {
        // Unlike fold and unfold, there is no blank check here. opr is forwarded unchanged, and
        // success posts the commentId.
        launchRequestWithCallbacks(
            requestAcceptAnswer(activityId, commentId, opr),
            { acceptAnswerResult.setValue(ResultState.success(commentId)) },
            { e -> acceptAnswerResult.setValue(ResultState.failure(e)) }
        )
    }

    /**
     * These three fields carry the affected comment's ID as a String, set by the callback-based
     * methods above rather than taken from a response.
     */
    var foldCommentResult: MutableLiveData<ResultState<String>> = MutableLiveData()
    var unfoldCommentResult: MutableLiveData<ResultState<String>> = MutableLiveData()
    var acceptAnswerResult: MutableLiveData<ResultState<String>> = MutableLiveData()

    /** 动态行为上报 */
    fun activityBehaviorReport(activity_id: Array<String>?) {
        // A null array becomes an empty array, so the request is still sent. The false flag
        // suppresses the loading indicator for this background report.
        launchRequest(requestActivityBehaviorReport(activity_id ?: emptyArray()), activityBehaviorReportResult, false, "")
    }

    /** 动态视频上报 */
    fun activityUploadVideo(
        activity_id: String,
        total_duration: Int? = null,
        watched_duration: Int? = null
    ) {
        // The durations default to null and are forwarded unchanged, so the request function
        // decides how an absent value is sent.
        launchRequest(requestActivityUploadVideo(activity_id, total_duration, watched_duration), activityUploadVideoResult, false, "")
    }


    /**
     * 添加动态评论
     * @param topic_id 主题 ID
     * @param topic_type 主题类型
     * @param content 正文
     * @param picture 图片地址
     */
    fun addFeedComment(
        topic_id: String,
        topic_type: Int,
        content: String,
        picture: String,
        content_link: String = "",
        atUserIds: Array<String>?,
        isShowLoading: Boolean = true,
        picture_type: Int = CommentPictureType.COMMENT_PICTURE_NONE.type
    ) {
        // content_link defaults to an empty string and picture_type defaults to
        // COMMENT_PICTURE_NONE. isShowLoading is true unless the caller opts out. atUserIds has no
        // default and may be null.
        launchRequest(
            requestAddFeedComment(
                topic_id,
                topic_type,
                content,
                picture,
                content_link,
                atUserIds,
                picture_type
            ), addCommentResult, isShowLoading, ""
        )
    }

    /**
     * 添加动态回复
     * @param topic_id 主题 ID
     * @param topic_type 主题类型
     * @param content 正文
     * @param replied_id 被回复的 ID
     */
    fun addFeedCommentReply(
        topic_id: String,
        topic_type: Int,
        content: String,
        pid: String = "",
        replied_id: String = "",
        picture: String = "",
        content_link: String = "",
        atUserIds: Array<String>?,
        isShowLoading: Boolean = true,
        picture_type: Int = CommentPictureType.COMMENT_PICTURE_NONE.type
    ) {
        // pid, replied_id, picture and content_link all default to empty strings. The result goes
        // to addCommentReplyResult, not to addCommentResult.
        launchRequest(
            requestAddFeedCommentReply(
                topic_id,
                topic_type,
                content,
                pid,
                replied_id,
                picture,
                content_link,
                atUserIds,
                picture_type
            ), addCommentReplyResult, isShowLoading, ""
        )
    }

    /** 活动详情 */
    fun getActivityDetail(id: String, isSearch: Boolean = false) {
        // isSearch defaults to false and is forwarded so the request can tell whether a detail is
        // opened from search. Loading is not shown.
        launchRequest(requestGetActivityDetail(id, isSearch), dynamicDetailResult, false, "")
    }

    /** 热门搜索动态 */
    fun getHotSearchActivities(circle_id: String) {
        launchRequest(requestGetHotSearchActivities(circle_id), searchHotDyResult, false, "")
    }

    /** 删除动态评论 */
    fun deleteFeedComment(id: String) {
        // Deletion passes true as the loading flag, unlike most reads here, which pass false.
        launchRequest(requestDeleteFeedComment(id), deleteCommentResult, true, "")
    }

    /** 增加动态点赞 */
    fun addFeedLike(
        topic_id: String,
        topic_type: Int,
        source: Int? = null
    ) {
        // source is optional and forwarded as null when absent. cancelFeedLike takes no source at
        // all.
        launchRequest(requestAddFeedLike(topic_id, topic_type, source), addLikeResult, false, "")
    }

    /** 取消动态点赞 */
    fun cancelFeedLike(
        topic_id: String,
        topic_type: Int
    ) {
        launchRequest(
            requestCancelFeedLike(
                topic_id,
                topic_type
            ), cancelLikeResult, false, ""
        )
    }

    /** 同问动态 */
    fun askSameQuestion(topic_id: String, source: Int? = null) {
        // Uses the two-argument launchRequest form, so no loading flag is passed here.
        launchRequest(
            requestAskSameQuestion(topic_id, source), askSameQuestionResult
        )
    }

    /** 修改活动主题归属 */
    fun modifyChannelBelongs(
        activity_id: String,
        old_circle_channel_id: String,
        new_circle_channel_id: String
    ) {
        // Posts to setDynamicCircleResult, which modifyChannelAndCatalog also uses.
        launchRequest(
            requestModifyChannelBelongs(activity_id, old_circle_channel_id, new_circle_channel_id),
            setDynamicCircleResult, false, ""
        )
    }

    /** 修改活动主题归属 */
    fun modifyChannelAndCatalog(
        activity_id: String,
        catalog_id: String?,
        old_circle_channel_id: String,
        new_circle_channel_id: String
    ) {
        // A null catalog_id is sent empty.
        launchRequest(
            requestModifyChannelAndCatalog(
                activity_id,
                catalog_id.orEmpty(),
                old_circle_channel_id,
                new_circle_channel_id
            ),
            setDynamicCircleResult, false, ""
        )
    }

    /** 撤回同问动态 */
    fun cancelAskSameQuestion(topic_id: String) {
        launchRequest(
            requestCancelAskSameQuestion(topic_id), cancelAskSameQuestionResult
        )
    }

    /** 动态转发 */
    fun getShareDynamic(activity_id: String) {
        launchRequest(requestGetShareDynamic(activity_id), getShareDynamicResult, false, "")
    }

    /** 点赞投票 */
    fun vote(topicId: String?) {
        // Only a null topicId is skipped, and the call is then a no-op with nothing posted. An
        // empty string still reaches requestVote because there is no blank check.
        topicId?.let {
            launchRequest(
                requestVote(it), voteResult
            )
        }
    }

    /** 取消点赞投票 */
    fun cancelVote(topicId: String?) {
        topicId?.let {
            launchRequest(
                requestCancelVote(it), cancelVoteResult
            )
        }
    }

    /** 获取收藏动态的圈子 */
    fun getFavoritesActivityCircles() {
        launchRequest(requestGetFavoritesActivityCircles(), getCollectCircleFilterResult)
    }

    /** 增加评论置顶 */
    fun addPinComment(activity_id: String,comment_id: String) {
        launchRequest(requestAddPinComment(activity_id,comment_id), addPinCommentResult, false, "")
    }

    /** 取消评论置顶 */
    fun cancelPinComment(activity_id: String,comment_id: String) {
        launchRequest(requestCancelPinComment(activity_id,comment_id), cancelPinCommentResult, false, "")
    }
    /** 逻辑删除 */
    fun deleteDynamic(id: String, showLoading: Boolean? =true) {
        // showLoading is nullable: an explicit null falls back to true through the elvis operator,
        // so it behaves like the default.
        launchRequest(requestDeleteDynamic(id), deleteDynamicResult, showLoading?:true, "")
    }

    /** 获取评论列表 */
    fun getFeedCommentPage(
        topic_id: String,
        topic_type: Int,
        limit: Int,
        cursor: String? = "",
        comment_id: String? = "",
        sort: Int = CommentSort.SORT_HOT.sort
    ) {
        // cursor and comment_id default to an empty string and may be null. orEmpty turns null
        // into an empty string, so the request always gets non-null text. sort defaults to
        // SORT_HOT.
        launchRequest(
            requestGetFeedCommentPage(
                topic_id,
                topic_type,
                limit,
                cursor.orEmpty(),
                comment_id.orEmpty(),
                sort
            ), dynamicCommentPageBeanResult, false, ""
        )
    }

    /** 获取折叠评论列表 */
    fun getFoldFeedCommentPage(
        topic_id: String,
        topic_type: Int,
        limit: Int,
        cursor: String? = "",
        comment_id: String? = ""
    ) {
        // Same paging inputs as getFeedCommentPage but with no sort parameter. Results go to
        // dynamicFoldCommentPageBeanResult.
        launchRequest(
            requestGetFoldFeedCommentPage(topic_id, topic_type, limit, cursor.orEmpty(), comment_id.orEmpty()),
            dynamicFoldCommentPageBeanResult, false, ""
        )
    }

    /** 获取评论回复列表 */
    fun getFeedCommentReply(
        topic_id: String = "",
        topic_type: Int = 0,
        limit: Int = 20,
        cursor: String? = "",
        pid: String? = "",
        child_id: String? = ""
    ) {
        // Every parameter has a default: topic_id is an empty string, topic_type is 0 and limit is
        // 20. Nullable cursor, pid and child_id are converted to empty strings first.
        launchRequest(
            requestGetFeedCommentReply(
                topic_id,
                topic_type,
                limit,
                cursor.orEmpty(),
                pid.orEmpty(),
                child_id.orEmpty()
            ), dynamicCommentReplyPageBeanResult, false, ""
        )
    }

    /** 获取点赞用户列表 */
    fun getFeedLikePage(topic_id: String, topic_type: Int, limit: Int, cursor: String) {
        launchRequest(
            requestGetFeedLikePage(topic_id, topic_type, limit, cursor),
            dynamicLikeUserPageBeanResult, false, ""
        )
    }

    /** 获取官方小助手活动动态 */
    fun getActivityHelperPage(type: Int, limit: Int, cursor: String) {
        // The method takes (type, limit, cursor), but the request takes (limit, cursor, type).
        // Keep this reordering when changing either signature.
        launchRequest(
            requestGetActivityHelperPage(limit, cursor, type),
            dynamicHelperPageBeanResult, false, ""
        )
    }

    /** 置顶 */
    fun topDynamic(activity_id: String, server_id: String) {
        // Takes activity_id first and server_id second. cancelTopDynamic takes them the other way
        // round, so callers must match each signature.
        launchRequest(requestTopDynamic(activity_id, server_id), topDynamicResult)
    }

    /** 取消置顶 */
    fun cancelTopDynamic(server_id: String, activity_id: String) {
        // Parameter order is (server_id, activity_id), the reverse of topDynamic, and it is
        // forwarded in that order.
        launchRequest(requestCancelTopDynamic(server_id, activity_id), cancelTopDynamicResult)
    }

    /** 精华 */
    fun quintessenceDynamic(activity_id: String) {
        launchRequest(requestQuintessenceDynamic(activity_id), quintessenceDynamicResult)
    }

    /** 官方推荐 */
    fun essenceRecommend(activity_id: String) {
        launchRequest(requestEssenceRecommend(activity_id), recommendDynamicResult)
    }

    /** getDynamicList */
    fun getDynamicList(
        type: Int,
        server_id: String?,
        user_id: String?,
        circle_channel_id: String?,
        order_type: Int?,
        keywords: String? = "",
        topicId: String? = "",
        sort_id: String?,
        limit: Int = 20,
        page: Int? = 0,
        activity_display: Int? = null,
        parent_catalog_id: String? = null,
        publish_type: Int? = null,
        search_filter_time_type: Int? = null,
        favs_filter_type: Int? = null
    ) {
        // Unlike most methods here, nullable arguments are forwarded unchanged, without orEmpty.
        // Defaults: keywords and topicId are empty strings, limit is 20, page is 0, and the
        // remaining filters are null.
        launchRequest(
            requestGetDynamicList(
                type,
                server_id,
                user_id,
                circle_channel_id,
                order_type,
                keywords,
                topicId,
                sort_id,
                limit,
                page,
                activity_display,
                parent_catalog_id,
                publish_type,
                search_filter_time_type,
                favs_filter_type
            ), getActivitysResult2, false, ""
        )
    }

    /** get动态列表（的频道目录） */
    fun getChannelCatalog(serverId: String?, channelId: String?,parentId: String?, isShowLoading: Boolean = false) {
        // Both serverId and channelId must be non-blank or the call is dropped silently. A null
        // parentId is sent as an empty string, and loading defaults to false.
        if (serverId.isNullOrBlank() || channelId.isNullOrBlank()) return
        launchRequest(requestGetChannelCatalog(serverId, channelId, parentId.orEmpty()), getChannelCatalogResult, isShowLoading, "")
    }

    /** 设置动态可见性 */
    fun setDynamicVisible(activity_id: String, visible: Int) {
        launchRequest(requestSetDynamicVisible(activity_id, visible), setDynamicVisibleResult, false, "")
    }

    fun getCollectDynamicList(
        sort_id: String?,
        publish_type: Int?,
        server_id: String? = "",
        keywords: String?  = "",
        selectedFavsFilterType: Int? = FavsFilterType.ALL.type,
        limit: Int =20
    ) {
        // Calls getDynamicList with type 6, an empty user and channel, and order_type 0. keywords
        // is passed by position, topicId and page keep their defaults, and the favorites filter
        // defaults to ALL.
        getDynamicList(
            6,
            server_id,
            "",
            "",
            0,
            keywords,
            sort_id = sort_id,
            limit = limit,
            publish_type = publish_type,
            favs_filter_type = selectedFavsFilterType
        )
    }
    fun getUserDynamicList(
        user_id: String?,
        sort_id: String?,
        limit: Int = 20
    ) {
        // Calls getDynamicList with type 2, an empty server_id, the given user_id and order_type
        // 0. All other filters keep their defaults.
        getDynamicList(
            2,
            "",
            user_id,
            "",
            0,
            sort_id = sort_id,
            limit = limit
        )
    }
    fun getVisitDynamicList(
        user_id: String?,
        sort_id: String?,
        limit: Int = 20
    ) {
        // Same arguments as getUserDynamicList except that type is 14.
        getDynamicList(
            14,
            "",
            user_id,
            "",
            0,
            sort_id = sort_id,
            limit = limit
        )
    }
    fun getSquareDynamicList(
        // type: 13广场
        sort_id: String?,
        limit: Int = 20
        ) {
        // The user comes from CacheUtil.getUid() instead of a parameter, so the result depends on
        // the id cached when the call is made.
        getDynamicList(
            13,
            "",
            CacheUtil.getUid(),
            "",
            0,
            sort_id = sort_id,
            limit = limit
        )
    }

    fun getFriendCircleDynamicList(
        // type: 8朋友圈
        sort_id: String?,
        limit: Int = 20
    ) {
        // Same pattern as the square list, with type 8 and the user taken from CacheUtil.getUid().
        getDynamicList(
            8,
            "",
            CacheUtil.getUid(),
            "",
            0,
            sort_id = sort_id,
            limit = limit
        )
    }


    /**
     * 社区发现列表
     * [cursor] 下一页游标
     * [limit] 单页返回数量
     */
    fun getDiscoveryPageHome(tab: String?, cursor: String?, limit: Int = 20) {
        // A null tab or cursor is sent as an empty string. The result goes to
        // getSquareMineActivityListBean.
        launchRequest(
            requestGetDiscoveryPageHome(tab.orEmpty(), cursor.orEmpty(), limit),
            getSquareMineActivityListBean, false, ""
        )
    }

    /**
     * 一起玩活动列表
     * [cursor] 下一页游标
     * [limit] 单页返回数量
     */
    fun getPlayTogetherList(cursor: String?, limit: Int = 20) {
        // A null cursor becomes an empty string, and limit defaults to 20 items per page.
        launchRequest(
            requestGetPlayTogetherList(cursor.orEmpty(), limit),
            getPlayTogetherListBean, false, ""
        )
    }

    /**
     * 动态列表 for 排行榜
     */
    fun getRankingList(server_id: String, ranking_type: Int) {
        // Uses the two-argument launchRequest form. server_id and ranking_type are forwarded
        // unchanged.
        launchRequest(
            requestGetRankingList(server_id, ranking_type),
            dynamicRankingListBeanResult
        )
    }

    /**
     * 动态 @ 成员列表
     * [limit] 单页返回数量
     * [cursor] 下一页游标
     */
    fun getDynamicAtMemberList(
        limit: Int,
        cursor: String,
        at_type: Int) {
        // All arguments are non-null and forwarded unchanged. Search results go to a separate
        // field, so browse and search lists do not overwrite each other.
        launchRequest(
            requestGetDynamicAtMemberList(limit, cursor, at_type),
            getDynamicAtMemberListBeanResult
        )
    }

    /**
     * 动态 @ 成员列表 搜索
     * [limit] 单页返回数量
     * [cursor] 下一页游标
     * [keyword] 搜索关键字
     */
    fun getSearchDynamicAtMemberList(limit: Int, cursor: String, keyword: String?, at_type: Int) {
        // A null keyword is sent as an empty string. limit, cursor and at_type pass through
        // unchanged.
        launchRequest(
            requestGetSearchDynamicAtMemberList(limit, cursor, keyword.orEmpty(),at_type),
            getSearchDynamicAtMemberListBeanResult
        )
    }

    /**
     * 动态列表
     * [current_id] 本作品ID
     * [sort_id] 起始id
     * [limit] 单页返回数量
     */
    fun getCurPlayDramaVideoNextList(
        current_id: String?,
        type: Int,
        server_id: String? ="",
        user_id: String? ="",
        circle_channel_id: String? = "",
        order_type: Int?,
        keywords: String? = "",
        topicId: String? = "",
        sort_id: String?,
        limit: Int? = 1,
        search_filter_time_type: Int? = null,
        short_video_id: String? = ""
    ) {
        // limit defaults to 1 here. Every nullable String is converted to an empty string, while
        // order_type, limit and search_filter_time_type are forwarded nullable.
        launchRequest(
            requestGetCurPlayDramaVideoNextList(
                current_id.orEmpty(),
                type,
                server_id.orEmpty(),
                user_id.orEmpty(),
                circle_channel_id.orEmpty(),
                order_type,
                keywords.orEmpty(),
                topicId.orEmpty(),
                sort_id.orEmpty(),
                limit,
                search_filter_time_type,
                short_video_id.orEmpty()
            ),
            getCurPlayDramaVideoNextListBeanResult
        )
    }

    fun getDynamicVideoList(
        current_id: String?,
        type: Int,
        server_id: String?,
        user_id: String?,
        circle_channel_id: String?,
        order_type: Int?,
        keywords: String?,
        topicId: String?,
        sort_id: String?,
        limit: Int? = 10,
        search_filter_time_type: Int? = null,
        short_video_id: String? = ""
    ) {
        // Only current_id is converted with orEmpty. The other nullable strings reach the request
        // as given, and limit defaults to 10.
        launchRequest(
            requestGetDynamicVideoList(
                current_id.orEmpty(),
                type,
                server_id,
                user_id,
                circle_channel_id,
                order_type,
                keywords,
                topicId,
                sort_id,
                limit,
                search_filter_time_type,
                short_video_id
            ),
            getVideoActivityListBeanResult
        )
    }

    fun reportActivityAction(activityId: String?, action_type: Int?) {
        // A null activityId is sent as an empty string. action_type is forwarded nullable.
        launchRequest(
            requestReportActivityAction(activityId.orEmpty(), action_type),
            reportActivityActionResult
        )
    }

    fun getDramaEpisodeList(
        type: Int,
        sort_id: String?,
        limit: Int = 20,
        short_video_id: String? = ""
    ) {
        // A null sort_id or short_video_id becomes an empty string. limit defaults to 20, and
        // loading is not shown.
        launchRequest(
            requestGetDramaEpisodeList(type, sort_id.orEmpty(), limit,short_video_id.orEmpty() ),
            getDramaEpisodeResult, false, ""
        )
    }

    fun getDramaTheaterList(
        cursor: String?,
        limit: Int = 20
    ) {
        // A null cursor becomes an empty string. The result goes to dramaTheaterResult, without a
        // loading indicator.
        launchRequest(
            requestGetDramaTheaterList(cursor.orEmpty(), limit ),
            dramaTheaterResult, false, ""
        )
    }


    fun reeditDynamic(
        activity_id: String,
        title: String?,
        content: String?,
        pictures: Array<String>? = null,
        video: String? = "",
        video_thumbnail: String? = "",
        extend_type: Int,
        extend_id: String? = "",
        channel_id: String?= null,
        contentLink: String,
        topicIds: String = "",
        atUserIds: Array<String>?,
        isShowLoading: Boolean? = true,
        requestTag: String? = "",
        location: Location? = null
    ){
        // channel_id moves to second position in the request, ahead of title, unlike the parameter
        // order here. Title and content become empty strings when null, an explicit null
        // isShowLoading becomes true, and requestTag goes to launchRequestWithTag.
        launchRequestWithTag(
            requestReeditDynamic(
                activity_id,
                channel_id,
                title.orEmpty(),
                content.orEmpty(),
                pictures,
                video,
                video_thumbnail,
                extend_type,
                extend_id,
                contentLink,
                topicIds,
                atUserIds,
                location
            ), reeditDynamicResult, isShowLoading?:true, "", requestTag
        )
    }
    /**
     * 发布动态
     * [title] 标题
     * [content] 正文
     * [pictures] 图片
     * [video] 视频
     * [videoThumbnail] 视频封面
     * [extendId] 扩展id
     */
    fun publishClearanceShareDynamic(
        serverId: String,
        channelId:String? = null,
        title: String?,
        content: String?,
        pictures: Array<String>? = null,
        video: String = "",
        videoThumbnail: String = "",
        extendType: Int,
        extendId: String = "",
        contentLink: String?="",
        topicIds: String?="",
        atUserIds: Array<String>?,
        isShowLoading: Boolean = true,
        requestTag: String? = "",
        publish_type: Int? = PublishCircleChannelType.PUBLISH_TYPE_CLEARANCE_SHARE.value,
        activity_display: Int? = CircleChannelDisplayType.DISPLAY_TYPE_CLEARANCE_SHARE.value,
        gcs_share_key: String? = ""
    ) {
        // publish_type and activity_display default to the clearance-share constants. channelId,
        // title, content and gcs_share_key are converted with orEmpty. video, videoThumbnail and
        // extendId are non-null with empty defaults.
        launchRequestWithTag(
            requestPublishClearanceShareDynamic(
                serverId,
                channelId.orEmpty(),
                title.orEmpty(),
                content.orEmpty(),
                pictures,
                video,
                videoThumbnail,
                extendType,
                extendId,
                contentLink,
                topicIds,
                atUserIds,
                publish_type,
                activity_display,
                gcs_share_key.orEmpty()
            ), publishDynamicResult, isShowLoading, "", requestTag
        )
    }


    /**
     * 发布动态
     * [title] 标题
     * [content] 正文
     * [pictures] 图片
     * [video] 视频
     * [videoThumbnail] 视频封面
     * [extendType] 扩展类型
     * [extendId] 扩展id
     * [atUserIds] 要圈人的用户列表
     */
    fun publishDynamic(
        serverId: String,
        channelId:String? = null,
        title: String?,
        content: String?,
        pictures: Array<String>? = null,
        video: String? = "",
        videoThumbnail: String? = "",
        extendType: Int,
        extendId: String? = "",
        contentLink: String?="",
        topicIds: String?="",
        atUserIds: Array<String>?,
        isShowLoading: Boolean = true,
        requestTag: String? = "",
        publishChannelType: Int? = PublishCircleChannelType.DEFAULT.value,
        activityDisplay: Int? = CircleChannelDisplayType.DEFAULT.value,
        location: Location? = null,
        is_fun_check_in: Boolean? = false

    ) {
        // Defaults use the DEFAULT publish type and display type. video, videoThumbnail, extendId,
        // location and is_fun_check_in are forwarded nullable, while channelId, title and content
        // become empty strings when null.
        launchRequestWithTag(
            requestPublishDynamic(
                serverId,
                channelId.orEmpty(),
                title.orEmpty(),
                content.orEmpty(),
                pictures,
                video,
                videoThumbnail,
                extendType,
                extendId,
                contentLink,
                topicIds,
                atUserIds,
                publishChannelType,
                activityDisplay,
                location,
                is_fun_check_in
            ), publishDynamicResult, isShowLoading, "", requestTag
        )
    }

    fun checkLink(reqType: Int, link: String) {
        // reqType is forwarded with the link. The result goes to checkLinkResult, which is
        // separate from checkLinkIgnoreFilterResult.
        launchRequest(requestCheckLink(reqType, link), checkLinkResult)
    }

    fun checkLinkIgnoreFilter(link: String) {
        launchRequest(
            requestCheckLinkIgnoreFilter(link),
            checkLinkIgnoreFilterResult
        )
    }

    fun friendApply(
        userId: String,
        way: Int = AddFriendWayType.DEFAULT.value,
        showLoading: Boolean = true
    ) {
        // way defaults to AddFriendWayType.DEFAULT. showLoading defaults to true and is passed as
        // the loading flag.
        launchRequest(requestFriendApply(userId, way), friendApplyResult, showLoading, "")
    }

    fun getServerTopicList(serverId: String?) {
        // A null serverId is sent as an empty string rather than skipped, unlike
        // getPublishActivityTip.
        launchRequest(requestGetServerTopicList(serverId.orEmpty()), getServerTopicListResult)
    }

    fun favorites(activityId: String) {
        launchRequest(requestFavorites(activityId), dynamicCollectionResult)
    }

    fun getPublishActivityTip(serverId: String?) {
        // A blank or null serverId returns early with no request and no posted state.
        if (serverId.isNullOrBlank()) return
        launchRequest(requestGetPublishActivityTip(serverId), getPublishActivityTipResult)
    }

    fun getDynamicTopic(topicId: String) {
        launchRequest(requestGetDynamicTopic(topicId), dynamicTopicResult)
    }

    fun getMapPoiData(location: String?) {
        // The location string, which may be null, is wrapped in MapProxyParams. The request uses
        // the fixed path "/ws/geocoder/v1", so changing the lookup means editing that literal.
        val params = MapProxyParams(location = location)
        launchRequest(
            requestGetMapPoiData("/ws/geocoder/v1", params),
            getMapPoiDataResult
        )
    }

    fun pushDynamic(activityId: String){
        // Uses the two-argument launchRequest form. cancelPushDynamic posts to its own field.
        launchRequest(requestPushDynamic(activityId), pushDynamicResult)
    }

    fun cancelPushDynamic(activityId: String){
        launchRequest(requestCancelPushDynamic(activityId), cancelPushDynamicResult)
    }

    /**
     * 获取群组成员最后发布动态列表
     */
    fun getGroupMemberLastDyList(group_id: String?) {
        // A null group_id is sent as an empty string, so the request is always made.
        launchRequest(
            requestGetGroupMemberLastDyList(group_id.orEmpty()),
            groupMemberLastDyResult
        )
    }
}
