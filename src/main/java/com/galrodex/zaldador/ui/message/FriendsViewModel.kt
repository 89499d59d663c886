/*
 * Loads three friend-related lists from the API service: follows, friends and the share-friend
 * group. Each list has its own LiveData. Each public method passes request a lambda that makes one
 * API call, plus the matching LiveData. Callers therefore observe the field rather than get a
 * return value.
 */
package com.galrodex.zaldador.ui.message

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.FollowBean
import com.galrodex.model.bean.FriendBean
import com.galrodex.model.bean.ShareFriendBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class FriendsViewModel : BaseViewModel() {
    var friendIdListResult = MutableLiveData<ResultState<FriendBean>>()
    var followListResult = MutableLiveData<ResultState<FollowBean>>()
    var shareFriendResult = MutableLiveData<ResultState<ShareFriendBean>>()

    /**
     * cursor defaults to empty and limit to 20, but mark has no default, so every caller must
     * supply it.
     */
    fun getFollowList(cursor: String = "", limit: Int = 20, mark: Int, biz: Int = 0) {
        request(
            { getApiService().getFollows(cursor, limit, mark, biz) },
            followListResult,
            false,
            ""
        )
    }

    fun getFriendList(cursor: String = "", limit: Int = 20) {
        request(
            { getApiService().getFriendList(cursor, limit) },
            friendIdListResult,
            false,
            ""
        )
    }

    fun getShareFriend(){
        request(
            { getApiService().getShareFriendGroup()},
            shareFriendResult,
            false,
            ""
        )
    }


}
