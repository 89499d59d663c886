package com.galrodex.zaldador.ui.game

import android.view.View
import androidx.fragment.app.Fragment
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.game.ui.BindRoleFragment
import com.galrodex.zaldador.ui.game.ui.GameChoiceRolDialogFragment
import com.galrodex.zaldador.ui.game.ui.SelectGameBindMethodFragment
import com.galrodex.zaldador.ui.game.ui.SelectGameFragment
import com.galrodex.zaldador.ui.gamePushSubscribe.GamePushSubscribeFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** J31: pick a game, bind a role the phone's game account holds, then the game push page and a role change. */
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

    /** Home → the circle tab's drawer → "点击绑定角色": the game list. */
    private fun selectGame(account: String): SelectGameFragment {
        home = TestApp.startHome(account)
        val decor = home.window.decorView
        TestApp.idleUntil { listOf(R.id.iv_burger, R.id.iv_circle_subscribe).any { home.findViewById<View>(it)?.isShown == true } }
        listOf(R.id.iv_burger, R.id.iv_circle_subscribe).map { home.findViewById<View>(it) }.first { it?.isShown == true }!!.performClick()
        tapWhenShown({ decor }, "点击绑定角色")
        return page(SelectGameFragment::class.java)
    }

    private fun role(server: String) = TestApp.backend.state().snapshot().getAsJsonArray("users").map { it as JsonObject }
        .first { it["id"].asString == "10001" }.getAsJsonObject("roles")?.getAsJsonObject(server)

    /** J31: the phone's roles are listed, the first is bound; the push page shows it and changes it to the other. */
    @Test
    fun bindRoleThenChangeItOnThePushPage() {
        val games = selectGame(TestApp.PHONE)
        tapWhenShown({ games.requireView() }, "星海远征")
        val methods = page(SelectGameBindMethodFragment::class.java)
        tapWhenShown({ methods.requireView() }, "选择角色绑定")
        val bind = page(BindRoleFragment::class.java)
        TestApp.idleUntil { TestApp.shown(bind.mDatabind.nrvRole, "星辰").isNotEmpty() && TestApp.shown(bind.mDatabind.nrvRole, "流光").isNotEmpty() }
        bind.mDatabind.tvConfirmBind.performClick()
        TestApp.idleUntil { TestApp.toast() == "绑定成功" }
        assertEquals("r101", role("s1")!!["role_id"].asString)

        TestApp.pause()
        GamePushSubscribeFragment.navigateToPage(home, "s1", "")
        val push = page(GamePushSubscribeFragment::class.java)
        TestApp.idleUntil { push.mDatabind.tvRoleName.text.toString() == "星辰 30" }
        assertEquals("更换角色", push.mDatabind.tvClickToBind.text.toString())
        push.mDatabind.tvClickToBind.performClick()
        var choose: GameChoiceRolDialogFragment? = null
        TestApp.idleUntil { choose = push.childFragmentManager.findFragmentByTag("choiceRol") as? GameChoiceRolDialogFragment; choose?.view?.isShown == true }
        TestApp.idleUntil { TestApp.clickText(choose!!.requireView(), "流光") }
        choose!!.requireView().findViewById<View>(R.id.txt_sure).performClick()
        TestApp.idleUntil { push.mDatabind.tvRoleName.text.toString() == "流光 12" }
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
}
