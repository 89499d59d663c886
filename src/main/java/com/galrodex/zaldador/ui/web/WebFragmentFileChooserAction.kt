/*
 * Opens the system image picker for a WebView file-chooser request and keeps the WebView's
 * callback on the fragment, so the result can be returned once the picker comes back with
 * FILE_CHOOSER_RESULT_CODE.
 */
package com.galrodex.zaldador.ui.web

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback

internal class WebFragmentFileChooserAction(
    val fragment: WebFragment,
    private val filePathCallback: ValueCallback<Array<Uri>>,
) : () -> Unit {
    override fun invoke() {
        // An earlier callback that is still waiting gets null first, which ends that request
        // before the new one replaces it.
        if (fragment.mFilePathCallback != null) {
            fragment.mFilePathCallback?.onReceiveValue(null)
            fragment.mFilePathCallback = null
        }

        fragment.mFilePathCallback = filePathCallback
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        fragment.startActivityForResult(intent, fragment.FILE_CHOOSER_RESULT_CODE)
    }
}
