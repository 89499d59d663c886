/*
 * Asks the user to confirm withdrawing a vote. newInstance stores the vote id in the fragment
 * arguments, the initView override reads it back, and a tap on the confirm view passes it to
 * OnDlgListener; the cancel view only dismisses.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentCancelVoteDlgBinding

class CancelVoteDialog : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in getViewDataBinding; touching it before inflation throws.
     */
    private lateinit var mBinding           : FragmentCancelVoteDlgBinding
    private var mVoteId                     : String? = null                // 投票ID

    private var mOnDlgListener              : OnDlgListener? = null

    interface OnDlgListener {
        /**
         * 取消投票确认
         * @param voteId 投票ID
         */
        fun onCancelVoteConfirmed(voteId: String)
    }

    companion object {
        // 定义一个静态方法来创建Fragment实例，并传递参数
        fun newInstance(voteId: String): CancelVoteDialog {
            val fragment = CancelVoteDialog()
            val args = Bundle()
            // Using arguments instead of a field keeps the id when the system re-creates the
            // fragment.
            args.putString(ARG_VOTE_ID, voteId)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_VOTE_ID = "arg_vote_id"
    }


    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = FragmentCancelVoteDlgBinding.inflate(inflater, container, false)

        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 获取传递的参数
        mVoteId = arguments?.getString(ARG_VOTE_ID) ?: ""

        // Calls the no-argument overload, which is separate from this override.
        initView()
    }

    fun setOnDlgListener(listener: OnDlgListener) {
        mOnDlgListener = listener
    }


    fun initView() {
        // 取消按钮
        mBinding.tvCancel.setOnClickListener {
            this.dismiss()
        }

        // 撤销投票按钮
        mBinding.tvCancelVote.setOnClickListener {
            // Only the listener is notified; this dialog does not dismiss itself on confirm.
            mVoteId?.let { id ->
                mOnDlgListener?.onCancelVoteConfirmed(id)
            }
        }
    }


}
