/*
 * Hosts the main layout in full-screen mode with system bars hidden. Volume-down presses are
 * turned into a local broadcast, and the activity finishes when a launched activity returns a
 * canceled result. The companion object builds timestamped file names and picks a storage
 * directory, preferring external media and falling back to internal app storage.
 */
package com.galrodex.camerax

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galrodex.camerax.databinding.ActivityMainBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CameraXActivity : AppCompatActivity() {

    private lateinit var activityMainBinding: ActivityMainBinding

    /**
     * Hides system bars.
     */
    private fun hideSystemUI() {
        ImmersionBar.with(this, false).apply {
            hideBar(BarHide.FLAG_HIDE_BAR)
            init()
        }
    }

    @SuppressLint("UnsafeIntentLaunch")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_CANCELED is handled. The activity passes the cancellation on as its own
        // result and closes, while any other result code leaves it open.
        when (resultCode) {
            RESULT_CANCELED -> {
                setResult(RESULT_CANCELED)
                finishAfterTransition()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Only on API level 29 exactly does back call finishAfterTransition; every other level
        // takes the default back handling.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMainBinding = ActivityMainBinding.inflate(
            layoutInflater
        )
        setContentView(activityMainBinding.getRoot())

        hideSystemUI()
    }

    /**
     * Volume-down is consumed by returning true, so the default volume handling is skipped.
     * Receivers registered with LocalBroadcastManager for "key_event_action" get the key code in
     * "key_event_extra". All other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("key_event_action").also {
                    it.putExtra("key_event_extra", keyCode)
                })
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        fun createTimestampedFile(baseFolder: File, format: String, extension: String): File {
            // Locale.US keeps the formatted digits ASCII on any device locale. Two calls within
            // the same formatted time unit produce the same name and thus the same File.
            val fileName = SimpleDateFormat(format, Locale.US)
                .format(System.currentTimeMillis()) + extension
            return File(baseFolder, fileName)
        }

        /**
         * Use external media if it is available, our app's file directory otherwise
         *
         * @param context 应用上下文
         * @return 保存目录，不会返回 null
         */
        fun getOutputDirectory(context: Context): File {
            val appContext = context
            val mediaDir = appContext.externalMediaDirs.firstOrNull()?.let {
                File(it, context.resources.getString(R.string.zaldador_media)).apply { mkdirs() }
            }
            return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
        }
    }
}
