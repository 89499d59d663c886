/*
 * Top-level builders, each of which captures its arguments in a suspend lambda and returns that
 * lambda without calling anything. The matching suspend function runs only when the lambda is
 * invoked, and runs again on every invocation. Arguments are forwarded in their declared order,
 * nulls included; the builders add no checks, and the only default is parent_catalog_id in
 * requestGetDynamicList. Arrays are captured by reference, so changing one before the lambda runs
 * changes what the call receives.
 */
package com.galrodex.viewmodel

import com.galrodex.model.bean.ActivityDisplay
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.CollectCircleFilter
import com.galrodex.model.bean.DeleteLogicBean
import com.galrodex.model.bean.DramaTheater
import com.galrodex.model.bean.DynamicAtMemberListBean
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.model.bean.DynamicHelperPageBean
import com.galrodex.model.bean.DynamicRankingListBean
import com.galrodex.model.bean.DynamicSearchHot
import com.galrodex.model.bean.DynamicTopicBean
import com.galrodex.model.bean.GroupMemberLastDyBean
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.model.bean.LikePageBean
import com.galrodex.model.bean.Location
import com.galrodex.model.bean.MapProxyBean
import com.galrodex.model.bean.MapProxyParams
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.model.bean.PinLogicBean
import com.galrodex.model.bean.PlayTogetherListBean
import com.galrodex.model.bean.PublishBean
import com.galrodex.model.bean.ServerTopicListBean
import com.galrodex.model.bean.ShareDynamicBean
import com.galrodex.model.bean.SquareMineActivityListBean
import com.galrodex.model.bean.TrackPointType
import com.galrodex.model.bean.VideoActivityListBean
import com.galrodex.model.bean.map.MapApiResult

/**
 * The request blocks DynamicViewModel hands to launchRequest: each wraps the suspend call of the
 * same name (without "request") so it runs inside the view model's request scope.
 */

fun requestAcceptAnswer(
    activityId: String,
    commentId: String,
    opr: Int
) = suspend { acceptAnswer(activityId, commentId, opr) }

/**
 * The whole id array goes into a single call; an empty array is forwarded as is.
 */
fun requestActivityBehaviorReport(activity_id: Array<String>) = suspend { activityBehaviorReport(activity_id) }

/**
 * Either duration may be null and is then forwarded as null.
 */
fun requestActivityUploadVideo(
    activity_id: String,
    total_duration: Int?,
    watched_duration: Int?
) = suspend { activityUploadVideo(activity_id, total_duration, watched_duration) }

/**
 * picture, content_link and atUserIds may be null, while picture_type is required.
 */
fun requestAddFeedComment(
    topic_id: String,
    topic_type: Int,
    content: String,
    picture: String?,
    content_link: String?,
    atUserIds: Array<String>?,
    picture_type: Int
) = suspend { addFeedComment(topic_id, topic_type, content, picture, content_link, atUserIds, picture_type) }

/**
 * Takes the same fields as requestAddFeedComment, plus the nullable pid and replied_id between
 * content and picture.
 */
fun requestAddFeedCommentReply(
    topic_id: String,
    topic_type: Int,
    content: String,
    pid: String?,
    replied_id: String?,
    picture: String?,
    content_link: String?,
    atUserIds: Array<String>?,
    picture_type: Int
) = suspend { addFeedCommentReply(topic_id, topic_type, content, pid, replied_id, picture, content_link, atUserIds, picture_type) }

/**
 * source may be null.
 */
fun requestAddFeedLike(
    topic_id: String,
    topic_type: Int,
    source: Int?
) = suspend { addFeedLike(topic_id, topic_type, source) }

/**
 * The activity id comes before the comment id, as in requestCancelPinComment.
 */
fun requestAddPinComment(activity_id: String, comment_id: String) = suspend { addPinComment(activity_id, comment_id) }

/**
 * source is nullable; the cancel counterpart below takes only topic_id.
 */
fun requestAskSameQuestion(topic_id: String, source:Int?) = suspend { askSameQuestion(topic_id, source) }

fun requestCancelAskSameQuestion(topic_id:String) = suspend { cancelAskSameQuestion(topic_id) }

fun requestCancelEssenceRecommend(activityId: String) = suspend { cancelEssenceRecommend(activityId) }

