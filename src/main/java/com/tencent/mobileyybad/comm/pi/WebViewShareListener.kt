/*
 * Receives a WebView share request: a type code plus title, description, image and target URL.
 */
package com.tencent.mobileyybad.comm.pi

interface WebViewShareListener {
    fun onWebViewShare(shareType: Int, title: String, description: String, imageUrl: String, targetUrl: String)
}
