package com.galrodex.zaldador.common

import androidx.lifecycle.MutableLiveData

/**
 * App-wide holder of the latest channel message remind setting, shared by the channel manage
 * page and its notify setting dialog.
 */
class MessageRemindLiveData private constructor() : MutableLiveData<ChannelMessageRemindBean>() {

    companion object {
        val instance: MessageRemindLiveData by lazy { MessageRemindLiveData() }
    }
}
