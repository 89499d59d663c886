/*
 * Builds gift-card and gift-sending API calls and hands each to request together with a LiveData
 * that receives its ResultState, so callers observe the three LiveData fields rather than return
 * values. sendGift and sendGiftBags both post to sendGiftResult, and the two batch methods both
 * post to sendGiftBatchResult, so an observer cannot tell which endpoint produced a given result.
 * Only the single-recipient methods rework their inputs before the call; the batch methods pass
 * arguments through unchanged.
 */
package com.galrodex.zaldador.ui.gifts.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.ext.parseGroupId
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.GiftCardBean
import com.galrodex.model.bean.SendGiftBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class GiftsViewModel : BaseViewModel() {

    var getGiftCardResult = MutableLiveData<ResultState<GiftCardBean>>()

    var sendGiftResult = MutableLiveData<ResultState<SendGiftBean>>()

    var sendGiftBatchResult = MutableLiveData<ResultState<SendGiftBean>>()

    /**
     * The IM id wins when present: a null or blank recUserImId sends recUserId, otherwise the
     * plain id is sent as an empty string. For example, recUserImId " " counts as blank, so
     * recUserId is sent and " " still goes out as the IM id.
     */
    fun getGiftCard(serverId : String?, recUserId: String, recUserImId: String?){
        val recvUserId: String
        if (recUserImId.isNullOrBlank()){
            recvUserId = recUserId
        } else {
            recvUserId = ""
        }
        request({getApiService().getGiftCard(recvUserId, serverId, recUserImId)}, getGiftCardResult)
    }

    /**
     * 未传 server_id 时从 group_id 中解析服务器ID；
     * 传了 recv_user_im_id 时 recv_user_id 置空
     */
    fun sendGift(
        recv_user_id: String,
        gift_id: String,
        gift_quantity: String,
        way: String,
        group_id: String = "",
        server_id: String,
        comment_id: String? = "",
        recv_user_im_id: String?
    ) {
        var serverID = server_id
        // TextUtils.isEmpty only checks for null or zero length, so a server_id of " " skips this
        // fallback and is sent as it is.
        if (TextUtils.isEmpty(server_id) && !TextUtils.isEmpty(group_id)) {
            val parseGroupId = parseGroupId(group_id)
            // If parsing yields an empty list, getOrNull(0) gives null and the server id becomes
            // "" rather than throwing.
            serverID = parseGroupId.getOrNull(0) ?: ""
        }
        // Uses isNullOrBlank, unlike the isEmpty checks above, so a whitespace IM id still keeps
        // recv_user_id.
        val recvUserId = if (recv_user_im_id.isNullOrBlank()){
            recv_user_id
        } else {
            ""
        }
        request({
            getApiService().giveGift(
                recvUserId,
                gift_id,
                gift_quantity,
                group_id,
                way,
                serverID,
                comment_id,
                recv_user_im_id
            )
        }, sendGiftResult, true, "")
    }

    /**
     * Same input handling as sendGift, plus prop_id, but calls sendCardGift; it reports to the
     * same sendGiftResult.
     */
    fun sendGiftBags(
        recv_user_id: String,
        gift_id: String,
        gift_quantity: String,
        way: String,
        group_id: String = "",
        prop_id: String,
        server_id: String,
        comment_id: String? = "",
        recv_user_im_id: String?
    ) {
        var serverID = server_id
        // Repeats sendGift's server id fallback, so changes to one should be made in both.
        if (TextUtils.isEmpty(server_id) && !TextUtils.isEmpty(group_id)) {
            val parseGroupId = parseGroupId(group_id)
            serverID = parseGroupId.getOrNull(0) ?: ""
        }
        val recvUserId = if (recv_user_im_id.isNullOrBlank()){
            recv_user_id
        } else {
            ""
        }
        request({
            getApiService().sendCardGift(
                recvUserId,
                gift_id,
                gift_quantity,
                group_id,
                way,
                serverID,
                prop_id,
                comment_id,
                recv_user_im_id
            )
        }, sendGiftResult, true, "")
    }

    /**
     * Neither server id fallback nor recipient clearing happens here; a null userList is passed to
     * the API unchanged.
     */
    fun sendGiftBagsBatch(
        userList: Array<String>? = null,
        giftId: String,
        giftQuantity: String,
        groupId: String,
        way: String,
        propId: String
    ){
        request({
            getApiService().sendCardGiftBatch(
                userList,
                giftId,
                giftQuantity,
                groupId,
                way,
                propId
            )
        }, sendGiftBatchResult, true, "")
    }

    /**
     * Same as sendGiftBagsBatch without propId, calling giveGiftBatch and reporting to the shared
     * sendGiftBatchResult.
     */
    fun sendGiftBatch(
        userList: Array<String>? = null,
        giftId: String,
        giftQuantity: String,
        groupId: String,
        way: String
    ){
        request({
            getApiService().giveGiftBatch(
                userList,
                giftId,
                giftQuantity,
                groupId,
                way
            )
        }, sendGiftBatchResult, true, "")
    }
}
