/*
 * Wraps the user and friend API calls (search, follow and unfollow, friend applications,
 * recommendations, follow records, session pinning, relation lookup and greetings) so that each
 * method starts one request whose outcome lands in its own ResultState LiveData field. Callers
 * invoke a method and observe the matching field. The only state is these fields; a new call on
 * the same method posts to the same field, and no call order is needed.
 */
package com.galrodex.zaldador.ui.message

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.AddFriendWayType
import com.galrodex.model.bean.FriendRelationBean
import com.galrodex.model.bean.FriendRequestBean
import com.galrodex.model.bean.MemberSearchBean
import com.galrodex.model.bean.RecommendUserListBean
import com.galrodex.model.bean.UserFollowRecordBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

/**
 * Only the topUserSession method chooses between two fields, based on its flag; each other method
 * always posts to one fixed field.
 */
class FriendRequestViewModel : BaseViewModel() {
    var friendRequestResult = MutableLiveData<ResultState<FriendRequestBean>>()
    var userFollowRecordResult = MutableLiveData<ResultState<UserFollowRecordBean>>()
    /**
     * Void results carry no payload, so observers of this and the other Void fields can only tell
     * success from failure through the ResultState.
     */
    var friendApplyResult = MutableLiveData<ResultState<Void>>()
    var topUserSessionResult = MutableLiveData<ResultState<Void>>()
    var cancelTopUserSessionResult = MutableLiveData<ResultState<Void>>()
    var getUserRecommendsResult = MutableLiveData<ResultState<RecommendUserListBean>>()
    var searchUserResult = MutableLiveData<ResultState<MemberSearchBean>>()
    var unfollowResult = MutableLiveData<ResultState<Void>>()
    var followResult = MutableLiveData<ResultState<Void>>()
    var dealFriendApplyResult = MutableLiveData<ResultState<Void>>()
    var friendRelationBeanResult = MutableLiveData<ResultState<FriendRelationBean>>()
    var friendHelloResult = MutableLiveData<ResultState<Void>>()

    fun searchUser(
        keyword: String,
        page: Int,
        pageSize: Int
    ) {
        // Uses the two-argument request form, so the extra options that other methods set
        // explicitly are left to request's defaults.
        request({
            getApiService().searchUsers(keyword, page, pageSize)
        }, searchUserResult)
    }

    fun unfollow(uid: String?) {
        // A null or blank uid returns before any request, so unfollowResult gets no new value and
        // observers see nothing for that call.
        if (uid.isNullOrBlank()) return
        request({
            getApiService().unfollowUser(uid)
        }, unfollowResult)
    }

    fun follow(uid: String?, way: Int) {
        if (uid.isNullOrBlank()) return
        request({
            getApiService().followUser(uid, way)
        }, followResult)
    }

    /**
     * Always passes true as the third argument, unlike the other methods, which take it from a
     * caller flag or fix it to false.
     */
    fun dealFriendApply(id: String, isPass: Boolean) {
        request({
            getApiService().respondFriendApply(id, isPass)
        }, dealFriendApplyResult, true, "")
    }

    fun getUserRecommends() {
        request({
            getApiService().getRecommendUsers()
        }, getUserRecommendsResult)
    }

    fun friendRequest(cursor: String, limit: Int, isShowLoading: Boolean = true) {
        request({
            getApiService().getFriendApplyPage(cursor, limit)
        }, friendRequestResult, isShowLoading, "")
    }

    fun userFollowRecords(
        cursor: String,
        limit: Int,
        mark: Int,
        isShowLoading: Boolean = true
    ) {
        request({
            getApiService().getFollowRecords(cursor, limit, mark)
        }, userFollowRecordResult, isShowLoading, "")
    }

    /**
     * is_top picks the target field, so pinning reports to topUserSessionResult and unpinning to
     * cancelTopUserSessionResult; for example, topUserSession("s1", false) posts only to
     * cancelTopUserSessionResult.
     */
    fun topUserSession(session_id: String, is_top: Boolean) {
        request({
            getApiService().updateUserSession(session_id, is_top)
        }, if (is_top) topUserSessionResult else cancelTopUserSessionResult, false, "")
    }

    /**
     * Calls the same followUser endpoint as follow, but reports to friendApplyResult and has no
     * blank-id guard, so an empty userId is still sent.
     */
    fun friendApply(
        userId: String,
        way: Int = AddFriendWayType.DEFAULT.value,
        isShowLoading: Boolean = true
    ) {
        request({
            getApiService().followUser(userId, way)
        }, friendApplyResult, isShowLoading, "")
    }

    /**
     * With only userId given, the request sends game_type 0, empty zone and role ids, and
     * relation_type 0.
     */
    fun friendRelation(
        userId: String,
        game_type: Int = 0,
        game_zone: String = "",
        self_role_id: String = "",
        thy_role_id: String = "",
        relation_type: Int = 0,
        isShowDialog: Boolean = false
    ) {
        request({
            getApiService().getFriendRelation(
                userId,
                game_type,
                game_zone,
                self_role_id,
                thy_role_id,
                relation_type
            )
        }, friendRelationBeanResult, isShowDialog, "")
    }

    fun friendHello(
        userId: String,
        relation_type: Int,
        game_type: Int,
        game_zone: String,
        game_server_name: String,
        self_role_id: String
    ) {
        // Passes false as the third argument, so unlike friendApply this greeting takes no flag
        // from the caller.
        request({
            getApiService().sendFriendHello(
                userId,
                relation_type,
                game_type,
                game_zone,
                game_server_name,
                self_role_id
            )
        }, friendHelloResult, false, "")
    }
}
