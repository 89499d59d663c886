package com.galrodex.zaldador.testing

import android.view.WindowManagerGlobal
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedLooper

/**
 * Robolectric empties the main looper when a test ends, but the app's background threads (network
 * replies, image loads) of that test may still post to it afterwards. Run while the next test sets
 * up, before its application exists, such work would lay out the earlier test's windows and fail
 * that test: what is queued is dropped here, as Robolectric drops what was queued at the end, and
 * the earlier test's windows are taken off the screen, so that work arriving later, while the set-up
 * runs the looper, no longer has them laid out.
 */
class StaleMainLooperReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ShadowPausedLooper.resetLoopers()
        windows?.let { old ->
            val roots = WindowManagerGlobal::class.java.getDeclaredField("mRoots").apply { isAccessible = true }.get(old) as List<*>
            for (root in roots) root!!.javaClass.getDeclaredField("mAdded").apply { isAccessible = true }.setBoolean(root, false)
        }
        windows = WindowManagerGlobal.getInstance()
    }

    private companion object {
        /** The window manager of the test that runs now (Robolectric makes a new one for each test). */
        var windows: WindowManagerGlobal? = null
    }
}
