package com.galrodex.zaldador.ui

/**
 * Opens the game bind method page from the meeting gift popup.
 */
internal class ServerHomeFragmentGoBindRoleLambda(
    private val fragment: ServerHomeFragment,
) : () -> Unit {
    override fun invoke() {
        // Passes the meeting-popup source key to the bind method page.
        fragment.jumpGameBindMethod("KEY_FROM_MEET_POP")
    }
}
