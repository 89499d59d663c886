/*
 * Shows a bottom sheet with a robot's check-in result for a server: score gained, score balance,
 * ranking, total and consecutive check-in days and today's sign text. The data either arrives as a
 * serialized RobotClockin argument and is rendered at once, or is fetched through
 * RobotStoreViewModel and rendered when its result state reports success, while a failure shows a
 * toast and closes the sheet. Rendering also wires two rows to open score web pages with the
 * previous page data argument.
 */
package com.galrodex.zaldador.ui.robot.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentAttendanceInfoBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.openWebPage
import com.galrodex.zaldador.ui.robot.vm.RobotStoreViewModel
import com.galrodex.model.bean.RobotClockin
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus

class AttendanceInfoDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        /**
         * Packs the server id, previous page data and optional check-in info into arguments;
         * passing null info makes the sheet fetch it itself.
         */
        fun newInstance(
            serverID: String, robotClockin: RobotClockin?, previousPageData:String?
        ): AttendanceInfoDialogFragment {
            val fragment = AttendanceInfoDialogFragment()
            val bundle = Bundle()
            bundle.putString("KEY_SERVER_ID", serverID)
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            bundle.putSerializable(KEY_ATTENDANCE_INFO, robotClockin)
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_ATTENDANCE_INFO = "KEY_ATTENDANCE_INFO"
    }

    private lateinit var mBinding: FragmentAttendanceInfoBinding
    private var robotClockin: RobotClockin?=null
    /**
     * Created with this fragment as owner, so the fetch and its result belong to this sheet
     * instance.
     */
    private val mRobotStoreViewModel by lazy { ViewModelProvider(this)[RobotStoreViewModel::class.java] }
    private var mServerID: String = ""

    private fun initObserver() {
        mRobotStoreViewModel.mRobotClockin.observe(this) { resultState ->
            parseState(resultState, {
                updateView(it)
            }, {
                ToastUtils.showShort(it.errorMsg)
                dismiss()
            })
        }
    }

    private fun updateView(bean: RobotClockin) {
        // A non-null msg_seq marks a check-in that has just succeeded: it is passed to
        // DodConfig.hide as a string and posted to subscribers of the attendance status bus key,
        // and the title reads success; otherwise the title says today's check-in was already done.
        if (bean.msg_seq != null) {
            DodConfig.hide(bean.msg_seq.toString())
            LiveEventBus.get("BUS_ROBOT_ATTENDANCE_STATUS_CHANGE", Number::class.java).post(bean.msg_seq)

            mBinding.txtTitle.text = getFragmentString(R.string.attendance_success)
        } else {
            mBinding.txtTitle.text = getFragmentString(R.string.today_has_attendance)
        }
        // Missing numbers display as 0, for example a null add_score shows "0".
        mBinding.txtAttendanceScore.text = (bean.add_score ?: 0).toString()
        mBinding.txtStoreScore.text = (bean.score_num ?: 0).toString()
        mBinding.txtRankingNum.text = (bean.ranking_num ?: 0).toString()
        mBinding.txtTotalClockinDay.text = (bean.total_clockin_day ?: 0).toString()
        mBinding.txtContinuousClockinDay.text = (bean.continuous_clockin_day ?: 0).toString()
        mBinding.txtTodayAttendance.text = bean.today_sign


        mBinding.llStoreScore.setOnClickListener {
            openWebPage(R.id.webFragment, url = bean.score_shop_url, type = 2, previousPageData = previousPageReportData)
        }
        mBinding.llScoreFunction.setOnClickListener {
            openWebPage(R.id.webFragment, url = bean.score_task_url, type = 2, previousPageData = previousPageReportData)

        }

    }

    /**
     * Empty string when the argument was not supplied.
     */
    val previousPageReportData: String
        get() = arguments?.getString("KEY_PREVIOUS_PAGE_DATA") ?: ""

    override fun getViewDataBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentAttendanceInfoBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (arguments != null) {
            // A missing server id becomes an empty string before being used for the fetch.
            mServerID = requireArguments().getString("KEY_SERVER_ID").orEmpty()
            robotClockin = requireArguments().getSerializable(KEY_ATTENDANCE_INFO) as? RobotClockin
            // Without passed-in info, load it from the server
            if (robotClockin == null) {
                mRobotStoreViewModel.getRobotClockin(mServerID)
            }else {
                updateView(robotClockin!!)
            }
        }

        // When arguments are absent nothing is rendered or fetched, but the observer is still
        // registered.
        initObserver()
    }
}
