/*
 * Download type values that select error and status codes in ResProcessorDownloader.
 */
package com.tencent.rdelivery.reshub.download

const val TYPE_TOTAL = 1

const val TYPE_DIFF = 2

const val TYPE_COMPRESS = 3
