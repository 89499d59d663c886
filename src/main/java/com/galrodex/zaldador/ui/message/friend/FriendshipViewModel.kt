/*
 * Sends follow, unfollow and follow-relation list calls through getApiService, handing each call
 * and its own LiveData to request so observers see each operation's ResultState separately.
 */
package com.galrodex.zaldador.ui.message.friend

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.FriendshipListBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class FriendshipViewModel : BaseViewModel() {

    var unfollowResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var followResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var getFriendshipListResult: MutableLiveData<ResultState<FriendshipListBean>> = MutableLiveData()
    var searchFriendshipListResult: MutableLiveData<ResultState<FriendshipListBean>> = MutableLiveData()

    /** 关注某用户 */
    fun follow(uid: String?, way: Int) {
        // A null or blank uid returns before any request, so followResult receives no new value
        // for this call.
        if (uid.isNullOrBlank()) return
        request({
            getApiService().followUser(uid, way)
        }, followResult)
    }

    fun getFriendshipList(uid: String?, page: Int, pageSize: Int, followType: Int) {
        request({
            // Passing null as the query makes this the unfiltered form of searchFriendshipList's
            // call; results go to a separate LiveData, keeping list and search apart.
            getApiService().getFollowRelation(uid, null, page, pageSize, followType)
        }, getFriendshipListResult)
    }

    fun searchFriendshipList(uid: String?, q: String?, page: Int, pageSize: Int, followType: Int) {
        request({
            getApiService().getFollowRelation(uid, q, page, pageSize, followType)
        }, searchFriendshipListResult)
    }

    /** 取关某用户 */
    fun unfollow(uid: String?) {
        // Same guard as follow: a null or blank uid sends nothing and leaves unfollowResult
        // unchanged.
        if (uid.isNullOrBlank()) return
        request({
            getApiService().unfollowUser(uid)
        }, unfollowResult)
    }
}
