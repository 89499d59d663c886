/*
 * Runs three searches for a channel screen and publishes each outcome through its own LiveData:
 * group members by nickname through the Tencent IM group manager, members through the app's own
 * API, and cloud chat messages page by page. Message search is driven by a cursor. The caller
 * passes the cursor from the previous CHSearchMessageBean back into searchMessage, and a returned
 * cursor equal to the one sent is treated as the end of the results.
 */
package com.galrodex.zaldador.ui.server.search.vm

import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.CHSearchMessageBean
import com.galrodex.model.bean.CircleMemberList
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchParam
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchMessageBean
import com.tencent.qcloud.tuikit.tuisearch.model.SearchDataProvider

class ChannelSearchViewModel : BaseViewModel() {

    /**
     * Receives one CHSearchMessageBean per successful message search, which carries the next
     * cursor, the mapped rows, the keywords and the cursor that was sent.
     */
    var getOpenIdResult = MutableLiveData<CHSearchMessageBean>()
    /**
     * Set only by searchMember, and only on success. Failures show a toast and leave the value
     * unchanged.
     */
    var getMemberResult = MutableLiveData<List<V2TIMGroupMemberFullInfo>>()
    /**
     * The provider is created lazily on the first searchMessage call and reused after that, so
     * later calls share one instance.
     */
    private val mProvide: SearchDataProvider by lazy { SearchDataProvider() }
    var searchMemberFilterRoleResult = MutableLiveData<ResultState<CircleMemberList>>()

    fun searchMember(groupID: String, keywordList: ArrayList<String>) {
        // 构造搜索群成员所需的参数，包括搜索关键字和群 ID 列表
        val param = V2TIMGroupMemberSearchParam()
        param.setGroupIDList(arrayListOf(groupID))// 设置搜索的群 ID
        param.setKeywordList(keywordList) // 设置关键字列表
        // 只按昵称搜索群成员
        param.setSearchMemberUserID(false)
        param.setSearchMemberNickName(true)
        param.setSearchMemberRemark(false)
        param.setSearchMemberNameCard(false)
        V2TIMManager.getGroupManager().searchGroupMembers(
            param,
            object : V2TIMValueCallback<HashMap<String, List<V2TIMGroupMemberFullInfo>>> {
                override fun onSuccess(result: HashMap<String, List<V2TIMGroupMemberFullInfo>>?) {
                    // A null map posts nothing. An empty map posts an empty list, so observers can
                    // tell that nothing matched.
                    result?.let {
                        if (it.isNotEmpty()) {
                            // The map is keyed by group ID, and only the entry for the requested
                            // group is published.
                            getMemberResult.postValue(it[groupID])
                        } else {
                            getMemberResult.postValue(arrayListOf())
                        }
                    }
                }

                override fun onError(code: Int, message: String?) {
                    ToastUtils.showShort(message)
                }

            })
    }

    fun searchMemberFilterRole(
        keyword: String,
        cid: String,
        rid: String = "",
        showLoading: Boolean = false,
        type: Int = 0,
        gid: String = "",
        biz: Int
    ) {
        // The result arrives in searchMemberFilterRoleResult as a ResultState, and showLoading is
        // passed through to request.
        request(
            { apiService.searchGroupMembers(keyword, cid, null, type, gid, biz) },
            searchMemberFilterRoleResult, showLoading, ""
        )
    }

    fun searchMessage(keywordList: List<String>, conversationId: String, searchCursor: String) {
        mProvide.searchCloudMessages(keywordList, conversationId, searchCursor, object :
            IUIKitCallback<Pair<String, List<SearchMessageBean>>> {
            override fun onSuccess(data: Pair<String, List<SearchMessageBean>>?) {
                super.onSuccess(data)
                val searchDataList: ArrayList<SearchDataBean> = ArrayList<SearchDataBean>()
                // The first element of the pair is the cursor for the next page. A null pair falls
                // back to an empty cursor and an empty list, and that result is still posted.
                val result: String = data?.first ?: ""
                // Rows are built only when the returned cursor differs from the one sent. For
                // example, sending "A" and getting "A" back yields no rows.
                if (data != null && data.second.isNotEmpty() && !TextUtils.equals(searchCursor, result)) {
                    // Only the first SearchMessageBean's message list is read, and any other
                    // entries in data.second are ignored.
                    val searchMessageBeans = data.second[0].messageInfoList
                    if (searchMessageBeans != null && searchMessageBeans.isNotEmpty()) {
                        for (messageBean in searchMessageBeans) {
                            val searchDataBean = SearchDataBean()
                            // 标题依次取备注、群名片、昵称，都为空时取群 ID 或用户 ID
                            searchDataBean.title = when {
                                !TextUtils.isEmpty(messageBean.friendRemark) -> messageBean.friendRemark
                                !TextUtils.isEmpty(messageBean.nameCard) -> messageBean.nameCard
                                !TextUtils.isEmpty(messageBean.nickName) -> messageBean.nickName
                                messageBean.isGroup -> messageBean.groupId
                                else -> messageBean.userId
                            }
                            searchDataBean.subTitle = mProvide.getMessageText(messageBean)
                            searchDataBean.setIconPath(messageBean.faceUrl)
                            searchDataBean.setUserID(messageBean.userId)
                            searchDataBean.setGroupID(messageBean.groupId)
                            searchDataBean.setGroup(messageBean.isGroup)
                            searchDataBean.setIconPath(messageBean.faceUrl)
                            searchDataBean.locateTimMessage = messageBean.timMessage
                            searchDataList.add(searchDataBean)
                        }
                    }
                }
                // When the returned cursor equals the sent one, the next cursor is published as an
                // empty string, which signals the last page. Otherwise the new cursor is passed
                // on, for example "B" after sending "A".
                getOpenIdResult.postValue(CHSearchMessageBean(result.takeIf {
                    !TextUtils.equals(
                        searchCursor,
                        it
                    )
                } ?: "", searchDataList, keywordList, searchCursor))
            }
        })
    }
}
