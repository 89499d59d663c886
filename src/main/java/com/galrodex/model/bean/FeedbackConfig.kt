/*
 * Carries an open flag and a url, both nullable with no defaults.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class FeedbackConfig(val is_open: Boolean?, val url: String?) : Serializable
