/*
 * Shows a gold-coin recharge screen. It loads the balance and recharge options through the view
 * model, lets the user pick one option in a three-column grid, and pays for it through the WeChat
 * SDK. The recharge button calls createPayOrder, and its result is turned into a PayReq and sent
 * to WeChat. A pay result posted on the event bus then triggers payOrderStatus, which reloads the
 * page so the balance can count upward. The selected index and option, the last known balance and
 * the order id are fields shared by these observers, so a status query needs a successful
 * createPayOrder first.
 */
package com.galrodex.zaldador.ui.mine.account

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.ConfigConstants
import com.galrodex.zaldador.constant.PlatformConstant
import com.galrodex.zaldador.databinding.ActivityMyAccountBinding
import com.galrodex.zaldador.ext.formatMoneyString
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.isWeChatInstalled
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ext.parseLongOrZero
import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.PayStatus
import com.galrodex.model.bean.PayType
import com.galrodex.model.bean.RechargeOption
import com.galrodex.model.bean.local.PayResultBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.DkLogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 我的账号-充值中心
 **/
class MyAccountFragment : BaseFragment<AccountViewModel, ActivityMyAccountBinding>() {

    /**
     * WeChat API handle, created in registerWxPay during initView; while it is null,
     * sendWxPayOrder sends nothing.
     */
    private var mIWXAPI: IWXAPI? = null
    /**
     * Last balance shown; zero means no balance is known yet, which turns off the count-up
     * animation in setGoldBalance.
     */
    private var mOldGoldBalance = 0L
    private val mGoldList = arrayListOf<RechargeOption>()
    /**
     * Index of the chosen option, kept across page reloads so the same grid cell stays selected
     * after a refresh.
     */
    private var mLocalSelectIndex: Int = 0
    private var mRechargeCoinAdapter: RechargeCoinAdapter? = null
    /**
     * Set once any pay result arrives; from then on each page reload posts the new balance on the
     * event bus.
     */
    private var mPayOperate = false
    /**
     * Order id of the latest created pay order, used to query its status when a pay result comes
     * back.
     */
    private var mOrderId: String? = null
    /**
     * The option the next recharge will buy; it stays null until options load, so the recharge
     * button does nothing before then.
     */
    private var mTempGoldGoods: RechargeOption? = null

    private fun getOrderId() = mOrderId

    override fun createObserver() {
        // Each page load rebuilds the option list and marks only the option at mLocalSelectIndex
        // as selected; if that index is past the end of a shorter list, no item is marked and
        // mTempGoldGoods keeps its previous value.
        mViewModel.goldRechargePageResult.observe(this) { state ->
            parseState(
                state, onSuccess = {
                    it.gold_coin?.let { gold ->
                        if (mPayOperate) {
                            // Only posted after a payment attempt, so the first page load does not
                            // broadcast a refresh.
                            LiveEventBus.get<String>("BUS_REFRESH_GOLD_BALANCE")
                                .post(gold)
                        }
                    }
                    setGoldBalance(it.gold_coin)
                    mGoldList.clear()
                    it.recharge_options?.let { list ->
                        list.forEachIndexed { index, item ->
                            item.localSelect = index == mLocalSelectIndex
                        }
                        mGoldList.addAll(list)
                        // getOrNull returns null for an out-of-range index, and updatePayInfo
                        // ignores null.
                        updatePayInfo(list.getOrNull(mLocalSelectIndex))
                    }
                    mRechargeCoinAdapter?.setList(mGoldList)
                }, onError = { exception ->
                    ToastUtils.showShort(exception.errorMsg)
                    setGoldBalance(mOldGoldBalance.toString())
                })
        }
        // The order id is stored only when all four WeChat fields are present; otherwise no
        // payment is sent and mOrderId keeps any earlier value.
        mViewModel.createPayOrderResult.observe(this) { state ->
            parseState(
                state,
                onSuccess = {
                    DkLogUtils.i("createPayOrderResult == $it")
                    if (it.wx_prepayid != null && it.wx_timestamp != null && it.wx_noncestr != null && it.wx_sign != null) {
                        // The pay result comes back later through the event bus, so mOrderId is
                        // set by the time subscribeBus reads it.
                        sendWxPayOrder(
                            it.wx_prepayid,
                            it.wx_timestamp,
                            it.wx_noncestr,
                            it.wx_sign
                        )
                        mOrderId = it.order_id
                    }
                })
        }
        // The page is reloaded for any status, so the balance refreshes even when the order is not
        // yet paid.
        mViewModel.payOrderStatusResult.observe(this) { state ->
            parseState(state, onSuccess = {
                getGoldPage()
                if (it.status != null && it.status == PayStatus.PayStatus_Paid.value) {
                    // Shows the credited gold amount, falling back to 0 when gold is null.
                    ToastUtils.showShort("成功充值${it.gold ?: "0"}金币")
                }
            })
        }
    }

