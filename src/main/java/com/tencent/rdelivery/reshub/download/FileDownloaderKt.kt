/*
 * Declares a file-private log tag constant for file downloader logging.
 */
package com.tencent.rdelivery.reshub.download

private const val LOG_TAG = "ResHubFileDownloader"
