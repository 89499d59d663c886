/*
 * A dialog lets the user pick a mentor or disciple role and then send a mentorship request to the
 * receiver named in its arguments. Picking a role copies that role's tags and declaration from the
 * passed MentorRelation. Confirming first runs a check through MenterViewModel. If the check
 * succeeds, the request either goes out directly or, when the role has no stored declaration, goes
 * through MenterDeclarationDlg. initView registers both result observers before wiring the click
 * listeners.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.galrodex.zaldador.base.BaseDialogFragment
import com.galrodex.zaldador.databinding.FragmentMenterInviteBinding
import com.galrodex.zaldador.ui.message.MenterViewModel
import com.galrodex.model.bean.MentorRelation
import com.galrodex.model.bean.MentorRelationTag
import com.galrodex.model.bean.MentorType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hideView
import com.galrodex.mvvm.ext.view.showView
import com.galrodex.mvvm.util.ZHToastUtils

class MenterInviteDlg : BaseDialogFragment() {

    private val mMentorRelation: MentorRelation? by lazy {
        arguments?.getSerializable(KEY_MENTOR_RELATION) as? MentorRelation
    }

    private val mReceiverUid: String? by lazy {
        arguments?.getString(KEY_RECEIVER_UID)
    }

    /**
     * Holds the current role. Confirm does nothing until this value is above zero.
     */
    private var mSelectMenterType = MentorType.MENTOR_TYPE_NONE.type

    private var tags: ArrayList<MentorRelationTag>? = null

    private var declaration = ""

    private val mMenterViewModel: MenterViewModel by lazy {
        ViewModelProvider(this)[MenterViewModel::class.java]
    }

    private lateinit var mBinding: FragmentMenterInviteBinding

    private fun createMenterDeclaration() {
        // An empty declaration means the chosen role has none stored, so the user writes one in
        // the child dialog. When that dialog reaches its last page, it closes this dialog too.
        if (declaration.isEmpty()) {
            MenterDeclarationDlg.newInstance(mSelectMenterType, mReceiverUid, tags, mMentorRelation?.server_id, declaration)
                .apply {
                    callBarckForLastPage = {
                        this@MenterInviteDlg.dismiss()
                    }
                }
                .show(childFragmentManager, "menterDeclarationDlg")
        } else {
            // Only tags flagged isSelected are sent. If tags is null, an empty list is sent.
            val list: ArrayList<MentorRelationTag> = ArrayList<MentorRelationTag>().apply {
                tags?.forEach {
                    if (it.isSelected) {
                        add(it)
                    }
                }
            }
            mMenterViewModel.goMenterDiscipleReq(mSelectMenterType, mMentorRelation?.server_id, mReceiverUid, declaration, list)
        }
    }

    private fun createObserver() {
        // A passing check moves on to the declaration step. A failing check shows its errorMsg and
        // closes the dialog.
        mMenterViewModel.checkMenterDiscipleResult.observe(this) { resultState ->
            parseState(resultState, {
                createMenterDeclaration()
            }, {
                ZHToastUtils.instance.showLongFormat(it.errorMsg)
                dismiss()
            })
        }


        // The dialog closes on either outcome, and a failure also shows its errorMsg.
        mMenterViewModel.goMenterDiscipleReqResult.observe(this) { resultState ->
            parseState(resultState, {
                dismiss()
            }, {
                ZHToastUtils.instance.showLongFormat(it.errorMsg)
                dismiss()
            })
        }

    }

    private fun selectMenterType(type: Int) {
        mSelectMenterType = type
        if (type == MentorType.MENTOR_TYPE_MENTOR.type) {
            mBinding.ivMasterBg.showView()
            mBinding.ivApprenticeBg.hideView()
            // The tags and declaration follow the chosen role. Any other type only hides both
            // backgrounds and keeps the previous tags and declaration.
            tags = mMentorRelation?.mentor_tags
            declaration = mMentorRelation?.mentor_declaration ?: ""

        } else if (type == MentorType.MENTOR_TYPE_DISCIPLE.type) {
            mBinding.ivMasterBg.hideView()
            mBinding.ivApprenticeBg.showView()
            tags = mMentorRelation?.disciple_tags
            declaration = mMentorRelation?.disciple_declaration ?: ""

        } else {
            mBinding.ivMasterBg.hideView()
            mBinding.ivApprenticeBg.hideView()
        }
    }

    private fun setClickListener() {
        mBinding?.tvLeft?.setOnClickListener {
            dismiss()
        }
        mBinding?.tvRight?.setOnClickListener {
            if (mSelectMenterType > 0) {
                // A missing relation sends an empty server_id.
                mMenterViewModel.checkMenterDisciple(mSelectMenterType,
                    mMentorRelation?.server_id ?: "", mReceiverUid)
            }
        }
        // Tapping a text label forwards the click to its selector view
        mBinding?.tvMaster?.setOnClickListener {
            mBinding?.sivMaster?.performClick()
        }
        mBinding?.sivMaster?.setOnClickListener {
            selectMenterType(MentorType.MENTOR_TYPE_MENTOR.type)
        }
        mBinding?.tvApprentice?.setOnClickListener {
            mBinding?.sivApprentice?.performClick()
        }
        mBinding?.sivApprentice?.setOnClickListener {
            selectMenterType(MentorType.MENTOR_TYPE_DISCIPLE.type)
        }
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return FragmentMenterInviteBinding.inflate(inflater, container, false).apply {
            // Keeps the binding for the listeners. Because it is lateinit, reading mBinding before
            // this runs throws.
            mBinding = this
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Dims the screen behind the dialog to half strength.
        dialog?.window?.setDimAmount(0.5f)
        createObserver()
        setClickListener()
    }

    companion object {
        const val KEY_MENTOR_RELATION = "KEY_MENTOR_RELATION"
        const val KEY_RECEIVER_UID = "KEY_RECEIVER_UID"

        /**
         * The relation is stored as Serializable and is read back lazily by mMentorRelation. A
         * null relation leaves both tag lists and declarations empty.
         */
        fun newInstance(mentorRelation: MentorRelation?, receiverUid: String): MenterInviteDlg {
            return MenterInviteDlg().apply {
                val bundle = Bundle()
                bundle.putSerializable(KEY_MENTOR_RELATION, mentorRelation)
                bundle.putString(KEY_RECEIVER_UID, receiverUid)
                arguments = bundle
            }
        }
    }
}