    /**
     * Bus, adapter and protocol text are set up before getGoldPage, so the first page result has
     * an adapter to fill.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        subscribeBus()
        initAdapters()
        dealProtocol()
        registerWxPay()
        getGoldPage()
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.myAccountPageId, EventPageProperties.myAccountPageName
        )
        goUploadPageVisit(
            eventID = "",
            pageID = EventPageProperties.myAccountPageId,
            pageName = EventPageProperties.myAccountPageName
        )
    }

    override fun layoutId(): Int = R.layout.activity_my_account

    override fun onDestroy() {
        // Sends an empty result under this key so the screen listening for it learns that this one
        // was destroyed.
        parentFragmentManager.setFragmentResult("REQ_MY_ACCOUNT", bundleOf())
        super.onDestroy()
    }

    private fun subscribeBus() {
        // Handles each pay result posted under this key while the fragment is active: it queries
        // the stored order's status, then reports the outcome for analytics.
        LiveEventBus.get("BUS_KEY_PAY_RESULT", PayResultBean::class.java)
            .observe(this) {
                mPayOperate = true
                val orderId = getOrderId()
                DkLogUtils.i("wx_pay_resp orderId = $orderId")
                // If no order has been created yet, only the analytics event is sent.
                orderId?.let {
                    mViewModel.payOrderStatus(it)
                }
                val payRechargePageName = EventPageProperties.myAccountPageName
                val payRechargePageId = EventPageProperties.myAccountPageId
                val rechargePopUpId = EventContentProperties.eventLabel750
                val rechargeBtnId = EventContentProperties.eventId750
                // Maps the result code to a label: 0 is success, 2 is user cancel, and any other
                // value is failure.
                val payStr = when (it.payResultCode) {
                    0 -> {
                        "成功"
                    }

                    2 -> {
                        "用户取消"
                    }

                    else -> {
                        "失败"
                    }
                }
                // The amount reported is that of the option selected when the result arrives,
                // formatted by formatMoneyString.
                ThinkingDataUtils.trackPageClick(
                    "",
                    payRechargePageName,
                    payRechargePageId,
                    rechargePopUpId,
                    rechargeBtnId,
                    null,
                    null,
                    null,
                    ConversionEntityUtils.buildJsonString(
                        "rechargeRMBNum" to mTempGoldGoods?.amount.formatMoneyString(),
                        "rechargeResult" to payStr
                    )
                )
            }
    }

    private fun initAdapters() {
        mRechargeCoinAdapter = RechargeCoinAdapter()
        mDatabind.rvCoin.layoutManager = GridLayoutManager(requireContext(), 3)
        mDatabind.rvCoin.adapter = mRechargeCoinAdapter
        // A tap first moves the selection flag, then makes the tapped option the one to buy; a
        // position outside the data leaves mTempGoldGoods unchanged.
        mRechargeCoinAdapter?.setOnItemClickListener { adapter, _, position ->
            updateSelect(position)
            (adapter.data.getOrNull(position) as? RechargeOption)?.let {
                updatePayInfo(it)
            }
        }
    }

    private fun dealProtocol() {
        val userClause = getFragmentString(R.string.recharge_instructions1)
        val spannable = SpannableStringBuilder(userClause)
        // setSpan throws if 13..21 lies beyond the string, for example in a shorter translation;
        // the catch then leaves the text plain and without a link.
        try {
            // The span covers characters 13 to 21 of the string resource: 《用户充值协议》.
            spannable.setSpan(
                ForegroundColorSpan(
                    getFragmentColor(R.color.dk_blue)
                ), 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Clicking the linked range opens the recharge agreement URL in the web fragment and
            // passes this page's report data as the previous page.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebPage(
                        R.id.webFragment,
                        ConfigConstants.getRechargeUrl(),
                        "用户充值协议",
                        previousPageData = curPageReportData
                    )
                }

                // Only the color is set here; super is not called, so the default link underline
                // is not applied.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getFragmentColor(R.color.dk_blue)
                }
            }, 13, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // LinkMovementMethod is what lets the ClickableSpan receive taps in a TextView.
        mDatabind.tvRechargeInstructions1.movementMethod = LinkMovementMethod.getInstance()
        mDatabind.tvRechargeInstructions1.text = spannable

    }

    override fun resetStatusBar() {
        setViewInvadeStatusBar(mDatabind.rlTitleBar)
    }

    override fun setClickListener() {
        mDatabind.tvRechargeGold.setOnClickListener {
            onRechargeGold()
        }
        mDatabind.tvCoinFlow.setOnClickListener {
            navigate2(activity, R.id.coinFlowFragment)
            ThinkingDataUtils.trackPageClick(
                "", EventPageProperties.myAccountPageName,
                EventPageProperties.myAccountPageId,
                EventContentProperties.eventLabel751, EventContentProperties.eventId751
            )
        }
    }

    private fun registerWxPay() {
        // The app is registered with the same id that sendWxPayOrder later puts into each PayReq.
        mIWXAPI = WXAPIFactory.createWXAPI(requireContext(), null)
        mIWXAPI?.registerApp(PlatformConstant.getWxMiniAppId())
    }

    fun onRechargeGold() {
        // Also needs a loaded option with a shop id; without one nothing happens, even when WeChat
        // is installed.
        if (isWeChatInstalled()) {
            mTempGoldGoods?.shop_id?.let {
                mViewModel.createPayOrder("WX_PARTNER_ID_PLACEHOLDER", it, PayType.PayType_WX.value)
            }
        } else {
            ToastUtils.showShort(R.string.please_install_wechat)
        }
    }

    private fun sendWxPayOrder(prepayId: String?, timeStamp: String?, nonceStr: String?, sign: String?) {
        val req = PayReq()
        req.appId = PlatformConstant.getWxMiniAppId()
        req.partnerId = "WX_PARTNER_ID_PLACEHOLDER"
        req.prepayId = prepayId
        // Fixed package value that WeChat's app pay request expects.
        req.packageValue = "Sign=WXPay"
        req.nonceStr =nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        mIWXAPI?.sendReq(req)
    }

    /**
     * Rewrites localSelect on every item and redraws the whole grid, so exactly one option appears
     * selected when position is in range.
     */
    private fun updateSelect(position: Int) {
        mLocalSelectIndex = position
        mRechargeCoinAdapter?.apply {
            data.forEachIndexed { index, rechargeOption ->
                rechargeOption.localSelect = position == index
            }
            notifyDataSetChanged()
        }
    }

