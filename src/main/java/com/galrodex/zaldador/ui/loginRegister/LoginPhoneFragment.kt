/*
 * Drives the phone-number step of login. The user types a number, and once it has at least 11
 * characters after getPhoneFilterBlank, tapping the get-code button calls getLoginCode. The view
 * model's getCodeResult LiveData brings the outcome back to initObserver. On success it passes the
 * number and this page's report data to the code-entry destination; on failure it shows the server
 * message. As a TextWatcher on the phone field, the fragment restyles the button and toggles the
 * clear icon on every edit, and each branch reports page visits, clicks and numbered button events
 * to ThinkingDataUtils.
 */
package com.galrodex.zaldador.ui.loginRegister

import com.galrodex.zaldador.ext.setDefaultStatusBar
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentLoginPhoneBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.viewmodel.LoginViewModel

class LoginPhoneFragment : LoginBaseFragment<LoginViewModel, FragmentLoginPhoneBinding>(),
    TextWatcher {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.tvRecommendGamePhoneRegister.text =
            Html.fromHtml(getFragmentString(R.string.recommend_game_phone_register))
        // Registered before the cached number is filled in below, so that setText also runs
        // afterTextChanged and the button and clear icon match the prefilled text.
        mDatabind.etPhone.addTextChangedListener(this)
        initObserver()
        mDatabind.tvBack.setOnClickListener {
            // Button event 1 marks leaving by the back control and is sent with whatever number
            // has been typed so far.
            ThinkingDataUtils.trackButtonNumber(
                1, mDatabind.etPhone.getPhoneFilterBlank()
            )
            requireActivity().finish()
        }
        mDatabind.txtGetCode.setOnClickListener {
            val phone = mDatabind.etPhone.getPhoneFilterBlank()
            // Uses the same 11-character threshold as afterTextChanged, so the button only looks
            // active when this branch would send the request. A 10-digit entry, for example, gets
            // event 3 and a toast but no request.
            if (phone.length < 11) {
                //手机号位数不足
                ThinkingDataUtils.trackButtonNumber(
                    3,
                    phone
                )
                ToastUtils.showShort(getFragmentString(R.string.please_input_phone))
            } else {
                // The result arrives later through getCodeResult and is handled in initObserver,
                // not here.
                getLoginCode(phone)
            }
        }
        mDatabind.ivClearPhone.setOnClickListener {
            mDatabind.etPhone.setText("")
        }
        mDatabind.tvAccountLogin.setOnClickListener {
            // activity is null once the fragment is detached, and in that case the click does
            // nothing.
            activity?.let {
                ThinkingDataUtils.trackPageClick(
                    pageName = EventPageProperties.phoneInputPageName,
                    pageId = EventPageProperties.phoneInputPageId,
                    contentName = EventContentProperties.eventLabel163,
                    contentType = EventContentProperties.eventId163,
                    visibilityInfo = null
                )
                AccountPasswordActivity.start(it)
                requireActivity().finish()
            }
        }
        // When a phone number was cached for an account change, it is prefilled and the
        // change-account sign is set to true.
        val phone = CacheUtil.getLoginedChangeAccountPhone()
        if (!TextUtils.isEmpty(phone)) {
            mDatabind.etPhone.setText(phone)
            CacheUtil.setLoginedChangeAccountSign(true)
        }

        //数据上报
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.phoneInputPageId,
            EventPageProperties.phoneInputPageName
        )
        // The visit names the login-method page as the previous page. curPageReportData, built
        // just above, describes this page instead and is passed on as the previous page when
        // navigating to the code screen.
        ThinkingDataUtils.trackPageVisit(
            "",
            EventPageProperties.phoneInputPageName,
            EventPageProperties.phoneInputPageId,
            EventResultProperties.successValue,
            ConversionEntityUtils.buildPreviousPageJson(
                EventPageProperties.loginMethodPageId,
                EventPageProperties.loginMethodPageName
            )
        )
    }

    override fun layoutId(): Int {
        return R.layout.fragment_login_phone
    }



    private fun initObserver() {
        mViewModel.apply {
            // Observed with viewLifecycleOwner so delivery stops when the view is destroyed; null
            // values are skipped by the let below.
            getCodeResult.observe(viewLifecycleOwner) {
                it?.let { state ->
                    parseState(
                        state,
                        {
                            ThinkingDataUtils.trackButtonNumber(
                                2,
                                mDatabind.etPhone.getPhoneFilterBlank()
                            )
                            // Clearing the value before navigating stops a LiveData re-delivery
                            // from navigating a second time, such as when this view is recreated
                            // on returning from the code screen. The null that follows is ignored
                            // by the let above.
                            getCodeResult.value = null
                            val bundle = Bundle()
                            // The number is read again from the field when the result arrives, not
                            // taken from the request that was sent.
                            bundle.putString("KEY_PHONE_NUMBER",mDatabind.etPhone.getPhoneFilterBlank())
                            bundle.putString("KEY_PREVIOUS_PAGE_DATA", curPageReportData)
                            findNavController().navigate(
                                R.id.navigation_phone_code, bundle)

                            //数据上报
                            ThinkingDataUtils.trackPageClick(
                                pageName = EventPageProperties.phoneInputPageName,
                                pageId = EventPageProperties.phoneInputPageId,
                                contentName = EventContentProperties.eventLabel114,
                                contentType = EventContentProperties.eventId114,
                                result = EventResultProperties.successValue,
                                visibilityInfo = ConversionEntityUtils.buildUploadResultJson("0")
                            )
                        },
                        {
                            // A failed request reuses event 3, the same code as a too-short
                            // number, and the click report carries the server's error code as its
                            // result detail.
                            ThinkingDataUtils.trackButtonNumber(
                                3,
                                mDatabind.etPhone.getPhoneFilterBlank()
                            )
                            ToastUtils.showShort(it.errorMsg)
                            //数据上报
                            ThinkingDataUtils.trackPageClick(
                                pageName = EventPageProperties.phoneInputPageName,
                                pageId = EventPageProperties.phoneInputPageId,
                                contentName = EventContentProperties.eventLabel114,
                                contentType = EventContentProperties.eventId114,
                                result = EventResultProperties.failValue,
                                visibilityInfo = ConversionEntityUtils.buildUploadResultJson(it.errCode.toString())
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Only afterTextChanged is needed, so the other two TextWatcher callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val txtGetCode = mDatabind.txtGetCode
        // Below 11 filtered characters the button is greyed out; at 11 or more it takes the main
        // colour with white text.
        if (mDatabind.etPhone.getPhoneFilterBlank().length < 11) {
            txtGetCode.setBackgroundResource(R.drawable.capsule_e7e8ec)
            txtGetCode.setTextColor(getFragmentColor(R.color.txt_secondary))
        } else {
            txtGetCode.setBackgroundResource(R.drawable.capsule_main)
            txtGetCode.setTextColor(getFragmentColor(R.color.white))
        }
        // The clear icon is shown only while the filtered number has non-blank content.
        if (mDatabind.etPhone.getPhoneFilterBlank().isBlank()) {
            //未输入手机号
            mDatabind.ivClearPhone.gone()
        } else {
            //输入了手机号
            mDatabind.ivClearPhone.visible()
        }
    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }
}
