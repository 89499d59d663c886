package com.galrodex.zaldador.ui.server.leftPanel

import android.os.CountDownTimer

/**
 * Restores the chat name as the title once the countdown ends.
 */
class C2CChatTitleCountDownTimer(
    private val fragment: C2CChatFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    /**
     * Ticks come every 1000 ms but do nothing. Only the finish changes the title.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        fragment.mDatabind.tvC2cTitle.text = fragment.mChatInfo.chatName
    }

}
