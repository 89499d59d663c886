/*
 * Pairs a short link's first path segment with the full matched text.
 */
package com.galrodex.zaldador.ext

data class ShortUrlInfo(val type: String, val fullUrl: String)
