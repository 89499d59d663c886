package com.galrodex.zaldador.ui.loginRegister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Opened from the one-tap auth page when another way of login is chosen: it has the auth page
 * closed and opens phone login in its place.
 */
class AuthDialogActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AuthDialogActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveEventBus.get<Boolean>("BUS_CLOSE_OAUTH_PAGE").post(true)
        PhoneLoginActivity.start(this)
        finish()
    }
}
