/*
 * Holds one app-wide observable slot for the current CircleChannelBase, which is null when none is
 * set.
 */
package com.galrodex.zaldador.ui.server

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.CircleChannelBase

object CircleChannelManager {
    var currentChannel = MutableLiveData<CircleChannelBase?>()
}
