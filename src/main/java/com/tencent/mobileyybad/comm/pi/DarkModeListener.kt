/*
 * Host reports through isDarkMode whether dark mode is currently on.
 */
package com.tencent.mobileyybad.comm.pi

interface DarkModeListener {
    fun isDarkMode(): Boolean
}
