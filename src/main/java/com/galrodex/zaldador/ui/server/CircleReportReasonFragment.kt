/*
 * Shows a list of report reasons and sends the chosen one on to the description screen. initView
 * reads the object id and type from the arguments, sets up the title bar, the bus listener and the
 * adapter, then observes the view model's report-type result before it asks for that result.
 * Tapping a row opens CircleReportDesFragment with the object id and type, the row's type_id and
 * describe, and the conversation and server ids taken from this fragment's arguments, which
 * openReportReason builds.
 */
package com.galrodex.zaldador.ui.server

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCircleReportReasonBinding
import com.galrodex.zaldador.ext.navigate
import com.galrodex.model.bean.ReportTypeItem
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.blankj.utilcode.util.ToastUtils

class  CircleReportReasonFragment : BaseFragment<CircleViewModel, FragmentCircleReportReasonBinding>() {
    /**
     * Starts as "0", but initView replaces it with the argument value, or "" when the argument is
     * missing.
     */
    private var mObjectId: String? = "0"
    private var mObjectType: String = ""
    var adapter: ReportReasonAdapter? = null
    fun initAdapter() {
        mDatabind.rvReasonList.layoutManager = LinearLayoutManager(requireContext())
        adapter = ReportReasonAdapter()
        mDatabind.rvReasonList.adapter = adapter
        adapter!!.setOnItemClickListener { adapter, _, postion ->
            val item = adapter.getItemOrNull(postion) as? ReportTypeItem
            if(item != null) {
                CircleReportDesFragment.openReportDes(requireActivity(), mObjectId, mObjectType, item.type_id, item.describe,
                    arguments?.getString(KEY_CONVERSATION_ID) ?:"",
                    arguments?.getString("KEY_SERVER_ID") ?:"")
            }
        }
    }

    fun initData(list: List<ReportTypeItem>?) {
        // A null or empty response keeps the rows already shown instead of clearing them.
        if (!list.isNullOrEmpty()) {
            adapter?.setList(list)
        }
    }

    fun initTitleBar() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            ClickHandler().onBackClick()
        }
        mDatabind.titleLayout.tvTitleName.setText(R.string.report_des)
        mDatabind.titleLayout.tvTitleOperate.visibility = View.GONE
    }

    override fun initView(savedInstanceState: Bundle?) {
        mObjectId = arguments?.getString(OBJECT_ID) ?: ""
        mObjectType = arguments?.getString(OBJECT_TYPE) ?: ""
        initTitleBar()
        subscribeBus()
        mDatabind.viewmodel = mViewModel
        mDatabind.clickHandler = ClickHandler()
        // Must run before the observer is set, since initData reaches the adapter with a safe call
        // and would drop the list while it is null.
        initAdapter()
        mViewModel.reportTypeBeanResult.observe(this) {
            parseState(it, { resp->
                initData(resp.list)
            },{
                ToastUtils.showShort(it.errorMsg)
            })
        }
        // The request is sent only after the observer is in place, so the response always reaches
        // it.
        mViewModel.getReportTypeListReq()
    }

    override fun layoutId() = R.layout.fragment_circle_report_reason

    companion object {
        private var OBJECT_ID = "OBJECT_ID"
        val objectIdKey get() = OBJECT_ID
        private var OBJECT_TYPE = "OBJECT_TYPE"
        val objectTypeKey get() = OBJECT_TYPE
        private var KEY_CONVERSATION_ID = "KEY_CONVERSATION_ID"
        /**
         * The conversation id is stored under the key that
         * CircleReportDesFragment.getKeyConversationId() returns, and the click handler reads it
         * back with KEY_CONVERSATION_ID, so both must name the same key.
         */
        fun openReportReason(activity: Activity, object_id: String, object_type: String, conversation_id: String? = "", serverId: String? = "") {
            activity.navigate(R.id.action_global_to_circleReportReasonFragment,
                bundleOf(objectIdKey to object_id,
                    objectTypeKey to object_type,
                    CircleReportDesFragment.getKeyConversationId() to conversation_id,
                    "KEY_SERVER_ID" to serverId))
        }
    }

    inner class ClickHandler {
        fun onBackClick() {
            popBackFragment()
        }
    }

    private fun subscribeBus() {
        LiveEventBus.get("BUS_REPORT_CALL_BACK", Int::class.java)
            .observe(this) {
                // Only the value 10042 on this bus channel closes the screen; any other value is
                // ignored.
                if (it == 10042) {
                    popBackFragment()
                }
            }
    }
}
