/*
 * Host hook that takes over a web download given the URL, user agent, content disposition, MIME
 * type and length; Callback only signals success.
 */
package com.tencent.mobileyybad.comm.pi

interface TgWebDownloader {

    interface Callback {
        fun onSuccess()
    }

    fun doDownload(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
        contentLength: Long,
        callback: Callback
    ): Boolean
}
