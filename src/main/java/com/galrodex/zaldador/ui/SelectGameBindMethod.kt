/*
 * Contract exposing a current server id, a game-selection dialog and a bind-method jump.
 */
package com.galrodex.zaldador.ui

interface SelectGameBindMethod {

    val curServerID: String?

    fun showSelectGameDlg()

    fun jumpGameBindMethod(fromType:String? = "")

}
