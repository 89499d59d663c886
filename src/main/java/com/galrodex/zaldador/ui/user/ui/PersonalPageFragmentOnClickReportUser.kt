/*
 * Click callback that forwards to the fragment's reportUser method and keeps no state.
 */
package com.galrodex.zaldador.ui.user.ui

internal class PersonalPageFragmentOnClickReportUser(
    private val receiver: PersonalPageFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.reportUser()
    }
}
