package com.galrodex.zaldador.ui.mine.account

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.view.View
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.web.WebSteps.showsServedPage
import com.galrodex.zaldador.ui.web.WebSteps.tapPhrase
import com.galrodex.zaldador.wxapi.WXPayEntryActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The wallet (balance, coin packs, WeChat Pay recharge, coin flow). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WalletJobTest {
    private lateinit var home: HomeActivity

    /** Home → mine tab → "我的账户" menu: the recharge page with its balance and coin packs. */
    private fun openWallet(): MyAccountFragment {
        home = TestApp.startHome()
        home.findViewById<View>(R.id.cl_me).performClick()
        TestApp.idleUntil { TestApp.shown(home.window.decorView, "我的账户").isNotEmpty() }
        TestApp.tap(home.window.decorView, "我的账户")
        TestApp.idleUntil { TestApp.topPage(home) is MyAccountFragment }
        val page = TestApp.topPage(home) as MyAccountFragment
        TestApp.idleUntil { (page.mDatabind.rvCoin.adapter?.itemCount ?: 0) == 3 }
        return page
    }

    /** A phone with WeChat on it; WeChat can't pay here, so its pay screen never answers by itself. */
    private fun installWeChat() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(byteArrayOf(1, 2, 3)))
        })
    }

    /** WeChat's pay result as it reaches the app's callback activity. */
    private fun weChatAnswers(errCode: Int) {
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            .onResp(PayResp().apply { this.errCode = errCode })
    }

    private fun orders() = TestApp.backend.state().snapshot().getAsJsonArray("orders")?.map { it as JsonObject } ?: emptyList()

    private fun coins() = TestApp.backend.state().snapshot().getAsJsonArray("users")
        .map { it as JsonObject }.first { it["id"].asString == "10001" }["coins"].asLong

    /** A coin pack bought and paid is credited: the balance and the coin flow show it. */
    @Test
    fun paidRechargeIsCredited() {
        val page = openWallet()
        assertEquals("500", page.mDatabind.tvCoinRunning.text.toString())
        assertTrue(TestApp.shown(page.mDatabind.rvCoin, "980").isNotEmpty())
        assertTrue(TestApp.shown(page.mDatabind.rvCoin, "98元").isNotEmpty())
        installWeChat()
        page.mDatabind.tvRechargeGold.performClick()
        TestApp.idleUntil { orders().isNotEmpty() }
        val order = orders().single()
        assertEquals("p60", order["shop_id"].asString)

        TestApp.backend.markOrderPaid(order["order_id"].asString)
        weChatAnswers(0)
        TestApp.idleUntil { TestApp.toast() == "成功充值60金币" }
        TestApp.idleUntil { page.mDatabind.tvCoinRunning.text.toString() == "560" }
        assertEquals(560, coins())
        // from the user's other phone, 21 小星星 to 云游者: this month's records run past the flow's first page of 20
        repeat(21) { TestApp.callAs(TestApp.PHONE, "POST", "/shop/gift/v1/give", "recv_user_id" to "10003", "gift_id" to "g1") }

        TestApp.pause()
        page.mDatabind.tvCoinFlow.performClick()
        TestApp.idleUntil { TestApp.topPage(home) is CoinFlowFragment }
        val flow = TestApp.topPage(home) as CoinFlowFragment
        // the month's header counts all of its records, the newest (balance 350) on top
        TestApp.idleUntil { TestApp.shown(flow.mDatabind.rvFlow, "收入 +60").isNotEmpty() }
        assertTrue(TestApp.shown(flow.mDatabind.rvFlow, "支出 -210").isNotEmpty() && TestApp.shown(flow.mDatabind.rvFlow, "350").isNotEmpty())
        assertEquals("350", flow.mDatabind.tvCoinRunning.text.toString())
        // the older entry lies further down the list: the user scrolls to it
        TestApp.idleUntil { TestApp.shown(flow.mDatabind.rvFlow, "新用户奖励").isNotEmpty().also { if (!it) TestApp.swipeUp(flow.mDatabind.rvFlow) } }
        // and the flow ends there: at the list's end no footer is left loading the next page
        val footer = (flow.mDatabind.rvFlow.adapter as BaseQuickAdapter<*, *>).loadMoreModule
        TestApp.idleUntil { (footer.loadMoreStatus == LoadMoreStatus.End).also { if (!it) TestApp.swipeUp(flow.mDatabind.rvFlow) } }
    }

    /** No WeChat: no order. An order WeChat returns from unpaid: "充值失败", nothing credited. */
    @Test
    fun unpaidOrderIsNotCredited() {
        val page = openWallet()
        page.mDatabind.tvRechargeGold.performClick()
        TestApp.idleUntil { TestApp.toast() == "请先安装微信" }
        assertTrue(orders().isEmpty())

        installWeChat()
        page.mDatabind.tvRechargeGold.performClick()
        TestApp.idleUntil { orders().isNotEmpty() }
        var refreshed: String? = null
        LiveEventBus.get<String>("BUS_REFRESH_GOLD_BALANCE").observeForever { refreshed = it }
        weChatAnswers(-2)
        assertEquals("充值失败", TestApp.toast())
        // the app asks the server for the order and reloads the page: still unpaid
        TestApp.idleUntil { refreshed != null }
        assertEquals("500", refreshed)
        assertEquals(0, orders().single()["status"].asInt)
        assertEquals("500", page.mDatabind.tvCoinRunning.text.toString())
        assertEquals(500, coins())
        // the note's 《用户充值协议》 opens the recharge agreement
        TestApp.pause()
        page.mDatabind.tvRechargeInstructions1.tapPhrase("《用户充值协议》")
        showsServedPage(home, TestApp.backend.baseUrl() + "/h5/agreement/recharge.html")
    }
}
