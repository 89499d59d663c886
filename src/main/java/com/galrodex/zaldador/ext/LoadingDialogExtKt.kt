/*
 * Shows and hides one loading dialog for activities and fragments, held in a single file-level
 * field. The show functions build the dialog only when none is held and then call show. A second
 * call while one is held reuses it with its first message, cancel and dim settings. The dismiss
 * functions and the dialog's own dismiss callback clear the field, so the next show builds a new
 * dialog.
 */
package com.galrodex.zaldador.ext

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.galrodex.zaldador.R
import com.galrodex.mvvm.ext.view.visibleOrGone

/**
 * Shared by every caller on every screen; it is non-null only between a show that built it and a
 * dismiss.
 */
private var loadingDialog: MaterialDialog? = null

fun Activity.dismissLoading() {
    // On a destroyed activity the dismiss call is skipped, but the reference is still dropped so
    // that dialog is not shown again.
    if (!isDestroyed) {
        loadingDialog?.dismiss()
    }
    loadingDialog = null
}

fun Fragment.dismissFragmentLoading() {
    val fragmentActivity = this.activity
    if (fragmentActivity != null && !fragmentActivity.isDestroyed) {
        loadingDialog?.dismiss()
    }
    loadingDialog = null
}

fun AppCompatActivity.showLoading(message: String? = "", cancelable: Boolean = true, amount: Float = 0.0f) {
    if (!isFinishing) {
        if (loadingDialog == null) {
            // The identity check in onDismiss stops an older dialog that finishes dismissing late
            // from clearing a newer one stored in the field.
            loadingDialog =  MaterialDialog(this).cancelable(cancelable).cancelOnTouchOutside(false).cornerRadius(12f)
                .customView(R.layout.layout_loading_dialog).lifecycleOwner(this)
                .onDismiss { if (loadingDialog === it) loadingDialog = null }
            loadingDialog?.getCustomView()
                ?.apply {
                    findViewById<TextView>(R.id.tv_loading)
                        .apply {
                            text = message.orEmpty()
                            // A null or blank message hides the text view entirely instead of
                            // showing an empty line.
                            visibleOrGone(!message.isNullOrBlank())
                        }
                }

            loadingDialog?.view?.foreground = ColorDrawable(getColor(R.color.transparent))
            loadingDialog?.view?.setBackgroundColor(getColor(R.color.transparent))
            // The default amount of 0 leaves the screen behind the dialog undimmed.
            loadingDialog?.window?.setDimAmount(amount)
            // 全屏
            loadingDialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        loadingDialog?.show()
    }
}

fun Fragment.showFragmentLoading(
    message: String? = "",
    cancelable: Boolean = true,
    amount: Float = 0.0f
) {
    val fragmentActivity = this.activity
    if (fragmentActivity != null && !fragmentActivity.isFinishing) {
        if (loadingDialog == null) {
            // The dialog is built on the host activity but bound to the fragment as its lifecycle
            // owner.
            loadingDialog = MaterialDialog(fragmentActivity).cancelable(cancelable).cancelOnTouchOutside(false)
                .cornerRadius(12f).customView(R.layout.layout_loading_dialog).lifecycleOwner(this)
                .onDismiss { if (loadingDialog === it) loadingDialog = null }
            loadingDialog?.getCustomView()?.apply {
                findViewById<TextView>(R.id.tv_loading).apply {
                    text = message.orEmpty()
                    visibleOrGone(!message.isNullOrBlank())
                }
            }
            loadingDialog?.view?.foreground = ColorDrawable(fragmentActivity.getColor(R.color.transparent))
            loadingDialog?.view?.setBackgroundColor(fragmentActivity.getColor(R.color.transparent))
            loadingDialog?.window?.setDimAmount(amount)
            // 全屏
            loadingDialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        loadingDialog?.show()
    }
}

/**
 * Shorthand that keeps the defaults: cancelable and no dimming.
 */
fun AppCompatActivity.showLoadingDialog(message: String? = "") = showLoading(message)
