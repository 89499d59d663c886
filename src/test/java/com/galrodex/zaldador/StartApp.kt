package com.galrodex.zaldador

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galrodex.zaldador.testing.TestApp
import com.galrodex.zaldador.ui.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The README's start command (not part of the test run): the real GApp starts the launcher activity with
 * the backend stand-in running, follows the screens the app opens while the main looper runs, prints
 * the activity and fragments it reached and writes a PNG of the window to target/start-screen.png.
 * -Dstart.privacy=agreed|new (default agreed), -Dstart.login=saved|none (default saved).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        TestApp.prepare(privacyAgreed = System.getProperty("start.privacy", "agreed") == "agreed")
        if (System.getProperty("start.login", "saved") == "saved") TestApp.saveLogin()
        var activity: Activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < end) {
            TestApp.idleUntil { true }
            val next: Intent = app.nextStartedActivity ?: continue
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        println("Reached: ${activity.javaClass.name}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.let { printFragments(it, "  ") }
        val out = File(System.getProperty("start.out", "target"), "start-screen.png")
        draw(activity, out)
        println("Window: ${out.absolutePath}")
    }

    companion object {
        /**
         * Writes a PNG of what the user sees: the activity's window with the windows shown over it (a
         * dialog, a sheet, a pop-up) drawn on top at their places on the screen.
         */
        fun draw(activity: Activity, out: File) {
            val window = activity.window.decorView
            val bitmap = Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            window.draw(canvas)
            val global = Class.forName("android.view.WindowManagerGlobal")
            val views = global.getDeclaredField("mViews").apply { isAccessible = true }
                .get(global.getMethod("getInstance").invoke(null)) as List<*>
            for (view in views.filterIsInstance<View>()) {
                // another activity's window (one the app left) is not on the screen
                val type = (view.layoutParams as? WindowManager.LayoutParams)?.type
                if (view === window || !view.isShown || type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) continue
                val at = IntArray(2).also { view.getLocationOnScreen(it) }
                canvas.save()
                canvas.translate(at[0].toFloat(), at[1].toFloat())
                view.draw(canvas)
                canvas.restore()
            }
            out.parentFile.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun printFragments(fragments: List<Fragment>, indent: String) {
        for (f in fragments) {
            if (!f.isAdded || f.view?.visibility == View.GONE || f.isHidden) continue
            println("$indent${f.javaClass.name}")
            printFragments(f.childFragmentManager.fragments, "$indent  ")
        }
    }
}
