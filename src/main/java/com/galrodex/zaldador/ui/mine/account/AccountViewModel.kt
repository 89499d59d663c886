/*
 * Account screen data: each public method passes one API call to request together with the
 * LiveData field that receives its ResultState, and the UI observes those fields. Creating a pay
 * order and checking its status are separate calls keyed by order id, and coin records are fetched
 * by page.
 */
package com.galrodex.zaldador.ui.mine.account

import androidx.lifecycle.MutableLiveData
import com.galrodex.zaldador.constant.PlatformConstant
import com.galrodex.zaldador.network.apiService
import com.galrodex.model.bean.CoinFlowListBean
import com.galrodex.model.bean.CreatePayOrderBean
import com.galrodex.model.bean.GoldRechargePageBean
import com.galrodex.model.bean.PayOrderStatusBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState

class AccountViewModel : BaseViewModel() {

    var goldRechargePageResult: MutableLiveData<ResultState<GoldRechargePageBean>> =
        MutableLiveData()

    /**
     * 下单
     */
    fun createPayOrder(mchId: String, shopId: String, payType: Int) {
        request({
            // The platform value from PlatformConstant is sent as the fourth argument alongside
            // the merchant, shop and pay type.
            apiService.createPayOrder(mchId, shopId, payType, PlatformConstant.getPlatform())
        }, createPayOrderResult)
    }

    /**
     * 获取订单支付状态
     */
    fun payOrderStatus(orderId: String) {
        request({
            apiService.getPayOrderStatus(orderId)
        }, payOrderStatusResult)
    }

    var createPayOrderResult: MutableLiveData<ResultState<CreatePayOrderBean>> =
        MutableLiveData()

    var payOrderStatusResult: MutableLiveData<ResultState<PayOrderStatusBean>> =
        MutableLiveData()

    /**
     * 获取商品列表
     */
    fun goldRechargePage() {
        request({ apiService.getGoldRechargePage() }, goldRechargePageResult)
    }

    var getCoinFlowResult = MutableLiveData<ResultState<CoinFlowListBean>>()

    fun getCoinFlow(page: Int) {
        request({
            // The page size is fixed at 20, so page selects a block of 20 records; page 2 would
            // ask for the records after the first 40 or 20, depending on how the server counts
            // pages.
            apiService.getCoinRecords(page, 20)
        }, getCoinFlowResult)
    }
}
