/*
 * Serializable value holding one nullable URL, which alone decides equality.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class OpenInExternalBrowser(
    val url: String?
) : Serializable
