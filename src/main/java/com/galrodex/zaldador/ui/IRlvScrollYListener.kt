/*
 * Callback for receiving a vertical scroll offset as an Int.
 */
package com.galrodex.zaldador.ui

interface IRlvScrollYListener {

    fun onScrollY(scrollY: Int)

}
