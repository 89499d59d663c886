/*
 * Singleton function that creates a fresh SquarePlayTogetherAdapter on every call.
 */
package com.galrodex.zaldador.ui.discover

object TogetherAdapterFactory : () -> SquarePlayTogetherAdapter {
    override fun invoke(): SquarePlayTogetherAdapter {
        return SquarePlayTogetherAdapter()
    }

}
