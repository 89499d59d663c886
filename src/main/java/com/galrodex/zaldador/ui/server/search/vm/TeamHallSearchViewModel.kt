/*
 * Searches one conversation's locally stored messages a page at a time through ChatProvider and
 * posts each page as a SearchTeamHallBean. Paging is set by the caller's index and pageSize. A
 * failed search only shows a toast and does not change searchMsgResult.
 */
package com.galrodex.zaldador.ui.server.search.vm

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.model.bean.SearchTeamHallBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider

class TeamHallSearchViewModel : BaseViewModel() {

    /**
     * Created lazily and reused for every page request.
     */
    private val mProvide: ChatProvider by lazy { ChatProvider() }
    var searchMsgResult = MutableLiveData<SearchTeamHallBean>()

    fun searchMessage(keywordList: List<String>, conversationId: String, index: Int, pageSize: Int) {
        mProvide.searchMessagesFromLocal(keywordList, conversationId, index, pageSize, object :
            IUIKitCallback<Pair<Int, List<TUIMessageBean>>> {
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                super.onError(module, errCode, errMsg)
                ToastUtils.showShort(errMsg)
            }

            override fun onSuccess(data: Pair<Int, List<TUIMessageBean>>?) {
                data?.let {
                    // A success whose message list is null posts nothing, so observers keep the
                    // previous page.
                    if (it.second != null) {
                        // The Int from the pair becomes the second constructor argument of
                        // SearchTeamHallBean, and the message list becomes the first.
                        searchMsgResult.postValue(SearchTeamHallBean(it.second!!, it.first))
                    }
                }
            }

        })
    }
}
