/*
 * An IM callback that, on success, asks the sub-group view model for the server group list with an
 * empty cursor and a limit of 100; errors are ignored.
 */
package com.galrodex.zaldador

import com.galrodex.imkit.callback.IMKitCallBack

class BotListCallback(private val activity: HomeActivity) : IMKitCallBack {
    override fun onSuccess(data: Any?) {
        activity.mSubGroupViewModel.getServerGroupList(
            cursor = "",
            limit = 100
        )
    }

    override fun onError(module: String?, errCode: Int, errMsg: String?) {
    }
}
