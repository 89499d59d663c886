/*
 * Shows a confirmation dialog for a sub-group invite built from one ShareSubGroupBean passed in as
 * a serialized argument. newInstance stores the bean, and initViews reads it back and fills the
 * cover image and the name line. The left button only closes the dialog, while the right one hands
 * the bean's invite link to the registered DlgClickListener and then closes it.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ShareSubGroupBean
import com.galrodex.mvvm.im.BaseDialogFragment
import com.google.android.material.imageview.ShapeableImageView

class ShareSubGroupInviteDlg : BaseDialogFragment() {
    companion object {
        private const val KEY_DATA = "KEY_DATA"
        fun newInstance(shareSubGroupBean: ShareSubGroupBean): ShareSubGroupInviteDlg {
            return ShareSubGroupInviteDlg().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, shareSubGroupBean)
                }
            }
        }
    }

    private var mShareSubGroupBean: ShareSubGroupBean? = null

    private var siv_cover: ShapeableImageView? = null
    private var tv_name: TextView? = null
    private var tv_left: TextView? = null
    private var tv_right: TextView? = null

    private var mClickListener: DlgClickListener? = null

    interface DlgClickListener {
        fun onInviteLinkClick(link: String?)
    }

    override fun getLayoutId(): Int {
        return R.layout.dlg_share_sub_group_invite
    }

    override fun initViews(view: View?) {
        // The bean is read back from the arguments Bundle rather than kept from the newInstance
        // parameter, so it is also available when the fragment is recreated.
        mShareSubGroupBean = arguments?.getSerializable(KEY_DATA as String?) as? ShareSubGroupBean

        siv_cover = view?.findViewById(R.id.siv_cover)
        tv_name = view?.findViewById(R.id.tv_name)
        tv_left = view?.findViewById(R.id.tv_left)
        tv_right = view?.findViewById(R.id.tv_right)

        loadImage(mShareSubGroupBean?.avatar, siv_cover)
        // A missing member_count falls back to 0, so a bean named Team with no count shows
        // Team（0人）.
        tv_name?.text = "${mShareSubGroupBean?.name}（${mShareSubGroupBean?.member_count?: 0}人）"

        tv_left?.setOnClickListener {
            dismiss()
        }

        tv_right?.setOnClickListener {
            // The link may be null; it is passed on unchanged and the listener decides what to do
            // with it.
            mClickListener?.onInviteLinkClick(mShareSubGroupBean?.subGroupInviteLink)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setWindowAnimations(0) // 设置窗口动画为0
        // 执行原有的处理逻辑
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun setVersionUpdateClickListener(listener: DlgClickListener) {
        mClickListener = listener
    }
}