/**
 * Unlike requestAddFeedLike, the cancel takes no source.
 */
fun requestCancelFeedLike(topicId: String, topicType: Int) = suspend { cancelFeedLike(topicId, topicType) }

fun requestCancelPinComment(activityId: String, commentId: String) = suspend { cancelPinComment(activityId, commentId) }

/**
 * Pairs with requestPushDynamic; both are keyed only by the activity id.
 */
fun requestCancelPushDynamic(activityId: String) = suspend { cancelPushDynamic(activityId) }

/**
 * Pairs with requestQuintessenceDynamic.
 */
fun requestCancelQuintessenceDynamic(activityId: String) = suspend { cancelQuintessenceDynamic(activityId) }

/**
 * serverId comes first here, the reverse of requestTopDynamic's (activityId, serverId).
 */
fun requestCancelTopDynamic(serverId: String, activityId: String) = suspend { cancelTopDynamic(serverId, activityId) }

/**
 * Pairs with requestVote; both are keyed only by the topic id.
 */
fun requestCancelVote(topicId: String) = suspend { cancelVote(topicId) }

/**
 * reqType comes before the link; requestCheckLinkIgnoreFilter below takes the link alone.
 */
fun requestCheckLink(reqType: Int, link: String) = suspend { checkLink(reqType, link) }

fun requestCheckLinkIgnoreFilter(link: String) = suspend { checkLinkIgnoreFilter(link) }

/**
 * Takes only the id; requestDeleteFeedComment below has the same shape.
 */
fun requestDeleteDynamic(id: String) = suspend { deleteDynamic(id) }

fun requestDeleteFeedComment(id: String) = suspend { deleteFeedComment(id) }

fun requestEssenceRecommend(activity_id: String) = suspend { essenceRecommend(activity_id) }

fun requestFavorites(activityId: String) = suspend { favorites(activityId) }

/**
 * Pairs with requestUnfoldComment.
 */
fun requestFoldComment(commentId: String) = suspend { foldComment(commentId) }

/**
 * way is forwarded unchanged next to the user id.
 */
fun requestFriendApply(userId: String, way: Int) = suspend { friendApply(userId, way) }

/**
 * isSearch is forwarded unchanged next to the id.
 */
fun requestGetActivityDetail(id: String, isSearch: Boolean) = suspend { getActivityDetail(id, isSearch) }

/**
 * Paged by cursor with limit first, while requestGetDiscoveryPageHome takes cursor before limit,
 * so positional callers must follow each builder's own order.
 */
fun requestGetActivityHelperPage(
    limit: Int,
    cursor: String,
    type: Int
) = suspend { getActivityHelperPage(limit, cursor, type) }

/**
 * All three ids are required strings.
 */
fun requestGetChannelCatalog(
    serverId: String,
    channelId: String,
    parentId: String
) = suspend { getChannelCatalog(serverId, channelId, parentId) }

/**
 * Forwards twelve values. Unlike requestGetDynamicVideoList, every String here is non-null, and
 * only order_type, limit and search_filter_time_type may be null.
 */
fun requestGetCurPlayDramaVideoNextList(
    current_id: String,
    type: Int,
    server_id: String,
    user_id: String,
    circle_channel_id: String,
    order_type: Int?,
    keywords: String,
    topicId: String,
    sort_id: String,
    limit: Int?,
    search_filter_time_type: Int?,
    short_video_id: String
) = suspend { getCurPlayDramaVideoNextList(current_id, type, server_id, user_id, circle_channel_id, order_type, keywords, topicId, sort_id, limit, search_filter_time_type, short_video_id) }

fun requestGetDiscoveryPageHome(
    tab: String,
    cursor: String,
    limit: Int
) = suspend { getDiscoveryPageHome(tab, cursor, limit) }

/**
 * Takes sort_id, limit and short_video_id as the video lists do, but has no current_id.
 */
fun requestGetDramaEpisodeList(
    type: Int,
    sort_id: String,
    limit: Int,
    short_video_id: String
) = suspend { getDramaEpisodeList(type, sort_id, limit, short_video_id) }

/**
 * Takes cursor then limit, as requestGetPlayTogetherList does.
 */
fun requestGetDramaTheaterList(cursor: String, limit: Int) = suspend { getDramaTheaterList(cursor, limit) }

/**
 * requestGetSearchDynamicAtMemberList adds a keyword before its type argument.
 */
