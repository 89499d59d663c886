/*
 * Shows a centred, full-width dialog on a transparent window with two buttons. One button
 * dismisses the dialog, and the other opens url with an ACTION_VIEW intent so the system picks a
 * handler for it.
 */
package com.galrodex.zaldador.ui.server

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.galrodex.zaldador.databinding.DialogChannelUpgradeAlertBinding

class ChannelUpgradeDialog(
    context: Context,
    val url: String
): Dialog(context) {
    lateinit var upgradeAlertBinding: DialogChannelUpgradeAlertBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        upgradeAlertBinding = DialogChannelUpgradeAlertBinding.inflate(layoutInflater)
        setContentView(upgradeAlertBinding.root)
        window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }

        // These method references fit View.OnClickListener's single View parameter, which is why
        // both handlers take a view they do not use.
        upgradeAlertBinding.txtCancle.setOnClickListener(::dismissDialog)

        upgradeAlertBinding.txtSure.setOnClickListener(::openUpgradeUrl)

    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    /**
     * The dialog is not dismissed here, so it is still showing when the user comes back from the
     * opened page.
     */
    private fun openUpgradeUrl(view: View) {
        context.startActivity(Intent().setData(Uri.parse(url)).setAction(Intent.ACTION_VIEW))
    }

}
