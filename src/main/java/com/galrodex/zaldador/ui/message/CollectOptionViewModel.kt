/*
 * Sends the group vote (接龙) requests for the message UI. Each public method first checks the IM
 * group id. It then passes one API call and that method's own LiveData to the base class's request
 * helper. A null or blank group id shows a toast and returns early, so no request is made and that
 * LiveData is not updated. Listing and searching members use the same endpoint and differ only in
 * the keyword. Callers observe the six LiveData fields, and no other state is kept between calls.
 */
package com.galrodex.zaldador.ui.message

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.OptionMemberList
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.mvvm.util.ZHToastUtils

class CollectOptionViewModel : BaseViewModel() {
    /**
     * The Void result type means observers of this field and the other Void fields get a request
     * state but no response body.
     */
    var createCollectOptionResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var getCollectOptionMemberResult: MutableLiveData<ResultState<OptionMemberList>> = MutableLiveData()
    /**
     * Kept apart from getCollectOptionMemberResult so an observer can tell a search page from a
     * plain listing page, even though both hold the same list type.
     */
    var searchCollectOptionMemberResult: MutableLiveData<ResultState<OptionMemberList>> = MutableLiveData()
    var sendCollectOptionAgainResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var finishCollectOptionResult: MutableLiveData<ResultState<Void>> = MutableLiveData()
    var selectCollectOptionResult: MutableLiveData<ResultState<Void>> = MutableLiveData()

    /**
     * 发起接龙
     */
    fun createCollectOption(
        title: String,
        multiSelect: Boolean,
        endTime: String,
        options: ArrayList<String>? = null,
        imGroupId: String?,
        smallGroupId: String?
    ) {
        // Every method repeats this guard. A whitespace-only id is rejected just like null.
        if (imGroupId == null || imGroupId.isBlank()) {
            ZHToastUtils.showLongFormat("参数群id错误")
            return
        }
        request(
            {
                // options defaults to null and is passed on unchanged, so the endpoint receives
                // null rather than an empty list when the caller gives none.
                getApiService().sendVote(title, multiSelect, endTime, options, imGroupId, smallGroupId)
            },
            createCollectOptionResult
        )
    }

    /**
     * 重发接龙消息
     */
    fun sendCollectOptionAgain(vote_id: Int, imGroupId: String?) {
        if (imGroupId == null || imGroupId.isBlank()) {
            ZHToastUtils.showLongFormat("参数群id错误")
            return
        }
        request(
            {
                getApiService().resendVote(vote_id, imGroupId)
            },
            sendCollectOptionAgainResult
        )
    }

    /**
     * 结束接龙
     */
    fun finishCollectOption(vote_id: Int, imGroupId: String?) {
        if (imGroupId == null || imGroupId.isBlank()) {
            ZHToastUtils.showLongFormat("参数群id错误")
            return
        }
        request(
            {
                getApiService().finishVote(vote_id, imGroupId)
            },
            finishCollectOptionResult
        )
    }

    /**
     * 获取接龙成员列表
     */
    fun getCollectOptionMember(
        voteId: Int?,
        optionId: Int?,
        imGroupId: String?,
        platformGroupId: String?,
        page: Int?,
        pageSize: Int?
    ) {
        if (imGroupId == null || imGroupId.isBlank()) {
            ZHToastUtils.showLongFormat("参数群id错误")
            return
        }
        request(
            {
                // The last argument is a null keyword, which makes this the unfiltered form of the
                // call in searchCollectOptionMember.
                getApiService().getVoteOptionMembers(voteId, optionId, imGroupId, platformGroupId, page, pageSize, null)
            },
            getCollectOptionMemberResult
        )
    }

    /**
     * 搜索接龙成员列表
     */
    fun searchCollectOptionMember(
        voteId: Int?,
        optionId: Int?,
        imGroupId: String?,
        platformGroupId: String?,
        page: Int?,
        pageSize: Int?,
        keyword: String?
    ) {
        if (imGroupId == null || imGroupId.isBlank()) {
            ZHToastUtils.showLongFormat("参数群id错误")
            return
        }
        request(
            {
                // With a null keyword this call matches getCollectOptionMember's call exactly.
                // Only the LiveData that receives the result differs.
                getApiService().getVoteOptionMembers(
                    voteId, optionId, imGroupId, platformGroupId, page, pageSize, keyword
                )
            },
            searchCollectOptionMemberResult
        )
    }

    /**
     * 选择接龙
     */
    fun selectCollectOption(vote_id: Int, vote_option_id: ArrayList<Int>? = null, imGroupId: String?) {
        if (imGroupId == null || imGroupId.isBlank()) {
            ZHToastUtils.showLongFormat("参数群id错误")
            return
        }
        request(
            {
                // vote_option_id defaults to null and goes to the endpoint as is.
                getApiService().selectVoteOption(vote_id, vote_option_id, imGroupId)
            },
            selectCollectOptionResult
        )
    }
}
