package com.galrodex.zaldador.ui

import com.galrodex.model.bean.GameBean

/**
 * Opens the game bind method selection with its default argument.
 */
internal class ServerHomeFragmentSelectGameBindLambda(
    private val fragment: ServerHomeFragment,
) : (GameBean?) -> Unit {
    /**
     * The bean is ignored; select is called with its default argument.
     */
    override fun invoke(bean: GameBean?) {
        fragment.select()
    }
}
