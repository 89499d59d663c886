/*
 * Shows a settings screen with one switch that controls whether the user's VIP level is hidden. On
 * start it asks the view model for the user config and reports a page visit. When the config
 * arrives, the switch is set without firing its listener. Toggling the switch sends a hide request
 * and disables the switch until the matching result comes back. It also records a click event. On
 * error the switch is flipped back, and every result re-enables it and clears the pending flag.
 */
package com.galrodex.zaldador.ui.mine.setting

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentPersonalInfoManageBinding
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils

class PersonalInfoManageFragment : BaseFragment<SettingViewModel, FragmentPersonalInfoManageBinding>() {

    /**
     * Set while a hide request is in flight; the change listener ignores toggles until the
     * hideVipLevelResult observer clears it.
     */
    private var mIsVipLevelSwitching = false

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.tvTitleName.setText(R.string.personal_info_manage)
        // The reply is handled by the getUserConfigResult observer in createObserver.
        mViewModel.getUserConfig()
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.personalInfoManagePageName,
                EventPageProperties.personalInfoManagePageId
            )
        )
        goUploadPageVisit(
            "",
            EventPageProperties.personalInfoManagePageName,
            EventPageProperties.personalInfoManagePageId
        )
    }

    override fun layoutId(): Int {
        return R.layout.fragment_personal_info_manage
    }

    override fun setClickListener() {
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        // Checked means the level is shown, so the request gets the inverse: switching on sends
        // hide=false.
        mDatabind.sbShowVipLevel.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (mIsVipLevelSwitching) {
                return@setOnCheckedChangeListener
            }

            mIsVipLevelSwitching = true

            // 禁用 Switch 组件
            mDatabind.sbShowVipLevel.isEnabled = false

            // 执行操作
            mViewModel.hideVipLevel(!isChecked)

            // 会员等级开关事件上报
            ThinkingDataUtils.trackPageClick(
                pageId = EventPageProperties.personalInfoManagePageId,
                pageName = EventPageProperties.personalInfoManagePageName,
                contentName = EventContentProperties.eventLabel747,
                contentType = EventContentProperties.eventId747,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "type" to if (isChecked) {
                        // 开启会员等级
                        1
                    } else {
                        // 关闭会员等级
                        0
                    }
                )
            )
        }
    }

    override fun createObserver() {
        mViewModel.getUserConfigResult.observe(this) { resultState ->
            parseState(resultState, onSuccess = {
                mDatabind.sbShowVipLevel.setCheckedImmediatelyNoEvent(it.hide_vip_member_level != true)
            })
        }

        // By the time an error arrives the switch already shows the user's new choice, so
        // inverting isChecked restores the previous state.
        mViewModel.hideVipLevelResult.observe(this) { resultState ->
            parseState(resultState, onSuccess = {}, onError = {
                ZHToastUtils.showLongFormat(it.errorMsg)
                // 发生错误，恢复为初始状态
                mDatabind.sbShowVipLevel.setCheckedImmediatelyNoEvent(!mDatabind.sbShowVipLevel.isChecked)
            })
            // 操作完成，恢复组件为可点击状态
            mIsVipLevelSwitching = false
            mDatabind.sbShowVipLevel.isEnabled = true
        }
    }

}
