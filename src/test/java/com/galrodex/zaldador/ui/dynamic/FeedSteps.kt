package com.galrodex.zaldador.ui.dynamic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.discover.DiscoverFragment
import com.google.gson.JsonObject

/** The seed user's steps through the feed screens. */
object FeedSteps {
    fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    /** The first [T] anywhere in home's fragments once [ready] holds for it. */
    inline fun <reified T : Fragment> HomeActivity.find(crossinline ready: (T) -> Boolean = { it.view != null }): T =
        find(this, T::class.java) { ready(it) }

    fun <T : Fragment> find(home: HomeActivity, type: Class<T>, ready: (T) -> Boolean): T {
        var found: T? = null
        until({ "a ready ${type.simpleName} among ${home.supportFragmentManager.fragments.flatMap { all(it) }.map { it.javaClass.simpleName }}" }) {
            found = home.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance(type).firstOrNull { it.view != null && ready(it) }
            found != null
        }
        return found!!
    }

    /** The page on top of home's navigation, once it is a resumed [T]. */
    inline fun <reified T : Fragment> HomeActivity.page(): T = page(this, T::class.java)

    fun <T : Fragment> page(home: HomeActivity, type: Class<T>): T {
        until({ "${type.simpleName} on top (is ${TestApp.topPage(home)?.javaClass?.simpleName})" }) {
            TestApp.topPage(home)?.let { type.isInstance(it) && it.isResumed } == true
        }
        return type.cast(TestApp.topPage(home))
    }

    /** [TestApp.idleUntil], failing with what was awaited. */
    fun until(what: String, condition: () -> Boolean) = until({ what }, condition)

    fun until(what: () -> String, condition: () -> Boolean) =
        try { TestApp.idleUntil(condition = condition) } catch (e: IllegalStateException) { throw AssertionError("waited for ${what()}", e) }

    /** Taps a view as a user does: after the app's one-navigation-per-500 ms throttle has passed. */
    fun View.tap() {
        Thread.sleep(550)
        performClick()
    }

    /** The discover tab, picked on the home bar. */
    fun HomeActivity.discover(): DiscoverFragment {
        val pager = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.mainViewpager)
        TestApp.idleUntil { pager.adapter != null }
        findViewById<View>(R.id.cl_discover).performClick()
        val discover = find<DiscoverFragment>()
        // the tab settles on the square once its pop-up settings are read (a forward 300 ms later)
        find<com.galrodex.zaldador.ui.discover.SquareDynamicListFragment> { it.myDynamicAdapter.data.isNotEmpty() }
        val t = System.currentTimeMillis()
        TestApp.idleUntil { System.currentTimeMillis() > t + 1000 }
        return discover
    }

    /** Post [id] opened from the discover square's list. */
    fun HomeActivity.openFromSquare(id: String): DynamicDetailFragment {
        discover()
        val square = find<com.galrodex.zaldador.ui.discover.SquareDynamicListFragment> { it.myDynamicAdapter.data.isNotEmpty() }
        val pos = square.myDynamicAdapter.headerLayoutCount + square.myDynamicAdapter.data.indexOfFirst { it.id == id }
        row(square.mDatabind.rlvDynamic, pos).tap()
        TestApp.idleUntil { (TestApp.topPage(this) as? DynamicDetailFragment)?.mDynamicDetail != null }
        return TestApp.topPage(this) as DynamicDetailFragment
    }

    /** The topic chip showing [name] on a post's page. */
    fun DynamicDetailFragment.topicChip(name: String): View {
        val layout = mDatabind.layoutTopic
        val views = (0 until layout.childCount).map { layout.getChildAt(it) }
            .flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else listOf(v) }
        return views.first { it is TextView && it.text.contains(name) }
    }

    /** Picks the tab labelled [title] of a tab bar. */
    fun selectTab(tabs: com.google.android.material.tabs.TabLayout, title: String) {
        TestApp.idleUntil { (0 until tabs.tabCount).any { texts(tabs.getTabAt(it)!!.view).contains(title) } }
        tabs.getTabAt((0 until tabs.tabCount).first { texts(tabs.getTabAt(it)!!.view).contains(title) })!!.select()
    }

    /** The row at [pos] of a list, laid out even when the flat test layout gives the list no height. */
    fun row(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        until({ "row $pos of ${rv.adapter?.itemCount} in ${rv.width}x${rv.height} list, attached ${rv.isAttachedToWindow}, ${rv.childCount} shown" }) {
            if (rv.height == 0 || rv.width == 0) { rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); rv.layout(0, 0, 1080, rv.measuredHeight) }
            rv.findViewHolderForAdapterPosition(pos) != null
        }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun records(table: String): List<JsonObject> = TestApp.backend.state().snapshot().getAsJsonArray(table).map { it.asJsonObject }
}
