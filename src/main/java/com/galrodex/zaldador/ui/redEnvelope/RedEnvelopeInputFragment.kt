/*
 * Collects a red envelope's count, per-envelope coin amount and voice text for a group, keeps them
 * within limits and sends them through RedEnvelopeViewModel. initView reads the group id, wires
 * input filters, text watchers and the recommend list, then requests envelope info. The loaded
 * bean supplies the member count and coin balance used as bounds, and pre-fills the voice text.
 * Every edit of the three fields reruns setSendBtnView, which shows count × amount and toggles the
 * send button. The send click checks the total against the balance and then either offers a
 * recharge or asks for confirmation; coming back from a recharge refreshes the balance in
 * onResume.
 */
package com.galrodex.zaldador.ui.redEnvelope

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentRedEnvelopeInputBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.mine.account.AccountViewModel
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.GoldRechargePageBean
import com.galrodex.model.bean.RedEnvelopeBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class RedEnvelopeInputFragment :
    BaseFragment<RedEnvelopeViewModel, FragmentRedEnvelopeInputBinding>() {
    /**
     * Filled from the KEY_GROUP_ID argument in initView; when it is null, getRobotStoreList sends
     * no request.
     */
    private var imGroupId: String? = ""
    /**
     * Upper bound for the envelope count, taken from the loaded bean; it stays 0 until updateView
     * runs, so any count above 0 typed before that is reset to "0".
     */
    private var groupMemTotal: Int = 0
    /**
     * Cap for a single envelope's amount; textAmountWatcher resets larger values to it, and the
     * shown code never changes it.
     */
    private var singleTotal: Int = 10000
    /**
     * Coin balance the send click compares the total against; set by updateView and by the
     * recharge-page result.
     */
    private var accountTotal: Int = 0
    /**
     * Set when the user chooses to recharge; onResume consumes it once to reload the balance.
     */
    private var isGoCharge = false
    /**
     * Scoped to this fragment, so its LiveData lives as long as the fragment.
     */
    private val mAccountViewModel: AccountViewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    private val mRedEnvelopeInputRecommendAdapter by lazy {
        RedEnvelopeInputRecommendAdapter()
    }

    /**
     * Bound to the layout in initView; it has no members.
     */
    inner class ClickHandler {

    }

    companion object{
        /**
         * Does nothing when the id is null; otherwise it passes the id under the same key that
         * initView reads back.
         */
        fun navigateTo(activity: Activity, imGroupId: String?){
            if (imGroupId == null) return
            navigate2(activity, R.id.action_global_to_redEnvelopeInputFragment, bundleOf("KEY_GROUP_ID" to imGroupId))
        }
    }
    /**
     * Reached from the send click when the total exceeds the balance and from a COIN_NOT_ENOUGH
     * send error. The right button sets isGoCharge before navigating, so the balance is reloaded
     * in onResume when the user returns.
     */
    fun goCharge(){
        val dlg = CommonButtonDlg()
        dlg.setTitle(getFragmentString(this, R.string.txt_account_is_not_full))
        dlg.setLeftBtnTxt(getFragmentString(this, R.string.app_cancel))
        dlg.setRightBtnTxt(getFragmentString(this, R.string.txt_go_recharge))
        dlg.setLeftCallBack {
            dlg.dismiss()
        }
        dlg.setRightCallBack {
            isGoCharge = true
            //跳转到充值界面
            navigate2(
                requireActivity(),
                R.id.action_red_envelope_to_my_account,
                bundleOf("KEY_PREVIOUS_PAGE_DATA" to getCurPageReportData())
            )
            dlg.dismiss()
        }
        dlg.show(childFragmentManager, "goChargeDialog")
    }
    /**
     * Examples: "007" becomes "7", "000" becomes "0", "100" stays the same, and "" is returned as
     * is.
     */
    private fun removeLeadingZeros(str: String): String {
        if (str.isEmpty()) return str
        // 从前往后找到第一个非零字符的位置
        val pos = str.indexOfFirst { it != '0' }
        return if (pos == -1) "0" else str.substring(pos)
    }
    @SuppressLint("SetTextI18n")
    private fun setSendBtnView(){
        // 去除首尾空格，为空时按0处理
        val envelopeNum = mDatabind.etEnvelopeNum.text?.trim().toString()
        // An empty field counts as "0", so an empty field also keeps the button disabled.
        val numStr = if (envelopeNum.isEmpty()) "0" else envelopeNum

        val envelopeAmount = mDatabind.etEnvelopeAmount.text?.trim().toString()
        val amountStr = if (envelopeAmount.isEmpty()) "0" else envelopeAmount

        val voiceText = mDatabind.etVoiceText.text?.trim()?.toString() ?: ""

        // 计算总金额
        val totalAmount = (numStr.toLongOrNull() ?: 0L) * (amountStr.toLongOrNull() ?: 0L)

        // 更新显示
        mDatabind. tvSendRedEnvelope.text = totalAmount.toString()
        // Enabled only when count and amount are non-zero and the voice text is non-blank; the
        // input filters strip leading zeros, so "00" is seen here as "0".
        mDatabind. tvSendRedEnvelope.isEnabled =
            !numStr.isNullOrEmpty() && numStr != "0" &&
                    !amountStr.isNullOrEmpty() && amountStr != "0" &&
                    voiceText.isNotEmpty()
    }
    private fun setVoiceText(txt:String){
        mDatabind.etVoiceText.setText(txt)
    }
    override fun createObserver() {
        // On success a non-null bean sets the bounds and pre-fills the view; errors only show a
        // toast.
        mViewModel.mRedEnvelopeInfo.observe(this){
            parseState(it, {
                it?.let { bean -> updateView(bean) }
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
        // A successful send leaves the page. A 429 error with reason COIN_NOT_ENOUGH opens the
        // recharge dialog, and every other error shows its message.
        mViewModel.mSendRedEnvelope.observe(this){
            parseState(it, {
                popBackFragment()
            }, { error ->
                if(error.errCode == 429){
                    if(error.errorReason == "COIN_NOT_ENOUGH"){
                        //金币不足
                        goCharge()
                    }else{
                        ToastUtils.showShort(error.errorMsg)
                    }
                }else{
                    ToastUtils.showShort(error.errorMsg)
                }
            })
        }
        // Only runs after onResume calls goldRechargePage; a null gold_coin counts as 0.
        mAccountViewModel.goldRechargePageResult.observe(this) {
            parseState(it, { data: GoldRechargePageBean ->
                accountTotal = (data.gold_coin ?: "0").toInt()
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
            })
        }
    }
    fun  getRobotStoreList(){
        imGroupId?.let {
            mViewModel.getRedEnvelopeInfo(it)
        }
    }
    /**
     * Tapping a tip copies its text into the voice field, which fires textVoiceWatcher, and marks
     * it as selected. The Flexbox manager wraps the tips into rows, and vertical scrolling is
     * turned off.
     */
    fun initAdapter(){
        mRedEnvelopeInputRecommendAdapter.setOnItemClickListener { adapter, view, position ->
            val txt = adapter.data.getOrNull(position) as? String
            txt?.let {
                setVoiceText(it)
                mRedEnvelopeInputRecommendAdapter.selectItem = it
            }
        }
        mDatabind.rvRecommendTips.adapter = mRedEnvelopeInputRecommendAdapter
        context?.let {
            mDatabind.rvRecommendTips.layoutManager =
                object : FlexboxLayoutManager(it, FlexDirection.ROW, FlexWrap.WRAP) {
                    override fun canScrollVertically(): Boolean = false
                }
        }
    }
    @SuppressLint("SetTextI18n")
    fun initAllView(){
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleLayout.tvTitleName.setText(R.string.send_voice_red_envelope)

        // 创建文本变化监听器
        val textNumWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                setSendBtnView()
                val str = s.toString()
                if(!TextUtils.isEmpty(str)){
                    // Digits too long for Int give null and count as Int.MAX_VALUE, so they are
                    // always over the limit. Example: with 50 members, typing "60" shows a toast,
                    // and then "50" is set.
                    if((str.toIntOrNull() ?: Int.MAX_VALUE) > groupMemTotal){
                        ZHToastUtils.showLongFormat(getFragmentString(this@RedEnvelopeInputFragment, R.string.txt_full_of_group_max))
                        // The reset runs after this callback returns. Setting the text fires this
                        // watcher again, but "50" is not above 50, so it does not loop.
                        mDatabind.etEnvelopeNum.post {
                            val maxNum = groupMemTotal.toString()
                            mDatabind.etEnvelopeNum.setText(maxNum)
                            mDatabind.etEnvelopeNum.setSelection(maxNum.length)
                        }
                    }
                }
            }
        }
        val textAmountWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                println("textAmountWatcher  s = ${s} start = ${start} before = ${before} count = ${count}")
            }
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                setSendBtnView()
                val str = s.toString()
                if(!TextUtils.isEmpty(str)){
                    // Same scheme as the count, with singleTotal as the cap: "12000" is reset to
                    // "10000".
                    if((str.toIntOrNull() ?: Int.MAX_VALUE) > singleTotal){
                        ZHToastUtils.showLongFormat(getFragmentStringFormatted(R.string.txt_full_of_single_max, singleTotal))
                        mDatabind.etEnvelopeAmount.post {
                            val maxAmount = singleTotal.toString()
                            mDatabind.etEnvelopeAmount.setText(maxAmount)
                            mDatabind.etEnvelopeAmount.setSelection(maxAmount.length)
                        }
                    }
                }
            }
        }
        val textVoiceWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                setSendBtnView()
            }
        }

        // 只允许输入数字，并去除前导零
        mDatabind.etEnvelopeNum.setFilters(arrayOf<InputFilter>(
            object : InputFilter {
                @SuppressLint("SetTextI18n")
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // A deletion gives an empty input, which passes the digit check, so deletions
                    // are still trimmed of leading zeros.
                    val input = source.subSequence(start, end).toString();
                    val current = dest.toString()

                    // 检查输入是否为数字
                    if (!input.all { it.isDigit() }) {
                        return ""
                    }

                    // 构建新字符串
                    val newString = StringBuilder(current)
                        .replace(dstart, dend, input)
                        .toString()

                    // 移除前导零
                    val trimmed = removeLeadingZeros(newString)

                    // 如果没有变化，允许输入
                    if (newString == trimmed) return null

                    // 计算新的光标位置
                    val lengthDiff = trimmed.length - newString.length
                    // Example: dest "0", typing "5" at 1 gives "05", which is trimmed to "5", so
                    // newPos = 1 + 1 − 1 = 1. Deleting "1" from "100" gives "00", which is trimmed
                    // to "0", so newPos = 0 + 0 − 1 = −1, and coerceIn turns that into 0.
                    val newPos = dstart + input.length + lengthDiff

                    // 直接更新EditText文本
                    mDatabind.etEnvelopeNum.apply {
                        // setText runs the filters and watchers again, but the trimmed text has no
                        // leading zeros, so this filter passes it through unchanged.
                        setText(trimmed) // 设置处理后的文本
                        // 精确设置光标位置
                        setSelection(newPos.coerceIn(0, trimmed.length))
                    }

                    // 返回空字符串阻止原始输入
                    return ""
                }
            }
        ))
        // Same digit-only and leading-zero rules as the count field, applied to the amount field.
        mDatabind.etEnvelopeAmount.setFilters(arrayOf<InputFilter>(
            object : InputFilter {
                @SuppressLint("SetTextI18n")
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    val input = source.subSequence(start, end).toString();
                    val current = dest.toString()

                    // 检查输入是否为数字
                    if (!input.all { it.isDigit() }) return ""

                    val newString = StringBuilder(current)
                        .replace(dstart, dend, input)
                        .toString()

                    val trimmed = removeLeadingZeros(newString)

                    // 如果字符串没有变化
                    if (newString == trimmed) return null

                    // 计算准确的新光标位置
                    val lengthDiff = trimmed.length - newString.length
                    // Same cursor arithmetic as the count filter: the cursor stays after the
                    // inserted text, shifted back by the zeros removed.
                    val newPos = dstart + input.length + lengthDiff

                    // 更新文本和光标
                    mDatabind.etEnvelopeAmount.apply {
                        setText(trimmed)
                        setSelection(newPos.coerceIn(0, trimmed.length))
                    }

                    // 返回空字符串阻止原始处理
                    return ""
                }
            }
        ))

        // 添加文本变化监听器
        mDatabind.etEnvelopeNum.addTextChangedListener(textNumWatcher)
        mDatabind.etEnvelopeAmount.addTextChangedListener(textAmountWatcher)
        mDatabind.etVoiceText.addTextChangedListener(textVoiceWatcher)
        // The send button is only enabled by setSendBtnView, so here count and amount are normally
        // non-zero and the voice text is non-blank.
        mDatabind.tvSendRedEnvelope.setOnClickListener {
            // 获取输入值（去除首尾空格）
            val envelopeNum = mDatabind.etEnvelopeNum.text?.trim().toString()
            val numStr = if (envelopeNum.isEmpty()) "0" else envelopeNum

            val singleAmount = mDatabind.etEnvelopeAmount.text?.trim().toString()
            val amountStr = if (singleAmount.isEmpty()) "0" else singleAmount

            val voiceText = mDatabind.etVoiceText.text?.trim()?.toString() ?: ""

            // 计算总金额
            val totalAmount = (numStr.toInt() * amountStr.toInt()).toString()

            // Example: 3 × 200 = 600 against a balance of 500 goes to goCharge, and no send dialog
            // is shown.
            if(totalAmount.toInt() > accountTotal){
                goCharge()
                return@setOnClickListener
            }

            //首先弹框确定发送
            val dlg = CommonButtonDlg()
            dlg.setTitle("发红包将消耗 $totalAmount 金币，确认发送吗？")
            dlg.setLeftBtnTxt(getFragmentString(this, R.string.app_cancel))
            dlg.setRightBtnTxt(getFragmentString(this, R.string.app_sure))
            dlg.setLeftCallBack {
                dlg.dismiss()
            }
            dlg.setRightCallBack {
                //确认发送
                mViewModel.sendRedEnvelope(imGroupId, numStr.toInt(), amountStr.toInt(), voiceText)
                dlg.dismiss()
            }
            dlg.show(childFragmentManager, "goSendDialog")
        }
    }
    /**
     * Filters and watchers are installed before the info request, so the bounds and voice text
     * that updateView sets later pass through them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(ClickHandler())
        imGroupId = arguments?.getString("KEY_GROUP_ID")
        initAllView()
        initAdapter()
        getRobotStoreList()
    }
    override fun layoutId() = R.layout.fragment_red_envelope_input
    /**
     * Reloads the balance only once after a recharge trip, and not on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (isGoCharge) {
            mAccountViewModel.goldRechargePage()
            isGoCharge = false
        }
    }
    @SuppressLint("SetTextI18n")
    fun updateView(bean: RedEnvelopeBean){
        accountTotal = bean.gold_coin_balance
        groupMemTotal = bean.group_member_count
        mDatabind.tvSubGroupMemberNum.text = getFragmentStringFormatted(R.string.txt_group_member_total,  bean.group_member_count)
        bean.copy_write?.let {
            if(it.isNotEmpty()){
                setVoiceText(it[0] ?: "")
                val maxSize = 3
                // subList is a view of the bean's list, not a copy.
                val list = if (it.size > maxSize) {
                    it.subList(0, maxSize)
                } else {
                    it
                }
                mRedEnvelopeInputRecommendAdapter.setList(list)
            }
        }
    }
}
