package com.galrodex.zaldador.ui.circle

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.ui.circle.server.ServerSettingFragment
import com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment
import com.galrodex.zaldador.widget.dialog.ServiceMoreDialog
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2
import com.tencent.imsdk.v2.V2TIMManager
import com.google.gson.JsonObject
import org.robolectric.shadows.ShadowToast

/** Steps the circle jobs' tests share: finding screens, texts and list rows as the user sees them. */
object CircleSteps {
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The added fragment of type T anywhere in the home activity, once it has a view (or, for a dialog, once shown). */
    inline fun <reified T : Fragment> HomeActivity.screen(): T {
        var f: T? = null
        TestApp.idleUntil {
            f = fragments(supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded && it.view != null }
            f != null
        }
        return f!!
    }

    /** The visible texts under a view. */
    fun texts(v: View?): List<String> {
        if (v == null || v.visibility != View.VISIBLE) return emptyList()
        val own = if (v is TextView && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()
        return own + if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
    }

    fun waitText(v: () -> View?, text: String) = TestApp.idleUntil { texts(v()).any { it.contains(text) } }

    /** The rows of a list, each scrolled into view and laid out. */
    fun RecyclerView.rows(): List<View> {
        checkNotNull(layoutManager) { "list without a layout manager" }
        return (0 until (adapter?.itemCount ?: 0)).mapNotNull {
            scrollToPosition(it)
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2000)
            findViewHolderForAdapterPosition(it)?.itemView
        }
    }

    /** The row of a list that shows text. */
    fun RecyclerView.row(text: String): View {
        var row: View? = null
        TestApp.idleUntil { row = rows().firstOrNull { r -> texts(r).any { it.contains(text) } }; row != null }
        return row!!
    }

    inline fun <reified T : DialogFragment> HomeActivity.dialog(): T = screen()

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun HomeActivity.serverHome(): ServerHomeFragment = screen()

    private var lastNav = 0L

    /** A step that opens a page: run once the app's navigation throttle (500 ms) has passed. */
    fun <T> nav(step: () -> T): T {
        TestApp.idleUntil { TestApp.navFree(lastNav) }
        return step().also { lastNav = System.currentTimeMillis() }
    }

    /** A tap that opens a page. */
    fun View.open() = nav { performClick() }

    /** The friend tab of the home bar, the circle and its channel: the channel's chat page. */
    fun HomeActivity.openChannel(circle: String = "星海远征", channel: String = "大厅"): GroupChatFragmentV2 {
        TestApp.idleUntil { V2TIMManager.getInstance().loginUser != null }
        findViewById<View>(R.id.cl_2).performClick()
        TestApp.idleUntil { TestApp.clickText(window.decorView, circle) }
        TestApp.idleUntil { TestApp.topPage(this) is GroupChatFragmentV2 || run { TestApp.clickText(window.decorView, channel); false } }
        return TestApp.topPage(this) as GroupChatFragmentV2
    }

    /** The friend tab of the home bar, the circle, and its "more" icon: the circle's more sheet. */
    fun HomeActivity.circleMore(circle: String = "星海远征"): ServiceMoreDialog {
        findViewById<View>(R.id.cl_2).performClick()
        TestApp.idleUntil { TestApp.clickText(window.decorView, circle) }
        val content = screen<ServerContentFragment>()
        TestApp.idleUntil { content.mCurrentServer?.name == circle }
        content.mDatabind.ivMore.performClick()
        return dialog()
    }

    /** The circle's settings, from the settings row of its more sheet. */
    fun HomeActivity.circleSettings(): ServerSettingFragment {
        circleMore().requireView().findViewById<View>(R.id.tv_circle_setting).open()
        return screen()
    }

    /** A circle of the backend stand-in, as it now holds it. */
    fun circle(id: String): JsonObject =
        TestApp.backend.state().snapshot().getAsJsonArray("circles").map { it.asJsonObject }.first { it.get("id").asString == id }
}
