/*
 * Asks checkUpgrade about the given version string and returns the UpgradeCheckBean response
 * unchanged.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.network.ApiService
import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.mvvm.network.BaseResponse

/**
 * version is passed as given.
 */
suspend fun ApiService.upgradeCheck(
    version: String
): BaseResponse<UpgradeCheckBean> {
    // The call goes through getApiService() rather than the ApiService receiver.
    return getApiService().checkUpgrade(
        version
    )
}
