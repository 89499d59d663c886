/*
 * Shows a bottom sheet with three wheels for days, hours and minutes, then turns the chosen values
 * into a total duration in seconds and a text label. The binding is created in getViewDataBinding,
 * and initView then fills the wheels, sets their look and wires the buttons. Confirming passes the
 * label and seconds to onSureClick and closes the sheet.
 */
package com.galrodex.zaldador.ui.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.contrarywind.view.WheelView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentSilenceTimeBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ui.user.adapter.ArrayWheelAdapter

class SilenceTimeDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Gets the label and the total seconds; if null, confirming only dismisses.
     */
    var onSureClick: ((timeStr: String, time: Long) -> Unit)? = null
    /**
     * Set in getViewDataBinding; initView reads it, so it must be assigned first.
     */
    private lateinit var mBinding: FragmentSilenceTimeBinding

    private fun settingWheelView(wheelDay: WheelView) {
        wheelDay.run {
            // 去除间隔分割线
            setDividerColor(getFragmentColor(this@SilenceTimeDialogFragment, R.color.transparent))
            setTextSize(20f)
            // 外层文本颜色
            setTextColorOut(
                getFragmentColor(this@SilenceTimeDialogFragment, R.color.txt_secondary)
            )
            // 中心文本颜色
            setTextColorCenter(
                getFragmentColor(this@SilenceTimeDialogFragment, R.color.txt_main)
            )
        }
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentSilenceTimeBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each list holds the value i at index i, so a wheel's currentItem equals its number: days
        // 0–29, hours 0–23, minutes 0–59.
        val dayArr = arrayListOf<Int>()
        val hourArr = arrayListOf<Int>()
        val minArr = arrayListOf<Int>()
        for (i in 0 until 60) {
            if (i < 30) dayArr.add(i)
            if (i < 24) hourArr.add(i)
            minArr.add(i)
        }
        settingWheelView(mBinding.wheelDay)
        settingWheelView(mBinding.wheelHour)
        settingWheelView(mBinding.wheelMin)
        mBinding.wheelDay.adapter =
            ArrayWheelAdapter(dayArr, getFragmentString(this, R.string.day))
        mBinding.wheelHour.adapter =
            ArrayWheelAdapter(hourArr, getFragmentString(this, R.string.hour))
        mBinding.wheelMin.adapter =
            ArrayWheelAdapter(minArr, getFragmentString(this, R.string.minute))
        mBinding.wheelDay.currentItem = 0
        mBinding.wheelHour.currentItem = 0
        // Index 1 preselects one minute, so confirming without scrolling yields 60 seconds.
        mBinding.wheelMin.currentItem = 1
        mBinding.txtSure.setOnClickListener {
            val day = dayArr[mBinding.wheelDay.currentItem]
            val hour = hourArr[mBinding.wheelHour.currentItem]
            val min = minArr[mBinding.wheelMin.currentItem]
            // 总时长，单位秒
            val time =
                day.toLong().times(24).times(60).times(60) + hour.times(60).times(60) + min.times(60)
            // Zero parts are left out, so that example gives "1天2小时5分钟"; if all three are zero the
            // label is empty and time is 0.
            val sb = StringBuilder()
            if (day > 0)
                sb.append("${day}天")
            if (hour > 0)
                sb.append("${hour}小时")
            if (min > 0)
                sb.append("${min}分钟")
            onSureClick?.invoke(sb.toString(), time)
            dismiss()
        }
        mBinding.ivClose.setOnClickListener { dismiss() }
    }
}
