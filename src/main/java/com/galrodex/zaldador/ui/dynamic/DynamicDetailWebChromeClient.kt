/*
 * Watches page loading for the detail fragment and, once progress reaches 100, ends the loading
 * state after a 300 ms delay.
 */
package com.galrodex.zaldador.ui.dynamic

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible

class DynamicDetailWebChromeClient(
    private val webView: WebView,
    private val fragment: DynamicDetailFragment
): WebChromeClient() {


    companion object {

        /**
         * Hides the loading overlay and shows the bottom bar. If a pending load runnable exists,
         * it is removed from mHandler before the view scrolls to the comments.
         */
        fun finishLoading(fragment: DynamicDetailFragment) {
            fragment.mDatabind.rlLoading.gone()
            fragment.mLoadRunnable?.apply {
                fragment.mHandler.removeCallbacks(this)
                fragment.scrollToCommentsView()
            }
            fragment.mDatabind.llBottomContent.visible()

        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress is read from the stored WebView rather than the callback argument, and every
        // callback at 100 posts another delayed finishLoading.
        if (webView.progress == 100) {
            fragment.mDatabind.rlLoading.postDelayed(
                {

                    finishLoading(fragment)
                }, 300L
            )
        }
    }


}
