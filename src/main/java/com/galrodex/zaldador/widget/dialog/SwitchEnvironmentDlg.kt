/*
 * A bottom sheet for choosing the backend environment from a fixed list, comparing entries only by
 * nameCN. initView reads the current environment, shows it in the header and highlights it in the
 * adapter. It then records the item the user taps in mSelectEnvironmentBean. On confirm, a
 * different choice is cached, some stored account data is cleared and the app logs out and
 * restarts. With no choice, or the same environment chosen again, confirm just dismisses.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentSwitchEnvironmentBinding
import com.galrodex.zaldador.ext.getCurrentEnvironment
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.logoutAndRestart
import com.galrodex.zaldador.ui.adapter.SwitchEnvironmentAdapter
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.local.EnvironmentBean
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 环境切换弹窗
 */
class SwitchEnvironmentDlg : BaseBottomSheetDialogFragment() {
    companion object {
        fun newInstance(): SwitchEnvironmentDlg {
            return SwitchEnvironmentDlg()
        }
    }

    lateinit var mBinding: FragmentSwitchEnvironmentBinding

    private val mAdapter: SwitchEnvironmentAdapter by lazy {
        SwitchEnvironmentAdapter()
    }
    /**
     * Null until the user taps an item, so confirming right after opening only dismisses.
     */
    private var mSelectEnvironmentBean: EnvironmentBean? = null
    /**
     * Kept separately so that confirm can tell whether the pick differs from the environment in
     * use when the sheet opened.
     */
    private var mInitEnvironmentBean: EnvironmentBean? = null

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentSwitchEnvironmentBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Read before the list is filled, so the current environment is highlighted from the
        // start.
        mInitEnvironmentBean = getCurrentEnvironment()
        // 设置 BottomSheetDialog 的 peekHeight
        val dialog = dialog as? BottomSheetDialog
        dialog?.behavior?.apply {
            // The peek height is 70% of ScreenUtils.getScreenHeight(). For example, 2000 gives 1400. With
            // skipCollapsed set, the sheet opens expanded.
            peekHeight = (ScreenUtils.getScreenHeight() * 0.7).toInt()
            state = BottomSheetBehavior.STATE_EXPANDED // 设置初始状态为展开
            skipCollapsed = true // 禁用折叠状态
        }
        mBinding.tvCurrent.text = getFragmentStringFormatted(
            R.string.current_environment_specific,
            mInitEnvironmentBean?.nameCN
        )
        mAdapter.setNewInstance(getData())
        mAdapter.setSelectItem(mInitEnvironmentBean?.nameCN)
        mAdapter.setOnItemClickListener { adapter, _,  position ->
            val data = adapter.data.getOrNull(position)
            if (data is EnvironmentBean) {
                // Tapping the already selected item again skips the redundant setSelectItem call.
                if (mSelectEnvironmentBean?.nameCN != data.nameCN) {
                    mSelectEnvironmentBean = data
                    mAdapter.setSelectItem(mSelectEnvironmentBean?.nameCN)
                }
            }
        }
        mBinding.rlvEnvironment.adapter = mAdapter

        mBinding.tvSure.setOnClickListener {
            mSelectEnvironmentBean?.let {
                // For example, starting on 开发环境 and picking 测试环境1 makes the names differ, so the
                // choice is saved, caches are cleared and logoutAndRestart runs. Picking 开发环境
                // itself only dismisses. The save happens before logoutAndRestart is called.
                if (mInitEnvironmentBean?.nameCN == it.nameCN) {
                    // 当前环境和切换环境相同
                    dismiss()
                } else {
                    // 数据缓存
                    CacheUtil.saveSwitchEnvironmentBean(it)
                    // 清除无用数据
                    clearCacheOnSwitch()
                    // 退出当前登录
                    logoutAndRestart(context, true)
                }
            } ?: dismiss()
        }
    }

    /**
     * 清除缓存
     */
    private fun clearCacheOnSwitch() {
        // The visitor token is reset to an empty string, subscribed circle ids to an empty list,
        // and logged-in accounts to null.
        CacheUtil.apply {
            saveVisitorToken("")
            saveVisitorSubscribeCircleIds(arrayListOf())
            saveLoginedAccounts(null)
        }
    }

    /**
     * 获取环境数据
     */
    private fun getData(): ArrayList<EnvironmentBean> {
        // The list order is the display order. Only the last entry carries a notice text from
        // resources; the others pass null.
        val data: ArrayList<EnvironmentBean> = arrayListOf(
            EnvironmentBean("开发环境", "dev", 2, "http://192.168.1.61:12301", null),
            EnvironmentBean("测试环境1", "test", 3, "http://api-test.backend.example", null),
            EnvironmentBean("测试环境2", "test2", 3, "http://api-test2.backend.example", null),
            EnvironmentBean("测试环境3", "test3", 3, "http://api-test3.backend.example", null),
            EnvironmentBean("测试环境4", "test4", 3, "http://api-test4.backend.example", null),
            EnvironmentBean("预发布环境", "pre", 4, "https://api-pre.backend.example", null),
            EnvironmentBean("正式环境", "prod", 1, "https://api-prod.backend.example", getFragmentString(R.string.environment_pro_notice)),
        )
        return data
    }

}