    private fun updatePayInfo(goldGoods: RechargeOption?) {
        goldGoods?.let {
            mTempGoldGoods = it
        }
    }

    /**
     * Example: with an old balance of 100 and a new one of 250, the counter runs from 100 to 250.
     * With an old balance of 0 (first load), or a new one of 80, it shows 80 at once. A negative
     * value shows 0 and leaves mOldGoldBalance unchanged.
     */
    private fun setGoldBalance(goldBalanceStr: String?) {
        val newGold = goldBalanceStr.parseLongOrZero()
        if (newGold < 0) {
            mDatabind.tvCoinRunning.setContentWithoutRunning("0")
            return
        }
        if (mOldGoldBalance != 0L && mOldGoldBalance < newGold) {
            mDatabind.tvCoinRunning.setContent(mOldGoldBalance.toString(), newGold.toString())
        } else {
            mDatabind.tvCoinRunning.setContentWithoutRunning(newGold.toString())
        }
        mOldGoldBalance = newGold
    }

    /**
     * The result arrives in the goldRechargePageResult observer set up in createObserver.
     */
    private fun getGoldPage() {
        mViewModel.goldRechargePage()
    }

    override fun onResume() {
        super.onResume()
        // The exposure event is sent on every resume, not only on the first display.
        ThinkingDataUtils.trackRechargePageExposure()
    }

}
