/*
 * Shows the spark co-raising dialog for one chat partner. newInstance packs the partner's uid and
 * the current co-raising entry into the arguments, and initView reads them back. initView then
 * picks the texts for an invite that is already sent or not yet sent, and wires the confirm button
 * to either withdraw the pending request or send a new invite through C2CChatViewModel. Both
 * result LiveData are observed in initView. On success the dialog posts a refresh for the uid and
 * closes. On failure it only toasts the server error and stays open.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseDialogFragment
import com.galrodex.zaldador.databinding.LayoutSparkInviteDlgBinding
import com.galrodex.zaldador.ui.server.C2CChatViewModel
import com.galrodex.model.bean.PetCoRaisingEntry
import com.galrodex.model.bean.PetCoRaisingStatus
import com.galrodex.model.bean.local.RefreshC2cChatPetBean
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Invites the chat partner to raise the spark pet together, or withdraws an invite already sent.
 * Either result refreshes the pet state of the chat (BUS_REFRESH_C2C_CHAT_PET).
 */
class SparkInviteDlgFragment : BaseDialogFragment() {

    companion object {
        private const val KEY_USER_ID = "KEY_USER_ID"
        private const val KEY_CO_RAISING_ENTRY = "KEY_CO_RAISING_ENTRY"

        /**
         * A null entry reads back as null, and the dialog then treats the chat as having no invite
         * sent.
         */
        fun newInstance(uid: String, entry: PetCoRaisingEntry?): SparkInviteDlgFragment {
            return SparkInviteDlgFragment().apply {
                arguments = bundleOf(KEY_USER_ID to uid, KEY_CO_RAISING_ENTRY to entry)
            }
        }
    }

    /**
     * Scoped to this dialog, so the invite and cancel results reach only the observers set up in
     * initView.
     */
    private val mC2CChatViewModel by lazy { ViewModelProvider(this).get(C2CChatViewModel::class.java) }

    /**
     * Assigned in getViewDataBinding. initView reads its root, so reading it before inflation
     * would throw as an uninitialized lateinit.
     */
    private lateinit var mBinding: LayoutSparkInviteDlgBinding

    private var mUid = ""
    private var mEntry: PetCoRaisingEntry? = null

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = LayoutSparkInviteDlgBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing uid becomes an empty string, which is still passed to inviteCoRaising and to
        // the refresh event.
        mUid = arguments?.getString(KEY_USER_ID) ?: ""
        mEntry = arguments?.getSerializable(KEY_CO_RAISING_ENTRY) as? PetCoRaisingEntry
        val root = mBinding.root
        val tvDes = root.findViewById<TextView>(R.id.tv_spark_invite_des)
        val tvConfirm = root.findViewById<TextView>(R.id.tv_spark_invite_confirm)
        // A null entry, or any state other than STATE_INVITE_SENT, counts as not sent, so the
        // button invites.
        val isSent = mEntry?.state == PetCoRaisingStatus.STATE_INVITE_SENT.status
        if (isSent) {
            tvDes.setText(R.string.co_raise_card_invite_sent_sub)
            tvConfirm.setText(R.string.co_raise_card_invite_sent)
        } else {
            tvDes.text = mEntry?.cur_lit_days ?: ""
            tvConfirm.setText(R.string.invite_co_raise)
        }
        // isSent is captured once, so the button keeps the same action for as long as the dialog
        // is open.
        tvConfirm.setOnClickListener {
            if (isSent) {
                // mEntry is non-null on this branch, because isSent can only be true with an
                // entry.
                mC2CChatViewModel.cancelCoRaising(mEntry?.request_id)
            } else {
                mC2CChatViewModel.inviteCoRaising(mUid)
            }
        }
        root.findViewById<TextView>(R.id.tv_spark_invite_cancel).setOnClickListener { dismiss() }
        // An invite success toasts, then refreshes and closes. A failure toasts errorMsg and
        // leaves the dialog open, so the user can try again.
        mC2CChatViewModel.inviteCoRaisingResult.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtils.showShort(R.string.invitation_sent)
                onCoRaisingChanged()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        // A withdrawal has no toast of its own on success, only the refresh and close.
        mC2CChatViewModel.cancelCoRaisingResult.observe(this) { resultState ->
            parseState(resultState, {
                onCoRaisingChanged()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    /**
     * Shared success path of invite and withdraw. The event carries mUid, so listeners can tell
     * which chat to reload.
     */
    private fun onCoRaisingChanged() {
        LiveEventBus.get("BUS_REFRESH_C2C_CHAT_PET", RefreshC2cChatPetBean::class.java).post(RefreshC2cChatPetBean(mUid))
        dismiss()
    }
}
