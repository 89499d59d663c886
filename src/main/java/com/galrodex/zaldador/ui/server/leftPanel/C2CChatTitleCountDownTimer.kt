package com.galrodex.zaldador.ui.server.leftPanel

import android.os.CountDownTimer
import com.galrodex.zaldador.databinding.FragmentC2cChatBinding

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
        // Assumes the fragment's binding is a FragmentC2cChatBinding when the timer ends.
        val dataBinding = fragment.mDatabind as FragmentC2cChatBinding
        dataBinding.tvC2cTitle.text = fragment.mChatInfo.chatName
    }

}
