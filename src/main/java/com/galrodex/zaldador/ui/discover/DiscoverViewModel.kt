/*
 * Sends remote API requests for a discover screen and its in-call mini game rooms, and exposes
 * each outcome as a ResultState in a MutableLiveData of its own. Every public method builds one
 * getApiService() request inside a block. It passes that block, together with its target LiveData,
 * to launch. Observers therefore read results from the fields, not from return values. The fields
 * share no other state, and the methods need no particular call order.
 */
package com.galrodex.zaldador.ui.discover

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.DiscoverOperateBean
import com.galrodex.model.bean.FriendActivityRed
import com.galrodex.model.bean.MiniGameRoomConfigsBean
import com.galrodex.model.bean.RecommendGameCardList
import com.galrodex.model.bean.SquareSearchBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.launch
import com.galrodex.mvvm.state.ResultState

class DiscoverViewModel : BaseViewModel() {

    var mFriendActivityRedResult = MutableLiveData<ResultState<FriendActivityRed>>()

    var getGameRecommendCardListResult = MutableLiveData<ResultState<RecommendGameCardList>>()

    /**
     * The Void type means a success carries no usable value, so observers can only react to the
     * state itself.
     */
    var getRecommendDownloadCountResult = MutableLiveData<ResultState<Void>>()

    var getDiscoverOperateResult = MutableLiveData<ResultState<DiscoverOperateBean>>()

    var getSquareSearchBeanResult = MutableLiveData<ResultState<SquareSearchBean>>()

    var getMiniGameRoomConfigsBean = MutableLiveData<ResultState<MiniGameRoomConfigsBean>>()

    var createImGameRoom = MutableLiveData<ResultState<Void>>()

    var destroyImGameRoom = MutableLiveData<ResultState<Void>>()

    var pdateImGameRoomRespond = MutableLiveData<ResultState<Void>>()


    //发现页获取是否有好友动态红点
    fun getDiscoverPageFriendActivityRed() {
        launch({
            getApiService().getFriendActivityRed()
        }, mFriendActivityRedResult)
    }

    //获取推荐游戏卡片列表
    fun getGameRecommendCardList() {
        launch({
            getApiService().getRecommendGameCardList()
        }, getGameRecommendCardListResult)
    }

    //调用下载点击数量
    fun getRecommendDownloadCount(id: String?) {
        // A null id skips everything, and a blank id such as "" or "  " fails the isNotBlank
        // check. In both cases no request is sent and getRecommendDownloadCountResult is left
        // untouched.
        id?.run {
            if(isNotBlank()){
                launch({
                    getApiService().incrementGameRecommendDownload(id)
                }, getRecommendDownloadCountResult)
            }
        }
    }

    //发现页运营接口
    fun getDiscoverOperate(){
        launch({
            getApiService().getDiscoverSquare()
        }, getDiscoverOperateResult)
    }


    //发现页获取广场搜索项
    fun getSquarePageSearch(type:Int,keyword:String,page_no:String,page_size: String){
        launch({
            // Paging values are forwarded unchanged as strings, so the server, not this method,
            // interprets page_no and page_size.
            getApiService().searchDiscovery(type, keyword, page_no, page_size)
        }, getSquareSearchBeanResult)
    }

    //获取配置
    fun getMiniGameConfigs(game_id: String) {
        launch({
            getApiService().getImGameRoomConfigs(game_id)
        }, getMiniGameRoomConfigsBean)
    }

    //创建通话游戏
    fun createImGameRoom(game_id: String, mode: String?, to_account: String?) {
        // Here createImGameRoom resolves to the LiveData property of the same name, not to this
        // method, because it is passed as a value.
        launch({
            getApiService().createMiniGameRoom(game_id, mode, to_account)
        }, createImGameRoom)
    }


    //销毁通话游戏
    fun destroyGameRoom( to_account: String?){
        launch({
            getApiService().destroyMiniGameRoom(to_account)
        }, destroyImGameRoom)
    }

    //通话游戏邀请响应
    fun updateImGameRoomRespond(invited_id: String?, action: String?){
        launch({
            getApiService().respondMiniGameInvite(invited_id, action)
        }, pdateImGameRoomRespond)
    }
}
