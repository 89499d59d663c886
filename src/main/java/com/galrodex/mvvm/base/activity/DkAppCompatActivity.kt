/*
 * On API 26 only, each onCreate overload asks ActivityHookUtils whether this activity needs the
 * hook and applies it before AppCompatActivity's onCreate runs, so subclasses must call
 * super.onCreate.
 */
package com.galrodex.mvvm.base.activity

import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.app.AppCompatActivity
import com.galrodex.mvvm.util.hook.ActivityHookUtils

/**
 * 基类 onCreate 必须 super.onCreate(savedInstanceState)
 * 在 API 26 上先执行 hook
 */
open class DkAppCompatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT == 26 && ActivityHookUtils.needsHook(this)) {
            ActivityHookUtils.applyHook(this)
        }
        super.onCreate(savedInstanceState)

    }

    /**
     * This overload repeats the same check, so the hook is applied whichever overload the system
     * calls.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        if (Build.VERSION.SDK_INT == 26 && ActivityHookUtils.needsHook(this)) {
            ActivityHookUtils.applyHook(this)
        }
        super.onCreate(savedInstanceState, persistentState)
    }
}
