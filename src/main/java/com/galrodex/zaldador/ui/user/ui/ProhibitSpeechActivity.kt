/*
 * Lets the user pick a duration for a speech prohibition or a user ban and returns it to the
 * caller as an activity result. The type arrives in the launching intent, and the preset durations
 * fill the adapter; the last entry is a custom duration set through a dialog. Tapping a row moves
 * the adapter's selection and styles the confirm button as active. Confirming returns at once for
 * a prohibition, but a ban first needs a confirmation dialog. The result holds the selected
 * entry's seconds and the type under the companion keys.
 */
package com.galrodex.zaldador.ui.user.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityProhibitSpeechBinding
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel
import com.galrodex.zaldador.ui.user.adapter.ProhibitTimeAdapter
import com.galrodex.model.bean.ProhibitSpeechType
import com.galrodex.model.bean.ProhibitTimeBean
import com.galrodex.mvvm.util.DkLogUtils

class ProhibitSpeechActivity : BaseActivity<DynamicCircleViewModel, ActivityProhibitSpeechBinding>() {

    companion object {
        /**
         * Intent extra key for the type; it is read at launch and echoed back in the result.
         */
        const val PROHIBIT_SPEECH_TYPE = "PROHIBIT_SPEECH_TYPE"
        /**
         * Result extra key for the chosen duration, taken from the selected bean's second field.
         */
        const val TOTAL_TIME_SECOND = "TOTAL_TIME_SECOND"
    }

    /**
     * Set from the launching intent and falls back to 0 when the extra is absent.
     */
    private var prohibitSpeechType: Int = 0
    private val mSilenceTimeDialogFragment by lazy { SilenceTimeDialogFragment() }
    private val mProhibitTimeAdapter by lazy { ProhibitTimeAdapter() }

    /**
     * Moves the selection and redraws both the old and the new row. For example, going from 2 to 4
     * refreshes rows 2 and 4. The confirm button is restyled on every selection.
     */
    private fun notifyAdapterItemChanged(position: Int) {
        val lastPosition = mProhibitTimeAdapter.selectedIndex
        mProhibitTimeAdapter.selectedIndex = position
        mProhibitTimeAdapter.notifyItemChanged(lastPosition)
        mProhibitTimeAdapter.notifyItemChanged(position)
        mDatabind.txtSure.setBackgroundResource(R.drawable.rect_c8_main)
        mDatabind.txtSure.setTextColor(getColor(R.color.white))
    }

    /**
     * Indexes the adapter data with selectedIndex, so it must run only after a selection exists;
     * the confirm handler rejects -1 before calling it. Sets RESULT_OK with both extras, then
     * finishes.
     */
    fun setSelectResult() {
        val resultIntent = Intent()
        val selectBean =
            mProhibitTimeAdapter.data[mProhibitTimeAdapter.selectedIndex]
        resultIntent.putExtra(TOTAL_TIME_SECOND, selectBean.second)
        resultIntent.putExtra(PROHIBIT_SPEECH_TYPE, prohibitSpeechType)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        prohibitSpeechType = intent.getIntExtra(PROHIBIT_SPEECH_TYPE, 0)
        DkLogUtils.i("ProhibitSpeechActivity prohibitSpeechType = $prohibitSpeechType")
        mProhibitTimeAdapter.setNewInstance(ProhibitTimeBean.getList(this).toMutableList())
        mDatabind.rlvTimes.adapter = mProhibitTimeAdapter
        // The dialog reports a label and a duration. A zero duration is refused with a toast and
        // leaves the list and the selection unchanged.
        mSilenceTimeDialogFragment.onSureClick = { contentTxt, times ->
            if (times == 0L) {
                ToastUtils.showShort(getString(R.string.cannot_be_zero))
            } else {
                val list = mProhibitTimeAdapter.data
                // Overwrites the last entry's label and seconds in place, then selects it. For
                // example, with 6 entries, index 5 is updated and selected.
                val openBean = list[list.size - 1]
                openBean.content = contentTxt
                openBean.second = times
                notifyAdapterItemChanged(list.size - 1)
            }
        }
        // The last entry holds a custom duration chosen in a dialog
        mProhibitTimeAdapter.setOnItemClickListener { _, _, position ->
            if (position == mProhibitTimeAdapter.data.size - 1) {
                // Tapping the last row only opens the dialog; the selection changes only when the
                // dialog later reports a non-zero duration.
                mSilenceTimeDialogFragment.show(supportFragmentManager, "choice")
            } else {
                notifyAdapterItemChanged(position)
            }
        }
        // Heading wording: ban text for the ban type, and prohibition text for the prohibition
        // type and any other value.
        mDatabind.tvContent.text = getString(
            when (prohibitSpeechType) {
                ProhibitSpeechType.PROHIBIT_SPEECH.type -> R.string.set_duration_prohibition
                ProhibitSpeechType.BAN_USER.type -> R.string.set_duration_user_ban
                else -> R.string.set_duration_prohibition
            }
        )
        mDatabind.ivTitleBack.setOnClickListener { finish() }
        mDatabind.txtSure.setOnClickListener {
            when {
                // With no selection the button only shows a hint, which also keeps setSelectResult
                // from indexing with -1.
                mProhibitTimeAdapter.selectedIndex == -1 -> {
                    ToastUtils.showShort(R.string.select_time_tips)
                }
                // A prohibition returns its result immediately.
                prohibitSpeechType == ProhibitSpeechType.PROHIBIT_SPEECH.type -> {
                    setSelectResult()
                }
                // A ban asks for confirmation first. The result is set only from the dialog's
                // first content click; otherwise nothing is returned.
                prohibitSpeechType == ProhibitSpeechType.BAN_USER.type -> {
                    val dialog = AlertFragmentDialog(this, getString(R.string.ban_confirm), getString(R.string.sure))
                    dialog.mFirstContentClick = {
                        setSelectResult()
                    }
                    dialog.show()
                }
            }
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_prohibit_speech
    }
}
