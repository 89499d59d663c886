/*
 * Builds a form with a title, two to ten option rows, a multi-select switch and a deadline, then
 * submits it through the view model and closes the screen once creation succeeds. initView reads
 * both group ids from the launch intent, fills the container up to the minimum row count and shows
 * a default deadline. The title watcher, each row's listener and the time picker all call
 * refreshUIEnable, which enables the complete button only when the title, the deadline and every
 * row are non-blank. On tap, the trimmed options are checked for duplicates before anything is
 * sent.
 */
package com.galrodex.zaldador.ui.message.collect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.children
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityCreateCollectOptionBinding
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ui.message.CollectOptionViewModel
import com.galrodex.zaldador.widget.AndroidBug5497Workaround
import com.galrodex.zaldador.widget.CreateCollectOptionItem
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Calendar

class CreateCollectOptionActivity :
    BaseActivity<CollectOptionViewModel, ActivityCreateCollectOptionBinding>() {
    private var mEnableMulti = false
    /**
     * Deadline in whole seconds since the epoch (milliseconds divided by 1000), later sent as a
     * string.
     */
    private var mEndTime: Long? = null
    private var mImGroupId: String? = null
    private var mSmallGroupId: String? = null
    private var mTimePickerView: TimePickerView? = null
    /**
     * Starts true to match the empty title field, so the watcher reacts only when the title
     * switches between blank and non-blank.
     */
    private var titleEmpty: Boolean = true
    /**
     * Only the success branch is handled here: it shows a toast and closes the screen.
     */
    override fun createObserver() {
        mViewModel.createCollectOptionResult.observe(this) {
            parseState(it, {
                ZHToastUtils.showLongResId(R.string.create_success)
                finish()
            })
        }
    }

    override fun initTitleBar() {
        mDatabind.titleBar.apply {
            rlTitleBar.setBackgroundResource(R.color.white)
            ivTitleBack.setOnClickListener {
                finish()
            }
            tvTitleName.text = getString(R.string.create_new_collect_option)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing extras become empty strings, so both ids are non-null from here on.
        mImGroupId = intent.getStringExtra(KEY_GROUP_ID) ?: ""
        mSmallGroupId = intent.getStringExtra(KEY_MYS_GROUP_ID) ?: ""
        resetStatusBar()
        initTitleBar()
        setMultiEnable(false)
        // Adds rows until the minimum of 2. Each added row takes focus, but the title field
        // requests focus afterwards and ends up focused.
        while (mDatabind.llOptionContainer.childCount < minOptionCount) {
            addOption()
        }
        mDatabind.etTitle.requestFocus()
        mDatabind.etTitle.addTextChangedListener(titleTextWatcher)
        resources.getFont(R.font.alibabapuhuiti_medium)?.let {
            mDatabind.etTitle.typeface = it
        }
        // The default deadline is tomorrow at 23:30. For example, opening the screen at 14:05 on
        // the 3rd shows the 4th at 23:30.
        mDatabind.tvDeadlineTime.text =
            SimpleDateFormat("yyyy.MM.dd HH:mm").format(getInitCalendar().time)
        mEndTime = getInitCalendar().time.time / 1000
        setClickListener()
        AndroidBug5497Workaround.assistActivity(this)
    }

    override fun layoutId(): Int {
        return R.layout.activity_create_collect_option
    }

    private val titleTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Keeps the previous state so that typing more characters into a non-empty title does
            // not refresh the button again.
            val isEmpty = titleEmpty
            if (s.isNullOrBlank()) {
                if (!isEmpty) {
                    titleEmpty = true
                    refreshUIEnable()
                }
            } else {
                if (isEmpty) {
                    titleEmpty = false
                    refreshUIEnable()
                }
            }
        }
    }

    //最少选项设定
    private val minOptionCount = 2

    //最多选项设定
    private val maxOptionCount = 10

    private fun addOption() {
        val item = CreateCollectOptionItem(this)
        item.setCreateOptionListener(object : CreateCollectOptionItem.CreateOptionListener {
            override fun onOptionDelete(item: CreateCollectOptionItem) {
                // A delete is refused with a toast while only the minimum number of rows remains.
                // Otherwise the row is removed only if it is still in the container.
                if (mDatabind.llOptionContainer.childCount <= minOptionCount) {
                    ZHToastUtils.showLongResId(R.string.option_at_least_tips)
                } else if (mDatabind.llOptionContainer.let { it.indexOfChild(item) } != -1) {
                    mDatabind.llOptionContainer.removeView(item)
                    refreshUIEnable()
                }
            }

            // Any row becoming empty or filled re-evaluates whether the complete button is
            // enabled.
            override fun onEmptyChanged(isEmpty: Boolean) {
                refreshUIEnable()
            }
        })
        mDatabind.llOptionContainer.addView(item)
        item.focusEdit()
    }

    /**
     * Returns every position of each value that occurs more than once, in ascending order. For
     * example, ["a","b","a","c","b"] groups as a:2, b:2, c:1 and keeps a and b. Their positions
     * [0,2] and [1,4] are merged and sorted to [0,1,2,4].
     */
    private fun findDuplicateIndices(list: List<String>): List<Int> {
        // 返回重复值对应的所有索引，按索引升序排列

        return list.groupBy { it }
            .mapValues { it.value.size }
            .filter { list.distinct().contains(it.key) && it.value > 1 } // 筛选出重复元素
            .keys // 获取重复元素
            .flatMap { element -> // 找出每个重复元素的所有索引
                list.withIndex().filter { it.value == element }.map { it.index }
            }.sorted()
    }

    /**
     * Turns 0-based positions into a comma-joined 1-based string, so [0,1,2,4] becomes "1,2,3,5".
     * An empty list gives an empty string.
     */
    private fun getDuplicateIndicesString(list: List<Int>): String {
        var str = ""
        if (list.isNotEmpty()) {
            for (i in list) {
                val index = i + 1
                str += if (str.isEmpty()) {
                    "$index"
                } else {
                    ",$index"
                }
            }
        }
        return str
    }

    /**
     * Returns a new Calendar set to tomorrow at 23:30:00.000 in local time.
     */
    private fun getInitCalendar(): Calendar {
        val calendar = Calendar.getInstance()

        // 加一天作为默认日期
        calendar.add(Calendar.DAY_OF_YEAR, 1)

        // 设置小时为 23，分钟为 30
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 30)

        // 秒和毫秒设置为 0
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /**
     * Collects non-blank option text in display order. Blank rows, and children that are not
     * option items, are skipped.
     */
    private fun getOptionList(): ArrayList<String> {
        val list = ArrayList<String>()
        mDatabind.llOptionContainer.children.forEach {
            val optionInput = it as? CreateCollectOptionItem?
            val content = optionInput?.getOptionContent() ?: ""
            if (content.isNotBlank()) {
                list.add(content)
            }
        }
        return list
    }

    /**
     * A child that is not an option item counts as blank here and keeps the button disabled.
     */
    private fun refreshUIEnable() {

        //所有选项不为空
        val allOptionsFilled = !(mDatabind.llOptionContainer.children.any {
            val optionInput = it as? CreateCollectOptionItem?
            val content = optionInput?.getOptionContent() ?: ""
            content.isBlank()
        })


        //题目不为空
        val hasTitle = !mDatabind.etTitle.text.isNullOrBlank()

        //截至时间不为空
        val hasDeadline = !mDatabind.tvDeadlineTime.text.isNullOrBlank()
        if (!allOptionsFilled || !hasTitle || !hasDeadline) {
            mDatabind.tvComplete.apply {
                isEnabled = false
                setTextColor(getColor(R.color.txt_secondary))
                setBackgroundResource(R.drawable.rect_c12_dededf)
            }
        } else {
            mDatabind.tvComplete.apply {
                isEnabled = true
                setTextColor(getColor(R.color.white))
                setBackgroundResource(R.drawable.rect_c12_main)
            }
        }
    }

    private fun resetStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .autoDarkModeEnable(true)
            .navigationBarColor(R.color.white)
            .statusBarColor(R.color.white)
            .init()
    }


    private fun setClickListener() {
        mDatabind.llAddOption.setOnClickListener {
            // Enforces the maximum of 10 rows. The new row is blank, so the refresh disables the
            // complete button until that row is filled.
            if (mDatabind.llOptionContainer.childCount < maxOptionCount) {
                addOption()
                refreshUIEnable()
            } else {
                ZHToastUtils.showLongResId(R.string.option_at_most_tips)
            }
        }

        mDatabind.sbMultiEnable.setOnClickListener {
            setMultiEnable(!mEnableMulti)
        }


        mDatabind.tvDeadlineTime.setOnClickListener {

            hideKeyboard()
            // The picker is built once, on the first tap, with tomorrow 23:30 as its start date,
            // and is reused on later taps.
            if (mTimePickerView == null) {
                mTimePickerView =
                    TimePickerBuilder(this) { date, v ->
                        mEndTime = date.time / 1000
                        mDatabind.tvDeadlineTime.text =
                            SimpleDateFormat("yyyy.MM.dd HH:mm").format(date)
                        refreshUIEnable()
                    }.setDate(getInitCalendar())
                        .setType(booleanArrayOf(true, true, true, true, true, false))
                        .build() //允许秒设置为不可编辑
            }
            mTimePickerView?.show()

        }

        mDatabind.tvComplete.setOnClickListener {
            //完成逻辑实现
            val options = getOptionList()
            val trimedOptions = options.map {
                val getContent = it
                getContent.trim()
            }

            // Duplicates are compared after trimming, so " a" and "a" collide. The complete button
            // stays disabled while any row is blank, so the positions in the toast match the
            // on-screen row numbers.
            if (trimedOptions.size != trimedOptions.distinct().size) {
                ZHToastUtils.showLongFormat(
                    getString(
                        R.string.duplicates_option_rewrite,
                        getDuplicateIndicesString(findDuplicateIndices(trimedOptions))
                    )
                )
            } else {
                // The untrimmed options are submitted, together with the multi-select flag and the
                // deadline in seconds.
                mViewModel.createCollectOption(
                    mDatabind.etTitle.text.toString(),
                    mEnableMulti, mEndTime.toString(),
                    options,
                    mImGroupId,
                    mSmallGroupId
                )
            }
        }
    }

    /**
     * Updates the flag and the switch icon together. initView calls this with false, so single
     * choice is the default.
     */
    private fun setMultiEnable(enable: Boolean) {
        this.mEnableMulti = enable
        mDatabind.sbMultiEnable.setImageResource(if (enable) R.drawable.ic_switch_checked else R.drawable.ic_switch_normal)
    }

    companion object {
        private const val KEY_GROUP_ID = "KEY_GROUP_ID"
        private const val KEY_MYS_GROUP_ID = "KEY_MYS_GROUP_ID"
        fun start(activity: Activity?, imGroupId: String?, smallGroupId: String?) {
            // A null activity makes the function return without launching anything.
            val intent = Intent(activity ?: return, CreateCollectOptionActivity::class.java)
            intent.putExtra(KEY_GROUP_ID, imGroupId)
            intent.putExtra(KEY_MYS_GROUP_ID, smallGroupId)
            activity?.startActivity(intent)
        }
    }
}
