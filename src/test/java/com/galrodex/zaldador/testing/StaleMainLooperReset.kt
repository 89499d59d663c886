package com.galrodex.zaldador.testing

import android.view.WindowManagerGlobal
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The app's background threads (network replies, image loads) of a test may still post to the main
 * looper after it ends. Robolectric empties that looper while the next test sets up, but work that
 * arrives after that, while the set-up runs the looper and before the new application exists, would
 * lay out the earlier test's windows and fail the new test. So the earlier test's windows are taken
 * off the screen here: their roots no longer count as added, and such work no longer lays them out.
 */
class StaleMainLooperReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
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
