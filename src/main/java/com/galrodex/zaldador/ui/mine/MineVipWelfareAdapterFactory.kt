/*
 * Returns a fresh MineVipWelfareAdapter each time it is invoked.
 */
package com.galrodex.zaldador.ui.mine

object MineVipWelfareAdapterFactory : Function0<MineVipWelfareAdapter> {
    override fun invoke(): MineVipWelfareAdapter {
        return MineVipWelfareAdapter()
    }
}
