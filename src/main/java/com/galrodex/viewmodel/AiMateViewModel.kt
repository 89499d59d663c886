/*
 * Drives a bot's AI mode and game-partner features: each public method hands one call on the
 * getApiService service to launchRequest, along with the MutableLiveData field that receives its
 * ResultState. Observers read those four fields, and the methods share no other state, so calls
 * need no set order.
 */
package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.AIMateSwitchBean
import com.galrodex.model.bean.GamePartnerStatusListBean
import com.galrodex.model.bean.SwitchAiInnerParams
import com.galrodex.model.bean.SwitchAiParams
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.launchRequest
import com.galrodex.mvvm.state.ResultState

class AiMateViewModel : BaseViewModel() {

    //修改AI模式状态
    var switchAIMateResult: MutableLiveData<ResultState<Void?>> = MutableLiveData()

    //获取ai模式状态
    var getAIMateSwitchResult: MutableLiveData<ResultState<AIMateSwitchBean?>> =
        MutableLiveData()

    /**
     * Receives the outcome of sendGamePartnerNotice, made by triggerGamePartnerHi.
     */
    var triggerGamePartnerHiResult: MutableLiveData<ResultState<Void?>> =
        MutableLiveData()

    /**
     * 获取GamePartner状态
     */
    var getGamePartnerStatusResult: MutableLiveData<ResultState<GamePartnerStatusListBean?>> =
        MutableLiveData()

    /**
     * 获取Ai模式状态
     */
    fun getAIMateSwitch(
        botImId: String?
    ) {
        // A null or blank id returns before any request, so getAIMateSwitchResult gets no new
        // value; the !! below depends on this check.
        if (botImId.isNullOrBlank()) return
        launchRequest({
            getApiService()
                .getAiSwitchSetting(botImId!!)
        }, getAIMateSwitchResult)
    }

    /**
     * 获取GamePartner状态
     */
    fun getGamePartnerStatus() {
        launchRequest({
            getApiService()
                .getGamePartnerStatus()
        }, getGamePartnerStatusResult)
    }

    /**
     * 修改AI模式状态
     *
     * @param isOpen 是否开启
     */
    fun switchAIMate(
        botImId: String?,
        isOpen: Boolean?
    ) {
        // Unlike the other methods, a null id is not rejected: it becomes an empty string and the
        // update is still sent.
        val imId = botImId ?: ""
        // The status is 1 only when isOpen is true; false and null both give 2.
        val params = SwitchAiParams(
            game_partner_setting = SwitchAiInnerParams(
                bot_im_id = imId,
                status = if (isOpen == true) 1 else 2
            )
        )
        launchRequest({
            getApiService()
                .updateAiSwitchSetting(
                    params
                )
        }, switchAIMateResult)
    }

    /**
     * 触发GamePartner Hi消息发送
     *
     * @param circleId 圈子ID
     * @param botImId  机器人IM ID
     */
    fun triggerGamePartnerHi(circleId: String?, botImId: String?) {
        // Both ids must be non-blank, or nothing is sent and triggerGamePartnerHiResult keeps its
        // old value.
        if (circleId.isNullOrBlank() || botImId.isNullOrBlank()) return
        launchRequest({
            getApiService().sendGamePartnerNotice(circleId!!, botImId!!)
        }, triggerGamePartnerHiResult)
    }
}
