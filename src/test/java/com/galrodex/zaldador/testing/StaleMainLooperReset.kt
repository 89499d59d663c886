package com.galrodex.zaldador.testing

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedLooper

/**
 * Robolectric empties the main looper when a test ends, but the app's background threads (network
 * replies, image loads) of that test may still post to it afterwards. Run while the next test sets
 * up, before its application exists, such work would lay out the earlier test's windows and fail
 * that test: it is dropped here, as Robolectric drops what was queued at the end.
 */
class StaleMainLooperReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = ShadowPausedLooper.resetLoopers()
}
