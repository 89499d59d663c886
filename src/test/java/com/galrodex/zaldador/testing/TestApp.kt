package com.galrodex.zaldador.testing

import android.os.Looper
import com.galrodex.model.bean.local.EnvironmentBean
import com.galrodex.zaldador.util.CacheUtil
import com.tencent.mmkv.MMKV
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.nio.file.Files

/**
 * What a tester does on a device before the app starts: the backend stand-in runs on this machine and
 * the developer environment saved in the app's own settings points at it (GApp applies a saved
 * environment on a debuggable build). Tests run with a lazily created application, so this runs
 * before GApp.onCreate.
 */
object TestApp {
    val backend: BackendServer by lazy { BackendServer.start(0) }

    const val PHONE = "13800000000"
    const val SMS_CODE = "123456"

    fun prepare(privacyAgreed: Boolean = true) {
        backend.reset()
        backend.setMaintenance(null)
        MMKV.onExit()
        MMKV.initialize(Files.createTempDirectory("mmkv").toString())
        CacheUtil.saveSwitchEnvironmentBean(EnvironmentBean("本机", "local", 2, backend.baseUrl(), null))
        CacheUtil.setPrivacyAgreed(privacyAgreed)
    }

    /** Runs the main looper until [condition] holds, while network calls finish on their own threads. */
    fun idleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not reached in ${timeoutMs}ms" }
            Thread.sleep(20)
        }
    }
}
