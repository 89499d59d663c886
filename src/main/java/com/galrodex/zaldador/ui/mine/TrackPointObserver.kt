/*
 * Passes the exists flag of a tracking-point list on to the fragment's red-point refresh.
 */
package com.galrodex.zaldador.ui.mine

import com.galrodex.model.bean.TrackPointListBean

class TrackPointObserver(private val mineFragment: MineFragment) : Function1<TrackPointListBean, Unit> {
    override fun invoke(info: TrackPointListBean) {
        mineFragment.refreshRedPoints(info.exists)
    }
}
