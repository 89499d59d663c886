/*
 * Creates a new MineMenuAdapter on each call rather than sharing one.
 */
package com.galrodex.zaldador.ui.mine

import com.galrodex.zaldador.ui.adapter.MineMenuAdapter

object MineMenuAdapterFactory : Function0<MineMenuAdapter> {
    override fun invoke(): MineMenuAdapter {
        return MineMenuAdapter()
    }
}
