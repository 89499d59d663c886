/*
 * Exposes game-account operations to the UI, each public method starting one API call through
 * request with the call as a block and one of the LiveData fields below as the target. Observers
 * read the ResultState from that field, and repeated calls of one method report into the same
 * field. The binding-way, email-binding and role-lookup methods first check their string arguments
 * and skip request entirely when any is null or blank, so no new state is posted.
 */
package com.galrodex.zaldador.ui.game.vm

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.BasePlatformInfo
import com.galrodex.model.bean.BindGameBase
import com.galrodex.model.bean.BindMethodList
import com.galrodex.model.bean.EmailBindRoleInfo
import com.galrodex.model.bean.GameCardsManager
import com.galrodex.model.bean.GameListBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

/**
 *  游戏ViewModel
 */
class GameViewModel : BaseViewModel() {
    /**
     * Each field is handed to request by exactly one method below; the Void-typed ones report an
     * outcome with no data payload.
     */
    val mBasePlatformInfoResult = MutableLiveData<ResultState<BasePlatformInfo>>()
    val mBindGameResult = MutableLiveData<ResultState<BindGameBase>>()
    val mUnBindGameResult = MutableLiveData<ResultState<Void>>()
    val mSortGameCardsResult = MutableLiveData<ResultState<Void>>()
    val mGameCardsManagerResult = MutableLiveData<ResultState<GameCardsManager>>()
    val exchangeRoleResult = MutableLiveData<ResultState<Void>>()
    val getGameListResult = MutableLiveData<ResultState<GameListBean>>()
    val bindEntryListResult = MutableLiveData<ResultState<BindMethodList>>()

    // 邮件绑定
    val searchEmailBindRoleInfoResult = MutableLiveData<ResultState<EmailBindRoleInfo>>()
    val sendGameEmailResult = MutableLiveData<ResultState<Void?>>() // 邮件绑定
    val emailBindGameAccountResult = MutableLiveData<ResultState<Void?>>() // 邮件提交绑定


    /**
     * 获取绑定方式
     */
    fun bindEntryList(circleId: String?) {
        // A null or blank circle id makes this a no-op: request is not called and
        // bindEntryListResult keeps whatever value it had.
        if (!circleId.isNullOrBlank()){
            request(
                block = {
                    getApiService().getGameBindWays(circleId)
                }, resultState = bindEntryListResult
            )
        }
    }

    /**
     * 提交绑定游戏角色
     * @param area_id 战区id
     * @param role_id 角色ID
     * @param server_id 服务器id
     * @param platform 平台
     */
    fun bindGameAccount(server_id: String, platform: Int?, area_id: String, role_id: String) {
        // After the result field come true and an empty string, the same trailing pair
        // unBindGameAccount passes, whereas the card list and sort calls pass false.
        request(
            block = {
                getApiService().bindGameAccount(
                    server_id,
                    platform,
                    area_id,
                    role_id
                )
            }, mBindGameResult,
            true, ""
        )
    }

    /**
     * 邮件提交绑定游戏角色
     * @param zone 战区
     * @param roleId 角色ID
     * @param serverId 服务器id
     * @param code 验证码

     */
    fun emailBindGameAccount(zone: String?, roleId: String?, serverId: String?, code: String?) {
        // All four values must be non-blank, and isNullOrBlank lets Kotlin smart-cast them to
        // non-null String inside the block; if, say, code is blank, nothing is sent and
        // emailBindGameAccountResult gets no new state.
        if (!zone.isNullOrBlank() && !roleId.isNullOrBlank() && !serverId.isNullOrBlank() && !code.isNullOrBlank()){
            request(
                block = {
                    getApiService().bindEmailGameAccount(zone, roleId, serverId, code)
                }, emailBindGameAccountResult
            )
        }
    }

    /**
     * 邮件绑定--发送邮件提交申请绑定角色
     * @param serverId 服务器id
     * @param zone 区别名
     * @param roleId 角色id
     * @param worldId 世界id
     */
    fun sendGameEmail(serverId: String?, zone: String?, roleId: String?, worldId: String?) {
        // Same all-or-nothing guard as the email bind: a single blank argument among the four
        // skips the request.
        if (!serverId.isNullOrBlank() && !zone.isNullOrBlank() && !roleId.isNullOrBlank() && !worldId.isNullOrBlank()){
            request(
                block = {
                    getApiService().submitClientEmail(serverId, zone, roleId, worldId)
                }, sendGameEmailResult
            )
        }
    }

    /*** 邮件绑定--查询角色信息接口
     *
     * @param platform 平台
     * @param zoneName 区名
     * @param roleId 角色id
     * @param serverId 服务器id

     */
    fun searchEmailBindRoleInfo(platform: String?, zoneName: String?, roleId: String?, serverId: String?) {
        // Guarded the same way; the block asserts the API result is non-null, so a null response
        // throws inside the block instead of reaching the field as data.
        if (!platform.isNullOrBlank() && !zoneName.isNullOrBlank() && !roleId.isNullOrBlank() && !serverId.isNullOrBlank()){
            request(
                block = {
                    getApiService().getEmailBindRoleInfo(platform, zoneName, roleId, serverId)!!
                }, searchEmailBindRoleInfoResult
            )
        }
    }

    /**
     * 解绑游戏
     * @param server_id 服务器id
     */
    fun unBindGameAccount(server_id: String) {
        // server_id is non-null by type but has no blank check, so an empty id still reaches the
        // API.
        request(
            block = {
                getApiService().deleteGameAccount(server_id)
            }, mUnBindGameResult,
            true, ""
        )
    }

    /** 获取 游戏账号列表*/
    fun gameCards() {
        request(
            block = {
                getApiService().getGameCards()
            }, mGameCardsManagerResult,
            false, ""
        )
    }

    /** 卡片排序*/
    fun sortGameCards(game_card_ids: String) {
        request(
            block = {
                getApiService().sortGameCards(game_card_ids)
            }, mSortGameCardsResult,
            false, ""
        )
    }

    /** 获取游戏基础参数*/
    fun getGamePlatformList(
        server_id: String,
        type: Int = 0
    , isShowDialog: Boolean = true) {
        // type defaults to 0 and isShowDialog to true; the flag fills the third argument of
        // request, the slot other methods fill with fixed booleans.
        request(
            block = {
                getApiService().getPlatformList(server_id, type)
            }, mBasePlatformInfoResult,
            isShowDialog, ""
        )
    }

    /** 交换角色*/
    fun exchangeRole(
        serverId: String,
        roleId: String,
        zone: String,
        worldId: String,
        platform: Int
    , isShowDialog: Boolean = false) {
        // Only three arguments: the flag defaults to false and no trailing string is given, so
        // request's default for that slot applies.
        request(
            block = {
                getApiService()
                    .exchangeRole(
                        serverId,
                        roleId,
                        zone,
                        worldId,
                        platform
                    )
            }, exchangeRoleResult,
            isShowDialog
        )
    }

    /**
     * 获取支持的游戏接口
     */

    fun getGameList() {
        // No flags are passed, so request's optional parameters keep their defaults, as in
        // bindEntryList and the email methods.
        request(
            block = {
                getApiService().getGameList()
            }, getGameListResult
        )
    }

}
