/*
 * Pairs a required name and link with a color packed as an ARGB int.
 */
package com.galrodex.model.bean

import androidx.annotation.ColorInt
import java.io.Serializable

data class AgreementBean(val name: String, @ColorInt val color: Int, val link: String) : Serializable
