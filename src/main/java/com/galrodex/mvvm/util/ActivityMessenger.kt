package com.galrodex.mvvm.util

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts an activity for a result and hands the result to a callback, through a view-less
 * fragment added to the starter's child fragment manager.
 */
object ActivityMessenger {

    private var nextRequestCode = 0x100

    /**
     * [callback] receives the returned Intent when the activity finished with RESULT_OK, null
     * otherwise.
     */
    fun startActivityForResult(starter: Fragment, intent: Intent, callback: ((Intent?) -> Unit)?) {
        val fm = starter.childFragmentManager
        val ghost = GhostFragment()
        ghost.init(nextRequestCode++ and 0xFFFF, intent) { result ->
            callback?.invoke(result)
            fm.beginTransaction().remove(ghost).commitAllowingStateLoss()
        }
        fm.beginTransaction().add(ghost, GhostFragment::class.java.name).commitAllowingStateLoss()
    }

    class GhostFragment : Fragment() {
        private var requestCode = -1
        private var intent: Intent? = null
        private var callback: ((Intent?) -> Unit)? = null

        fun init(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
            this.requestCode = requestCode
            this.intent = intent
            this.callback = callback
        }

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            intent?.let {
                @Suppress("DEPRECATION")
                startActivityForResult(it, requestCode)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == this.requestCode) {
                callback?.invoke(if (resultCode == Activity.RESULT_OK) data else null)
                callback = null
            }
        }
    }
}
