/*
 * Shows the second step of binding a game role by email: the user types a verification code, and
 * the code is sent with the role and server to bind them. The server ID and role info come from
 * the navigation bundle built by openEmailBindSecond and fill the header on setup. Once the code
 * is complete, the view model request runs, and createObserver handles the outcome. A shared
 * 60-second CountDownTimer locks the resend label; it is restarted on open and after each
 * successful resend, and cancelled in onDestroy.
 */
package com.galrodex.zaldador.ui.game.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentEmailBindSecondBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.EmailBindRoleInfo
import com.galrodex.model.bean.mqtt.BindGameResultBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class EmailBindSecondFragment :
    BaseFragment<GameViewModel, FragmentEmailBindSecondBinding>() {

    /**
     * Falls back to an empty string when the bundle has no server ID, so later requests and
     * analytics get "" rather than null.
     */
    var mServerID: String = ""
    /**
     * Null when the argument is missing or of another type; then the header stays unfilled and
     * both the bind and resend actions do nothing.
     */
    private var mRoleInfo: EmailBindRoleInfo? = null
    private var countdownTimer: CountDownTimer? = null

    override fun layoutId(): Int {
        return R.layout.fragment_email_bind_second
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        mServerID = arguments?.getString("KEY_SERVER_ID")?:""
        // Uses a safe cast, so a wrong or absent value yields null instead of throwing.
        mRoleInfo = arguments?.getSerializable("KEY_ROLE_INFO") as? EmailBindRoleInfo
        mDatabind.titleBar.rlTitleBar.setBackgroundResource(R.color.bg_secondary)
        setCurPageReportData(ConversionEntityUtils.buildPreviousPageJson(EventPageProperties.emailCodeInputPageName, EventPageProperties.emailCodeInputPageId))
        // Null role fields are passed through as null values in the page-visit JSON.
        goUploadPageVisit("", EventPageProperties.emailCodeInputPageName, EventPageProperties.emailCodeInputPageId, ConversionEntityUtils.buildJsonString(
            "serverID" to mServerID,
            "zoneID" to mRoleInfo?.zone,
            "roleID" to mRoleInfo?.role_id,
        ))
        mDatabind.titleBar.tvTitleName.text = getFragmentString(R.string.email_verify_code_bind)
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mRoleInfo?.let {
            loadImage(it.avatar, mDatabind.sivAvatar)
            mDatabind.tvNickname.text = it.role_name
            mDatabind.tvGameServerInfo.text = it.zone_name + " " + it.world_name
        }
        startTimer()
        // Delayed by 100 ms rather than run at once, so focus and the soft keyboard are requested
        // after this setup pass has finished.
        mDatabind.cetCode.postDelayed({
            mDatabind.cetCode.requestFocus()
            val imm = mDatabind.cetCode.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mDatabind.cetCode, 0)
        },100)
        // Any index other than 4 resets the code box to its normal background and hides the error
        // text, so editing after a rejected code clears the error state.
        mDatabind.cetCode.setOnTextChangeListener { content, index ->
            // the whole code has been entered
            if (index == 4) {
                mRoleInfo?.let {
                    mViewModel.emailBindGameAccount(it.zone, it.role_id, mServerID, content.toString())
                }
            } else {
                mDatabind.cetCode.setBackground(R.drawable.rect_c12_f3f5f8)
                mDatabind.tvEmailCodeStatus.gone()
            }
        }
    }

    /**
     * Cancels any running timer first, so a resend during a countdown never leaves two timers
     * updating the same label.
     */
    fun startTimer() {
        countdownTimer?.cancel()
        countdownTimer = null
        countdownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds come from integer division, e.g. 42,500 ms left shows 42s; the label
                // stays unclickable until onFinish.
                mDatabind.tvRetrieveCodeCountTime.text =
                    "重新获取验证码（${millisUntilFinished / 1000}s）"
                mDatabind.tvRetrieveCodeCountTime.isClickable = false
                mDatabind.tvRetrieveCodeCountTime.setBackgroundResource(R.drawable.capsule_66e8dd)
            }

            // Makes the label clickable again and switches to the main capsule background, which
            // allows another resend.
            override fun onFinish() {
                mDatabind.tvRetrieveCodeCountTime.text = "重新获取验证码"
                mDatabind.tvRetrieveCodeCountTime.isClickable = true
                mDatabind.tvRetrieveCodeCountTime.setBackgroundResource(R.drawable.capsule_main)
            }
        }.start()
    }

    override fun createObserver() {
        // Only a successful resend restarts the countdown; a failed send leaves the label as it
        // is.
        mViewModel.sendGameEmailResult.observe(this) {
            parseState(it, {
                startTimer()
            })
        }
        mViewModel.emailBindGameAccountResult.observe(this) { result ->
            parseState(result, {
                ZHToastUtils.showLongResId(R.string.binding_success)
                popBackFragment()
                // Broadcasts the bind success flag and a BindGameResultBean carrying the server ID
                // to listeners elsewhere.
                LiveEventBus.get<Boolean>("BUS_BIND_NEW_ROLE_SUCCESS").post(true)
                LiveEventBus.get<BindGameResultBean>("BUS_MQTT_BIND_GAME").post(BindGameResultBean(mServerID))
            }, { error ->
                if (error.errCode == 429 && error.errorReason == "EMAIL_CODE_ERROR") {
                    mDatabind.cetCode.setBackground(R.drawable.rect_code_error)
                    mDatabind.tvEmailCodeStatus.text = error.errorMsg
                    mDatabind.tvEmailCodeStatus.visible()
                } else {
                    ZHToastUtils.showLongFormat(error.errorMsg)
                }
            })
        }
    }

    override fun setClickListener() {
        mDatabind.tvRetrieveCodeCountTime.setOnClickListener {
            mRoleInfo?.let {
                mViewModel.sendGameEmail(mServerID, it.zone, it.role_id, it.world_id)

                ThinkingDataUtils.trackPageClick(
                    "",
                    EventPageProperties.emailCodeInputPageId,
                    EventPageProperties.emailCodeInputPageName,
                    EventContentProperties.eventLabel739,
                    EventContentProperties.eventId739,
                    null,
                    null,
                    null,
                    ConversionEntityUtils.buildJsonString("serverID" to mServerID,
                        "zoneID" to mRoleInfo?.zone,
                        "roleID" to (mRoleInfo?.role_id ?: ""))
                )
            }
        }
    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.bg_secondary, R.color.bg_secondary)
    }

    override fun onDestroy() {
        // Stops the timer so onTick and onFinish no longer run after the fragment is destroyed.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroy()
    }

    companion object {
        /**
         * KEY_SERVER_ID and KEY_ROLE_INFO must match the keys read in initView.
         */
        fun openEmailBindSecond(activity: Activity?, serverId: String?, roleInfo: EmailBindRoleInfo?, previousPageData: String?) {
            navigate2(activity, R.id.action_to_emailBindSecondFragment, bundleOf(
                "KEY_SERVER_ID" to serverId,
                "KEY_ROLE_INFO" to roleInfo,
                "KEY_PREVIOUS_PAGE_DATA" to previousPageData
            ))
        }
    }
}