fun requestGetDynamicAtMemberList(
    limit: Int,
    cursor: String,
    at_type: Int
) = suspend { getDynamicAtMemberList(limit, cursor, at_type) }

/**
 * parent_catalog_id defaults to an empty string, but the parameters after it have no defaults. A
 * caller that leaves it out must therefore name publish_type, search_filter_time_type and
 * favs_filter_type. Besides type, limit is the only non-null Int.
 */
fun requestGetDynamicList(
    type: Int,
    server_id: String?,
    user_id: String?,
    circle_channel_id: String?,
    order_type: Int?,
    keywords: String?,
    topicId: String?,
    sort_id: String?,
    limit: Int,
    page: Int?,
    activity_display: Int?,
    parent_catalog_id: String? = "",
    publish_type: Int?,
    search_filter_time_type: Int?,
    favs_filter_type: Int?
) = suspend { getDynamicList(type, server_id, user_id, circle_channel_id, order_type, keywords, topicId, sort_id, limit, page, activity_display, parent_catalog_id, publish_type, search_filter_time_type, favs_filter_type) }

fun requestGetDynamicTopic(topicId: String) = suspend { getDynamicTopic(topicId) }

/**
 * Has the same twelve parameters as requestGetCurPlayDramaVideoNextList, but every String except
 * current_id is nullable.
 */
fun requestGetDynamicVideoList(
    current_id: String,
    type: Int,
    server_id: String?,
    user_id: String?,
    circle_channel_id: String?,
    order_type: Int?,
    keywords: String?,
    topicId: String?,
    sort_id: String?,
    limit: Int?,
    search_filter_time_type: Int?,
    short_video_id: String?
) = suspend { getDynamicVideoList(current_id, type, server_id, user_id, circle_channel_id, order_type, keywords, topicId, sort_id, limit, search_filter_time_type, short_video_id) }

/**
 * Takes no arguments, so each invocation issues the same call again.
 */
fun requestGetFavoritesActivityCircles() = suspend { getFavoritesActivityCircles() }

/**
 * All six arguments are non-null; commentId and sort follow the cursor.
 */
fun requestGetFeedCommentPage(
    topicId: String,
    topicType: Int,
    limit: Int,
    cursor: String,
    commentId: String,
    sort: Int
) = suspend { getFeedCommentPage(topicId, topicType, limit, cursor, commentId, sort) }

/**
 * pid and childId follow the cursor.
 */
fun requestGetFeedCommentReply(
    topicId: String,
    topicType: Int,
    limit: Int,
    cursor: String,
    pid: String,
    childId: String
) = suspend { getFeedCommentReply(topicId, topicType, limit, cursor, pid, childId) }

fun requestGetFeedLikePage(
    topicId: String,
    topicType: Int,
    limit: Int,
    cursor: String
) = suspend { getFeedLikePage(topicId, topicType, limit, cursor) }

/**
 * Same as requestGetFeedCommentPage without the sort argument.
 */
fun requestGetFoldFeedCommentPage(
    topicId: String,
    topicType: Int,
    limit: Int,
    cursor: String,
    commentId: String
) = suspend { getFoldFeedCommentPage(topicId, topicType, limit, cursor, commentId) }

fun requestGetGroupMemberLastDyList(groupId: String) = suspend { getGroupMemberLastDyList(groupId) }

fun requestGetHotSearchActivities(circleId: String) = suspend { getHotSearchActivities(circleId) }

/**
 * The path string and the MapProxyParams object go through unchanged.
 */
fun requestGetMapPoiData(path: String, params: MapProxyParams) = suspend { getMapPoiData(path, params) }

fun requestGetPlayTogetherList(cursor: String, limit: Int) = suspend { getPlayTogetherList(cursor, limit) }

fun requestGetPublishActivityTip(serverId: String) = suspend { getPublishActivityTip(serverId) }

fun requestGetRankingList(serverId: String, rankingType: Int) = suspend { getRankingList(serverId, rankingType) }

/**
 * Same as requestGetDynamicAtMemberList with a keyword added, though here cursor and keyword
 * precede atType.
 */
fun requestGetSearchDynamicAtMemberList(
    limit: Int,
    cursor: String,
    keyword: String,
    atType: Int
) = suspend { getSearchDynamicAtMemberList(limit, cursor, keyword, atType) }

