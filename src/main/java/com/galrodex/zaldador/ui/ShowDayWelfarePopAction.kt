/*
 * Lets the day welfare pop be triggered as a plain no-argument callback.
 */
package com.galrodex.zaldador.ui

internal class ShowDayWelfarePopAction(private val fragment: ServerHomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.activeDayWelfarePop()
    }
}
