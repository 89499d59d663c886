/*
 * Shows a voice-password red envelope in a dialog and lets the user claim it by holding a button
 * and speaking. The envelope passed through newInstance decides in initView which panel appears:
 * the receiver and amount, an expired or completed notice, or the speak-to-open view. Pressing the
 * button starts a recording and a 20-second CountDownTimer. Lifting the finger, or the timer
 * finishing, stops the recorder after 300 ms and hands the file to goSpeechRecognition, which
 * sends the recognized text to openRedEnvelope. The observer set in createObserver then reports
 * success through mSendAudioMsg and closes, or shows the failure; the flags isCanceling and
 * isVoiceFinish are shared by the touch handler and the timer to decide whether a recording is
 * recognized.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.bean.CustomCoinRedEnvelope
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseDialogFragment
import com.galrodex.zaldador.databinding.DlgCoinRedEnvelopeBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.requestRecordAudioPermission
import com.galrodex.zaldador.ui.redEnvelope.RedEnvelopeViewModel
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCloudFlashRecognizerManager
import com.galrodex.imkit.DodAudioRecorderKit
import com.galrodex.imkit.callback.DodAudioRecorderCallBack
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils

class CoinRedEnvelopeDlg : BaseDialogFragment() {
    /**
     * Scoped to this dialog, so its mOpenRedEnvelope result is observed only by createObserver
     * here.
     */
    private val mRedEnvelopeViewModel: RedEnvelopeViewModel by lazy {
        ViewModelProvider(this).get(RedEnvelopeViewModel::class.java)
    }

    /**
     * Read once from the arguments set by newInstance; null when the argument is missing or is not
     * a CustomCoinRedEnvelope, in which case initView leaves the inflated layout unchanged.
     */
    private val mCustomCoinRedEnvelope: CustomCoinRedEnvelope? by lazy {
        arguments?.getSerializable(CUSTOM_COIN_RED_ENVELOPE) as? CustomCoinRedEnvelope
    }

    private lateinit var mBinding: DlgCoinRedEnvelopeBinding
    /**
     * Host callback for the See account button; tapping does nothing if it is unset.
     */
    var mSeeAccount: (() -> Unit)? = null

    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Length of one recording window; read only when initView builds the timer, so changing it
     * later does not affect an existing timer.
     */
    private var mTimeLeftInMillis = 20000L

    /**
     * Upward drag distance that turns a press into the cancel state; compared with MotionEvent.y,
     * which is in pixels.
     */
    private val CANCEL_DISTANCE_Y = ZHScreenUtils.instance.dpToPx(28f)
    /**
     * True while the finger is above the cancel threshold during a press; cleared on every finger
     * lift.
     */
    private var isCanceling = false
    /**
     * Set when the timer ends a recording, so the following finger lift neither recognizes it
     * again nor resets the UI a second time.
     */
    private var isVoiceFinish = false

    /**
     * Filled by the recorder callback in startRecording and read by goSpeechRecognition and by the
     * success branch of the observer.
     */
    private var audioPath: String? = ""
    private var audioDuration = 0

    /**
     * Host callback given the recording's path and duration once the server accepts the spoken
     * password.
     */
    var mSendAudioMsg: ((String?, Int) -> Unit)? = null

    /**
     * On success the recording is passed to mSendAudioMsg before dismissing. Errors with code 429
     * are split by errorReason: ENVELOPE_COMPLETE closes the dialog, while AUDIO_NOT_MATCH keeps
     * it open with a retry prompt so the user can speak again. Every other error only shows a
     * toast.
     */
    private fun createObserver() {
        mRedEnvelopeViewModel.mOpenRedEnvelope.observe(this) { resultState ->
            parseState(
                this,
                resultState,
                {
                    mSendAudioMsg?.invoke(audioPath, audioDuration)
                    dismiss()
                },
                { error ->
                    if (error.errCode == 429) {
                        if (error.errorReason == "ENVELOPE_COMPLETE") {
                            ToastUtils.showShort(error.errorMsg)
                            dismiss()
                        } else if (error.errorReason == "AUDIO_NOT_MATCH") {
                            mBinding.tvVoiceDes.text =
                                getFragmentString(R.string.txt_voice_flash_recognizer_failed_please_try_again)
                        } else {
                            ToastUtils.showShort(error.errorMsg)
                        }
                    } else {
                        ToastUtils.showShort(error.errorMsg)
                    }
                }
            )
        }
    }

    /**
     * Rejects a missing path or a duration below 1000 with the retry prompt, without calling the
     * recognizer. Otherwise the file goes to the flash recognizer, and when both the recognized
     * text and the envelope's cw are non-empty the text is sent with envo_id to openRedEnvelope;
     * whether it matches is decided by the response handled in createObserver.
     */
    private fun goSpeechRecognition() {
        if (TextUtils.isEmpty(audioPath) || audioDuration < 1000) {
            mBinding.tvVoiceDes.text =
                getFragmentString(R.string.txt_voice_flash_recognizer_failed_please_try_again)
            return
        }

        DkLogUtils.instance.log("录音成功，时长为：${audioDuration}秒， 路径为：${audioPath}")
        audioPath?.let {
            QCloudFlashRecognizerManager.instance.fileFlashRecognizer(it, object : DataCallBack<String> {
                override fun onSuccess(data: String) {
                    val coinUidWord = mCustomCoinRedEnvelope?.cw
                    if (!data.isNullOrEmpty() && !coinUidWord.isNullOrEmpty()) {
                        mRedEnvelopeViewModel.openRedEnvelope(mCustomCoinRedEnvelope?.envo_id, data)
                    } else {
                        mBinding.tvVoiceDes.text =
                            getFragmentString(R.string.txt_voice_flash_recognizer_failed_please_try_again)
                    }
                }
            })
        }
    }

    /**
     * Returns the button to its idle look: default prompt, full opacity, and the animation hidden
     * and rewound to frame zero.
     */
    private fun resetUi() {
        mBinding.tvVoiceDes.text = getFragmentString(R.string.txt_enter_and_speak)
        mBinding.ivVoiceRedEnvelope.alpha = 1f
        mBinding.voiceStatusAnimation.hide()
        mBinding.voiceStatusAnimation.cancelAnimation()
        mBinding.voiceStatusAnimation.progress = 0f
    }

    private fun setClickListener() {
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvSeeAccount.setOnClickListener {
            mSeeAccount?.invoke()
        }
        // Each event goes to requestRecordAudioPermission with the handling block as its callback;
        // returning true consumes the press so later MOVE and UP events keep reaching this
        // listener.
        mBinding.ivVoiceRedEnvelope.setOnTouchListener { view, event ->
            requestRecordAudioPermission({
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startRecording()
                        view.isPressed = true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        view.isPressed = false
                        // Captured before isCanceling is cleared below, because the recognition
                        // callback runs 300 ms later and must use the state at the moment of
                        // lifting; a timed-out recording is skipped here since onFinish already
                        // recognizes it.
                        val recognize = !isCanceling && !isVoiceFinish
                        stopRecording { if (recognize) goSpeechRecognition() }

                        // The UI is reset after a cancel or a normal lift; only a lift after the
                        // timer has finished is left alone, because onFinish already called
                        // resetUi.
                        if (isCanceling) {
                            resetUi()
                        } else {
                            if (!isVoiceFinish) {
                                resetUi()
                            }
                        }
                        isCanceling = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // event.y is measured from the top of the button, so a value below minus
                        // the threshold means the finger is that far above it. The flag changes
                        // only on crossing, so each prompt is set once per crossing; with a
                        // threshold of 84 px, y = -90 cancels and y = -50 returns to normal.
                        if (event.y < -CANCEL_DISTANCE_Y) { // 手指向上移动超过阈值
                            if (!isCanceling) {
                                isCanceling = true
                                updateUiToCancelState()
                            }
                        } else {
                            if (isCanceling) {
                                isCanceling = false
                                updateUiToNormalState()
                            }
                        }
                    }
                }
            }, null)
            true
        }
    }

    /**
     * Switches between the speak-to-open controls (false, the default) and the receiver row with
     * the amount (true).
     */
    private fun setReceiveView(isReceived: Boolean = false) {
        if (isReceived) {
            mBinding.tvEnvelopeDes.hide()
            mBinding.tvEnvelopeAuthor.hide()
            mBinding.tvVoiceDes.hide()
            mBinding.ivVoiceRedEnvelope.hide()
            mBinding.llReceivedUser.show()
            mBinding.llReceivedAccount.show()
        } else {
            mBinding.tvEnvelopeDes.show()
            mBinding.tvEnvelopeAuthor.show()
            mBinding.tvVoiceDes.show()
            mBinding.ivVoiceRedEnvelope.show()
            mBinding.llReceivedUser.hide()
            mBinding.llReceivedAccount.hide()
        }
    }

    /**
     * Sets the prompt and plays the press animation from frame zero, then starts the recorder and
     * restarts the 20-second timer; isVoiceFinish is cleared so the coming lift is handled as a
     * normal stop.
     */
    private fun startRecording() {
        mBinding.tvVoiceDes.text = getFragmentString(R.string.txt_voiceing_up_cancle)

        mBinding.ivVoiceRedEnvelope.alpha = 0.8f
        mBinding.voiceStatusAnimation.show()
        mBinding.voiceStatusAnimation.cancelAnimation()
        mBinding.voiceStatusAnimation.progress = 0f
        mBinding.voiceStatusAnimation.playAnimation()

        // The callback only stores the result; the recording is consumed later by
        // goSpeechRecognition.
        DodAudioRecorderKit.getInstance().startRecord2(object : DodAudioRecorderCallBack() {
            override fun onSuccess(path: String?, duration: Int) {
                audioPath = path
                audioDuration = duration
                DkLogUtils.instance.log("录音成功， startRecord 时长为：${audioDuration}秒， 路径为：${audioPath}")

            }
        })

        isVoiceFinish = false
        mCountDownTimer?.start()
    }

    private fun stopRecording(onStopped: () -> Unit = {}) {
        // The recorder stop and the timer cancel run 300 ms after this call, so recording
        // continues for that long after the finger is lifted; onStopped runs once the recorder
        // has stopped and handed over its recording.
        mBinding.cvEnvelope.postDelayed({
            DodAudioRecorderKit.getInstance().stopRecord2()
            mCountDownTimer?.cancel()
            onStopped()
        }, 300) // 延迟300毫秒
    }

    /**
     * Called once each time the finger crosses above the cancel threshold.
     */
    private fun updateUiToCancelState() {
        mBinding.tvVoiceDes.text = getFragmentString(R.string.txt_voiceing_up_cancle)
    }

    /**
     * Called once each time the finger comes back below the cancel threshold.
     */
    private fun updateUiToNormalState() {
        mBinding.tvVoiceDes.text = getFragmentString(R.string.txt_voiceing_up_cancle)
    }

    companion object {
        private const val CUSTOM_COIN_RED_ENVELOPE = "CustomCoinRedEnvelope"

        /**
         * Stores the envelope as a Serializable under CUSTOM_COIN_RED_ENVELOPE;
         * mCustomCoinRedEnvelope reads it back lazily on first use.
         */
        fun newInstance(customCoinRedEnvelope: CustomCoinRedEnvelope?): CoinRedEnvelopeDlg {
            return CoinRedEnvelopeDlg().apply {
                arguments = Bundle().apply {
                    putSerializable(CUSTOM_COIN_RED_ENVELOPE, customCoinRedEnvelope)
                }
            }
        }
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Kept in mBinding because every other method reaches the views through it, so it must be
        // set before any of them runs.
        mBinding = DlgCoinRedEnvelopeBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Dims the screen behind the dialog to half strength.
        dialog?.window?.setDimAmount(0.5f)
        createObserver()
        setClickListener()

        // A received envelope shows the receiver and amount. Otherwise an expired or completed one
        // shows the done panel, where the completed message wins when both flags are set, and only
        // an open envelope shows the password text and the voice button.
        mCustomCoinRedEnvelope?.let {
            val isExp = it.is_exp
            val isComp = it.is_comp
            val isReceived = it.is_received
            // True when cover is non-empty; only then is the background image loaded.
            val coverIsNullOrEmpty = !it.cover.isNullOrEmpty()
            // 加载红包背景
            if (coverIsNullOrEmpty) {
                loadImage(it.cover, mBinding.ivEnvelopeBg)
            }

            if (isReceived) {
                loadAvatar(it.user_avatar, mBinding.ivReceivedUser)
                mBinding.tvReceivedUser.text = "${it.user_name}"
                mBinding.tvReceivedAccount.text = "${it.amount}"
                setReceiveView(isReceived)
            } else {
                if (isExp || isComp) {
                    mBinding.rlEnvelope.hide()
                    mBinding.rlEnvelopeDone.show()
                    loadAvatar(it.user_avatar, mBinding.ivDoneUser)
                    mBinding.tvDoneUser.text = it.user_name
                    if (isComp) {
                        mBinding.tvDoneDes.text =
                            getFragmentString(R.string.txt_red_envelope_has_comp)
                    } else if (isExp) {
                        mBinding.tvDoneDes.text =
                            getFragmentString(R.string.txt_red_envelope_has_exp)
                    }
                } else {
                    mBinding.rlEnvelope.show()
                    mBinding.rlEnvelopeDone.hide()

                    setReceiveView(isReceived)

                    mBinding.tvEnvelopeDes.text = it.cw
                    mBinding.tvEnvelopeAuthor.text = getString(R.string.txt_who_send_red_envelope_voice, it.user_name)
                }
            }
        }


        // 初始化倒计时器
        mCountDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {
            // Ticks every second, but no countdown is shown.
            override fun onTick(millisUntilFinished: Long) {
            }

            // Fires 20 seconds after startRecording. It marks the recording as finished so the
            // later finger lift skips recognition, then stops and recognizes the recording here
            // and resets the UI.
            override fun onFinish() {
                isVoiceFinish = true
                stopRecording(::goSpeechRecognition)
                DkLogUtils.instance.log("计时结束，时长为：${audioDuration}秒， 路径为：${audioPath}")
                resetUi()
            }
        }
    }

    /**
     * Cancels a running countdown so onFinish cannot fire after the dialog is destroyed.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroy()
    }
}
