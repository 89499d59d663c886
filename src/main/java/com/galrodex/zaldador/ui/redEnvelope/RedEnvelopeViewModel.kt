/*
 * Drives a group coin red envelope flow through four calls: loading base info for sending in a
 * small group, sending an envelope, opening one, and fetching an opened envelope's details. Each
 * call runs its API request through request and writes the outcome into a dedicated LiveData that
 * the screen observes. The send, open and opened-info calls pass true to request, while the
 * base-info call relies on request's defaults.
 */
package com.galrodex.zaldador.ui.redEnvelope

import androidx.lifecycle.MutableLiveData
import com.zaldador.utilslib.bean.CustomCoinRedEnvelope
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.RedEnvelopeBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class RedEnvelopeViewModel : BaseViewModel() {
    val mRedEnvelopeInfo = MutableLiveData<ResultState<RedEnvelopeBean?>>()
    /**
     * Send and open declare a Void? body, so their ResultState carries no usable payload.
     */
    val mSendRedEnvelope = MutableLiveData<ResultState<Void?>>()
    val mOpenRedEnvelope = MutableLiveData<ResultState<Void?>>()
    val mOpenedRedEnvelopeInfo = MutableLiveData<ResultState<CustomCoinRedEnvelope?>>()

    /**
     * 发送红包基础信息
     */
    fun getRedEnvelopeInfo(small_group_im_id: String) {
        request<RedEnvelopeBean?>(
            {
                getApiService().getRedEnvelopeBaseInfo(small_group_im_id)
            },
            mRedEnvelopeInfo
        )
    }

    /**
     * 发送红包
     */
    fun sendRedEnvelope(
        small_group_im_id: String?,
        envelope_count: Int?,
        peer_envelope_amount: Int?,
        copy_write: String?
    ) {
        // All four arguments are nullable and are handed to the API unchanged, because this method
        // does no validation of count, amount or text.
        request<Void?>(
            {
                getApiService().sendCoinRedEnvelope(
                    small_group_im_id,
                    envelope_count,
                    peer_envelope_amount,
                    copy_write
                )
            },
            mSendRedEnvelope, true
        )
    }

    /**
     * 抢红包
     */
    fun openRedEnvelope(coin_red_envelope_id: String?, user_speech_txt: String?) {
        // The envelope id and the user's speech text go straight to the open call, and the result
        // is posted to mOpenRedEnvelope.
        request<Void?>(
            {
                getApiService().openCoinRedEnvelope(
                    coin_red_envelope_id,
                    user_speech_txt
                )
            },
            mOpenRedEnvelope, true
        )
    }

    /**
     * Fetches one envelope's details by id and posts them to mOpenedRedEnvelopeInfo as a nullable
     * CustomCoinRedEnvelope.
     */
    fun getOpenRedEnvelopeInfo(coin_red_envelope_id: String?) {
        request<CustomCoinRedEnvelope?>(
            {
                getApiService().getCoinRedEnvelopeInfo(coin_red_envelope_id)
            },
            mOpenedRedEnvelopeInfo, true
        )
    }


}
