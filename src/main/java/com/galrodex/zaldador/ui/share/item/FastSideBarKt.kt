/*
 * Converts dp to pixels with the system display density, rounding to the nearest pixel: 24 at
 * density 2.75 gives 66.
 */
@file:JvmName("FastSideBarKt")

package com.galrodex.zaldador.ui.share.item

import android.content.res.Resources

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
