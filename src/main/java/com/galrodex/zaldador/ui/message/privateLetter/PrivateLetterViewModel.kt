package com.galrodex.zaldador.ui.message.privateLetter

import com.galrodex.mvvm.base.viewmodel.BaseViewModel

/**
 * View model of the private letter lists. The lists themselves come from the IM conversations
 * (DodConversationProvider) through CircleAppViewModel, so it holds nothing of its own.
 */
class PrivateLetterViewModel : BaseViewModel()
