/*
 * Receives the result of the Glide download of the share picture. A failure is only logged. A
 * success is logged and opens SharePictureDialog for the same URL in the fragment's child fragment
 * manager.
 */
package com.galrodex.zaldador.ui.web

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galrodex.zaldador.ui.share.ui.SharePictureDialog
import com.galrodex.mvvm.util.DkLogUtils
import java.io.File

class WebFragmentSharePictureListener(
    private val url: String,
    private val fragment: WebFragment,
) : RequestListener<File> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean,
    ): Boolean {
        DkLogUtils.i("cacheSharePicture: 下载失败 url = $url")
        // Returning false leaves the failure unhandled here, so Glide still passes it on to the
        // target.
        return false
    }

    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        DkLogUtils.i("cacheSharePicture: 下载成功 url = $url")
        // The dialog is given the URL string, not the downloaded file.
        SharePictureDialog.newInstance(url)
            .show(fragment.childFragmentManager, "share_picture")
        // Returning false lets Glide still deliver the file to the target.
        return false
    }
}