fun requestGetServerTopicList(serverId: String) = suspend { getServerTopicList(serverId) }

fun requestGetShareDynamic(activityId: String) = suspend { getShareDynamic(activityId) }

/**
 * requestModifyChannelBelongs below makes the same change without a catalogId.
 */
fun requestModifyChannelAndCatalog(
    activityId: String,
    catalogId: String,
    oldCircleChannelId: String,
    newCircleChannelId: String
) = suspend { modifyChannelAndCatalog(activityId, catalogId, oldCircleChannelId, newCircleChannelId) }

fun requestModifyChannelBelongs(
    activityId: String,
    oldCircleChannelId: String,
    newCircleChannelId: String
) = suspend { modifyChannelBelongs(activityId, oldCircleChannelId, newCircleChannelId) }

/**
 * Takes fifteen arguments. The first twelve match requestPublishDynamic; then come the nullable
 * publishType and activityDisplay and the required gcsShareKey.
 */
fun requestPublishClearanceShareDynamic(
    serverId: String,
    channelId: String,
    title: String,
    content: String,
    pictures: Array<String>?,
    video: String?,
    videoThumbnail: String?,
    extendType: Int,
    extendId: String?,
    contentLink: String?,
    topicIds: String?,
    atUserIds: Array<String>?,
    publishType: Int?,
    activityDisplay: Int?,
    gcsShareKey: String
) = suspend { publishClearanceShareDynamic(serverId, channelId, title, content, pictures, video, videoThumbnail, extendType, extendId, contentLink, topicIds, atUserIds, publishType, activityDisplay, gcsShareKey) }

/**
 * Takes sixteen arguments. After the twelve it shares with requestPublishClearanceShareDynamic
 * come publishChannelType, activityDisplay, location and isFunCheckIn, all nullable.
 */
fun requestPublishDynamic(
    serverId: String,
    channelId: String,
    title: String,
    content: String,
    pictures: Array<String>?,
    video: String?,
    videoThumbnail: String?,
    extendType: Int,
    extendId: String?,
    contentLink: String?,
    topicIds: String?,
    atUserIds: Array<String>?,
    publishChannelType: Int?,
    activityDisplay: Int?,
    location: Location?,
    isFunCheckIn: Boolean?
) = suspend { publishDynamic(serverId, channelId, title, content, pictures, video, videoThumbnail, extendType, extendId, contentLink, topicIds, atUserIds, publishChannelType, activityDisplay, location, isFunCheckIn) }

fun requestPushDynamic(activityId: String) = suspend { pushDynamic(activityId) }

fun requestQuintessenceDynamic(activityId: String) = suspend { quintessenceDynamic(activityId) }

/**
 * Keyed by activityId with no server id. channelId is nullable, location comes last, and there is
 * no publish-type or display argument.
 */
fun requestReeditDynamic(
    activityId: String,
    channelId: String?,
    title: String,
    content: String,
    pictures: Array<String>?,
    video: String?,
    videoThumbnail: String?,
    extendType: Int,
    extendId: String?,
    contentLink: String?,
    topicIds: String?,
    atUserIds: Array<String>?,
    location: Location?
) = suspend { reeditDynamic(activityId, channelId, title, content, pictures, video, videoThumbnail, extendType, extendId, contentLink, topicIds, atUserIds, location) }

/**
 * actionType may be null.
 */
fun requestReportActivityAction(activityId: String, actionType: Int?) = suspend { reportActivityAction(activityId, actionType) }

/**
 * commentPermission is a required Int forwarded as is.
 */
fun requestSetCommentPermission(activityId: String, commentPermission: Int) = suspend { setCommentPermission(activityId, commentPermission) }

/**
 * visible is a required Int forwarded as is.
 */
fun requestSetDynamicVisible(activityId: String, visible: Int) = suspend { setDynamicVisible(activityId, visible) }

/**
 * activityId comes first here, unlike requestCancelTopDynamic.
 */
fun requestTopDynamic(activityId: String, serverId: String) = suspend { topDynamic(activityId, serverId) }

/**
 * Pairs with requestFoldComment.
 */
fun requestUnfoldComment(commentId: String) = suspend { unfoldComment(commentId) }

fun requestVote(topicId: String) = suspend { vote(topicId) }
