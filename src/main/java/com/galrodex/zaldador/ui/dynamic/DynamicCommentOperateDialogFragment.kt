/*
 * Builds a bottom-sheet menu from a list of comment actions passed in through newInstance, with
 * one inflated row per action plus a fixed report entry. The caller sets the nullable click
 * lambdas. A row tap matches the item's action type to one lambda and then dismisses. initView
 * fills llOperateList through mBinding, so getViewDataBinding must assign it first, because
 * reading a lateinit property before assignment throws.
 */
package com.galrodex.zaldador.ui.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentDynamicCommentOperateBinding
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.model.bean.DynamicCommentOperateItem
import com.galrodex.model.bean.DynamicCommentOperateType

class DynamicCommentOperateDialogFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {
    lateinit var mBinding: FragmentDynamicCommentOperateBinding
    /**
     * A null callback means the tap only dismisses the dialog.
     */
    var mDeleteClick: (() -> Unit)? = null
    var mCopyClick: (() -> Unit)? = null
    var mAddTopicClick: (() -> Unit)? = null
    var mCancelTopicClick: (() -> Unit)? = null
    /**
     * Fired only from txtReport in onClick, never from the action rows.
     */
    var mReportClick: (() -> Unit)? = null
    var mFoldClick: (() -> Unit)? = null
    var mUnfoldClick: (() -> Unit)? = null

    companion object {
        const val KEY_ACTIONS = "KEY_ACTIONS"

        /**
         * The list is stored in the arguments Bundle, so it is restored with the fragment when the
         * fragment is recreated.
         */
        fun newInstance(actions: ArrayList<DynamicCommentOperateItem>): DynamicCommentOperateDialogFragment {
            val args = Bundle()
            val instance = DynamicCommentOperateDialogFragment()
            args.putSerializable(KEY_ACTIONS, actions)
            instance.arguments = args
            return instance
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let { arguments ->
            val actions = arguments.getSerializable(KEY_ACTIONS) as? ArrayList<DynamicCommentOperateItem>
            // A missing key or wrong type casts to null. Null or empty dismisses and returns
            // before initEvent, so the report click is never wired.
            if (actions.isNullOrEmpty()) {
                dismiss()
                return
            }
            // Clears earlier rows so a repeated initView does not add duplicate entries.
            mBinding.llOperateList.removeAllViews()
            actions.forEach {
                val action = LayoutInflater.from(activity).inflate(R.layout.dynamic_comment_operate_item, null)
                val tvAction = action.findViewById<TextView>(R.id.tvAction)
                tvAction.text = it.actionName
                tvAction.setLeftDrawable(it.actionIcon)
                // Inside this listener, it is the action item captured from forEach, and the
                // clicked view is ignored.
                tvAction.setOnClickListener { _ ->
                    if (it.actionType == DynamicCommentOperateType.TYPE_DELETE.type) { //删除
                        mDeleteClick?.invoke()
                    } else if (it.actionType == DynamicCommentOperateType.TYPE_COPY.type) { //复制
                        mCopyClick?.invoke()
                    } else if (it.actionType == DynamicCommentOperateType.TYPE_TOP.type) { //置顶
                        mAddTopicClick?.invoke()
                    } else if (it.actionType == DynamicCommentOperateType.TYPE_CANCEL_TOP.type) { //取消置顶
                        mCancelTopicClick?.invoke()
                    } else if (it.actionType == DynamicCommentOperateType.TYPE_FOLD.type) { //折叠
                        mFoldClick?.invoke()
                    } else if (it.actionType == DynamicCommentOperateType.TYPE_UNFOLD.type) { //展开
                        mUnfoldClick?.invoke()
                    }
                    dismiss()
                }
                mBinding.llOperateList.addView(action)
            }
        }
        // Reached only when at least one action was added.
        initEvent()
    }

    private fun initEvent() {
        mBinding.txtReport.setOnClickListener(this)
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentDynamicCommentOperateBinding.inflate(inflater, container, false)
        return mBinding
    }

    /**
     * Only txtReport is handled. Taps on any other id neither invoke anything nor dismiss.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txtReport -> { //举报
                mReportClick?.invoke()
                dismiss()
            }
        }
    }
}
