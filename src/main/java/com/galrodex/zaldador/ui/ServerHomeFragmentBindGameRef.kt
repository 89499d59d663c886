/*
 * Wraps bindGame as an (Int, String, String) -> Unit value, passing all three arguments through
 * unchanged.
 */
package com.galrodex.zaldador.ui

/**
 * Forwards to [ServerHomeFragment.bindGame].
 */
internal class ServerHomeFragmentBindGameRef(
    private val fragment: ServerHomeFragment,
) : (Int, String, String) -> Unit {
    override fun invoke(id: Int, first: String, second: String) {
        fragment.bindGame(id, first, second)
    }
}
