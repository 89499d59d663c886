/*
 * Serializable wrapper for one integer name type; equality compares only that number.
 */
package com.galrodex.model.bean.bus

import java.io.Serializable

data class ShowPageNameBean(val nameType: Int): Serializable
