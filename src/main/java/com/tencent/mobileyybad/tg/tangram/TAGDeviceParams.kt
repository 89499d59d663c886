package com.tencent.mobileyybad.tg.tangram

import com.tencent.mobileyybad.comm.constants.LoadAdParams

class TAGDeviceParams {

    var posType: Int = 0

    var scene: Int = 0

    var isSync: Boolean = false

    // Readable as nullable, but only settable with a non-null value
    private var loadAdParams: LoadAdParams? = null

    /**
     * Returns null until setLoadAdParams is first called, and never null after that.
     */
    fun getLoadAdParams(): LoadAdParams? = loadAdParams

    fun setLoadAdParams(params: LoadAdParams) {
        loadAdParams = params
    }
}
