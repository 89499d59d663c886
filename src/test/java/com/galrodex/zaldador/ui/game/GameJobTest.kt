package com.galrodex.zaldador.ui.game

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.game.ui.BindMiniProgramDescFragment
import com.galrodex.zaldador.ui.game.ui.BindRoleFragment
import com.galrodex.zaldador.ui.game.ui.EmailBindFirstFragment
import com.galrodex.zaldador.ui.game.ui.EmailBindSecondFragment
import com.galrodex.zaldador.ui.game.ui.GameChoiceRolDialogFragment
import com.galrodex.zaldador.ui.game.ui.GameRoleBindManagerFragment
import com.galrodex.zaldador.ui.game.ui.SelectGameBindMethodFragment
import com.galrodex.zaldador.ui.game.ui.SelectGameChannelDialog
import com.galrodex.zaldador.ui.game.ui.SelectGameFragment
import com.galrodex.zaldador.ui.gamePushSubscribe.GamePushSubscribeFragment
import com.galrodex.zaldador.ui.user.ui.PersonalPageFragment
import com.galrodex.zaldador.ui.web.JSBridgeInterface
import com.galrodex.zaldador.ui.web.WebFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Pick a game, bind a role the phone's game account holds, then the game push page and a role change; the other ways (email code, mini-program, H5 page) and the role manager. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GameJobTest {
    private lateinit var home: HomeActivity

    private fun <T : Fragment> page(type: Class<T>): T {
        TestApp.idleUntil { type.isInstance(TestApp.topPage(home)) && TestApp.topPage(home)!!.isResumed }
        return type.cast(TestApp.topPage(home))!!.also { TestApp.pause() } // the app drops a navigation within 500 ms
    }

    private fun tapWhenShown(root: () -> View, text: String) {
        TestApp.idleUntil { TestApp.shown(root(), text).isNotEmpty() }
        TestApp.tap(root(), text)
    }

    /** The circle tab's drawer. */
    private fun openDrawer() {
        TestApp.idleUntil { listOf(R.id.iv_burger, R.id.iv_circle_subscribe).any { home.findViewById<View>(it)?.isShown == true } }
        listOf(R.id.iv_burger, R.id.iv_circle_subscribe).map { home.findViewById<View>(it) }.first { it?.isShown == true }!!.performClick()
    }

    /** Home → the circle tab's drawer → "点击绑定角色": the game list. */
    private fun selectGame(account: String): SelectGameFragment {
        home = TestApp.startHome(account)
        val decor = home.window.decorView
        TestApp.idleUntil { TestApp.shown(decor, "未绑定角色").isNotEmpty() } // the game circle's home offers binding
        openDrawer()
        tapWhenShown({ decor }, "点击绑定角色")
        return page(SelectGameFragment::class.java)
    }

    private fun role(server: String, uid: String = "10001") = TestApp.backend.state().snapshot().getAsJsonArray("users").map { it as JsonObject }
        .first { it["id"].asString == uid }.getAsJsonObject("roles")?.getAsJsonObject(server)

    /** Picks [name] in the role sheet that [host] opened, and confirms. */
    private fun chooseRole(host: Fragment, name: String) {
        var choose: GameChoiceRolDialogFragment? = null
        TestApp.idleUntil { choose = host.childFragmentManager.findFragmentByTag("choiceRol") as? GameChoiceRolDialogFragment; choose?.view?.isShown == true }
        TestApp.idleUntil { TestApp.clickText(choose!!.requireView(), name) }
        choose!!.requireView().findViewById<View>(R.id.txt_sure).performClick()
    }

    /** The phone's roles are listed, the first is bound; the push page shows it and changes it to the other. */
    @Test
    fun bindRoleThenChangeItOnThePushPage() {
        val games = selectGame(TestApp.PHONE)
        TestApp.idleUntil { games.mDatabind.rlvGame.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.siv_game)?.drawable != null } // the game's icon
        tapWhenShown({ games.requireView() }, "星海远征")
        val methods = page(SelectGameBindMethodFragment::class.java)
        TestApp.idleUntil { methods.requireView().findViewById<ImageView>(R.id.iv_type_img)?.drawable != null } // the way's icon
        tapWhenShown({ methods.requireView() }, "选择角色绑定")
        val bind = page(BindRoleFragment::class.java)
        TestApp.idleUntil { TestApp.shown(bind.mDatabind.nrvRole, "星辰").isNotEmpty() && TestApp.shown(bind.mDatabind.nrvRole, "流光").isNotEmpty() }
        TestApp.idleUntil { bind.mDatabind.nrvRole.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.siv_role_avatar)?.drawable != null } // the role's picture
        val ownPicture = TestApp.centreColour(bind.mDatabind.nrvRole.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.siv_role_avatar))!!
        bind.mDatabind.tvConfirmBind.performClick()
        TestApp.idleUntil { TestApp.toast() == "绑定成功" }
        assertEquals("r101", role("s1")!!["role_id"].asString)
        TestApp.idleUntil { home.findViewById<View>(R.id.ll_bind_container)?.findViewById<TextView>(R.id.tv_role_name)?.text.toString() == "星辰 30" } // back home: the bound role
        assertEquals("一区1服", home.findViewById<View>(R.id.ll_bind_container).findViewById<TextView>(R.id.tv_role_area).text.toString()) // its zone and area, once

        TestApp.pause()
        GamePushSubscribeFragment.navigateToPage(home, "s1", "")
        val push = page(GamePushSubscribeFragment::class.java)
        TestApp.idleUntil { push.mDatabind.tvRoleName.text.toString() == "星辰 30" }
        TestApp.idleUntil { TestApp.centreColour(push.mDatabind.sivRoleAvatar) == ownPicture } // the role's own picture, not the default
        assertEquals("更换角色", push.mDatabind.tvClickToBind.text.toString())
        push.mDatabind.tvClickToBind.performClick()
        chooseRole(push, "流光")
        TestApp.idleUntil { push.mDatabind.tvRoleName.text.toString() == "流光 12" }
        assertEquals("二区2服", push.mDatabind.tvRoleArea.text.toString()) // its zone and area, once
        assertEquals("r102", role("s1")!!["role_id"].asString)
    }

    /** A game whose binding is not open yet; a phone without roles in the game: nothing to bind; no role, no push settings. */
    @Test
    fun closedGameAndNoRoles() {
        val games = selectGame("13800000003")
        tapWhenShown({ games.requireView() }, "幻境物语")
        TestApp.idleUntil { TestApp.toast() == "该绑定方式开发中，敬请期待" }
        TestApp.tap(games.requireView(), "星海远征")
        val methods = page(SelectGameBindMethodFragment::class.java)
        tapWhenShown({ methods.requireView() }, "选择角色绑定")
        val bind = page(BindRoleFragment::class.java)
        TestApp.idleUntil { bind.mDatabind.tvNoneRole.isShown }
        assertEquals("手机号13800000003下暂无游戏角色", bind.mDatabind.tvNoneRole.text.toString())
        assertEquals(View.GONE, bind.mDatabind.tvConfirmBind.visibility)
        assertNull(TestApp.backend.state().snapshot().getAsJsonArray("users").map { it as JsonObject }
            .first { it["id"].asString == "10003" }.getAsJsonObject("roles"))

        // the push page without a bound role offers binding first
        GamePushSubscribeFragment.navigateToPage(home, "s1", "")
        val push = page(GamePushSubscribeFragment::class.java)
        TestApp.idleUntil { push.mDatabind.tvUnbindRole.isShown }
        push.mDatabind.tvClickToBind.performClick()
        page(SelectGameBindMethodFragment::class.java)
    }

    /** The push page opened to start the game, which is not installed: the download is offered once, not again on the page's refresh. */
    @Test
    fun autoStartOffersTheDownloadOnce() {
        home = TestApp.startHome()
        TestApp.pause()
        GamePushSubscribeFragment.navigateToPage(home, "s1", "", autoStartGame = true)
        val push = page(GamePushSubscribeFragment::class.java)
        TestApp.idleUntil { push.childFragmentManager.findFragmentByTag("gamePushDialog") != null }
        TestApp.pause(1000)
        assertEquals(1, push.childFragmentManager.fragments.count { it.tag == "gamePushDialog" })
    }

    /** Picks [text] in the channel/zone sheet that [host] opened with [tag]. */
    private fun pick(host: Fragment, tag: String, text: String) {
        var sheet: SelectGameChannelDialog? = null
        TestApp.idleUntil { sheet = host.childFragmentManager.findFragmentByTag(tag) as? SelectGameChannelDialog; sheet?.view?.isShown == true }
        TestApp.idleUntil { TestApp.clickText(sheet!!.requireView(), text) }
    }

    /** By email: another account's role found by channel, zone and id; a wrong mailed code is refused on the page, the right one binds. */
    @Test
    fun bindByEmailCode() {
        val games = selectGame("13800000003")
        tapWhenShown({ games.requireView() }, "星海远征")
        val methods = page(SelectGameBindMethodFragment::class.java)
        tapWhenShown({ methods.requireView() }, "邮箱验证绑定")
        val first = page(EmailBindFirstFragment::class.java)
        first.mDatabind.tvLoginChannel.performClick()
        pick(first, "selectGameChannelDialog", "官服")
        first.mDatabind.tvGameServer.performClick()
        pick(first, "selectGameServerDialog", "一区")
        first.mDatabind.etRoleId.setText("r201")
        first.mDatabind.tvSearchRole.performClick()
        TestApp.idleUntil { first.mDatabind.tvNickname.text.toString() == "月影" }
        assertEquals("获取验证码", first.mDatabind.tvGetCode.text.toString())

        first.mDatabind.tvGetCode.performClick()
        val second = page(EmailBindSecondFragment::class.java)
        val code = TestApp.backend.state().snapshot().getAsJsonArray("email_codes").single().asJsonObject["code"].asString
        second.mDatabind.cetCode.setText(if (code == "0000") "1111" else "0000")
        TestApp.idleUntil { second.mDatabind.tvEmailCodeStatus.text.toString() == "验证码错误，请重新输入" }
        assertNull(role("s1", "10003"))
        second.mDatabind.cetCode.setText(code)
        TestApp.idleUntil { TestApp.toast() == "绑定成功" }
        assertEquals("r201", role("s1", "10003")!!["role_id"].asString)
    }

    /** Manage roles: the own page's game tab shows the bound role; its manage page changes it to the other. */
    @Test
    fun manageRolesFromOwnPage() {
        home = TestApp.startHome()
        TestApp.callAs(TestApp.PHONE, "POST", "/circle/v1/server/game_account", "server_id" to "s1", "role_id" to "r101", "area_id" to "a1", "platform" to "1")
        openDrawer() // the drawer's game card, read when its circle is picked: the role's picture and its area
        TestApp.idleUntil { TestApp.clickText(home.findViewById(R.id.rv_circle), "星海远征") }
        openDrawer()
        TestApp.idleUntil { home.findViewById<View>(R.id.ll_role).let { it.findViewById<TextView>(R.id.tv_district_server).text.toString() == "1服" && it.findViewById<ImageView>(R.id.siv_role).drawable != null } }
        home.findViewById<View>(R.id.mask).performClick()
        home.findViewById<View>(R.id.cl_me).performClick()
        TestApp.idleUntil { home.findViewById<View>(R.id.ll_info_layout)?.isShown == true }
        TestApp.pause()
        home.findViewById<View>(R.id.ll_info_layout).performClick()
        val own = page(PersonalPageFragment::class.java)
        var card: View? = null
        TestApp.idleUntil { card = TestApp.shown(own.requireView(), "星辰").firstOrNull()?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.findViewById<View>(R.id.tv_game_role_manager) != null } }; card != null }
        assertEquals("1服", card!!.findViewById<TextView>(R.id.tv_district_server).text.toString()) // the card's area
        card!!.findViewById<View>(R.id.tv_game_role_manager).performClick()
        val manager = page(GameRoleBindManagerFragment::class.java)
        val list = manager.mDatabind.rlvGameRoleInfo
        TestApp.idleUntil { TestApp.shown(list, "星辰").isNotEmpty() }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_role_manager).performClick()
        chooseRole(manager, "流光")
        TestApp.idleUntil { TestApp.shown(list, "流光").isNotEmpty() }
        assertEquals("r102", role("s1")!!["role_id"].asString)
    }

    /** The mini-program way copies its link for WeChat; the game's H5 page reports its binding and is closed. */
    @Test
    fun miniProgramAndWebPageWays() {
        val games = selectGame(TestApp.PHONE)
        tapWhenShown({ games.requireView() }, "星海远征")
        val methods = page(SelectGameBindMethodFragment::class.java)
        tapWhenShown({ methods.requireView() }, "小程序绑定")
        val mini = page(BindMiniProgramDescFragment::class.java)
        mini.mDatabind.tvShareToWechat.performClick()
        TestApp.idleUntil { mini.childFragmentManager.findFragmentByTag("shareDialog")?.view != null }
        val clip = home.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals(TestApp.backend.baseUrl() + "/h5/mini/bind?server_id=s1", clip)
        mini.mDatabind.titleBar.ivTitleBack.performClick()

        tapWhenShown({ page(SelectGameBindMethodFragment::class.java).requireView() }, "网页绑定")
        val web = page(WebFragment::class.java)
        assertEquals(TestApp.backend.baseUrl() + "/h5/bind.html", shadowOf(web.mDatabind.webView).lastLoadedUrl)
        // the page's success (see stubs/backend/h5/bind.html): the app closes the page at once
        (shadowOf(web.mDatabind.webView).getJavascriptInterface(WebFragment.JS_BRIDGE_NAME) as JSBridgeInterface)
            .call("""{"method":"bindGameRoleSuccess","params":"{}","callbackId":"b1"}""")
        page(SelectGameBindMethodFragment::class.java)
    }
}
