/*
 * Loads the chat ranking for a group, server and period type and posts the ResultState into
 * chatLeaderBoardResult, which the ranking fragment observes.
 */
package com.galrodex.zaldador.ui.user.chatranking

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.RankBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class ChatLeaderBoardViewModel : BaseViewModel() {
    var chatLeaderBoardResult = MutableLiveData<ResultState<RankBean>>()

    fun getChannelChatRanks(imGroupID: String, server_id: String, type_id: Int) {
        request({
            getApiService().getChannelRank(imGroupID, server_id, type_id)
        }, chatLeaderBoardResult)
    }

}
