/*
 * Shows a promotional "today's recommended topic" dialog: a title and discussion count given
 * through setters, plus an image loaded with Glide from the ServerOperationPromotion stored in the
 * fragment arguments by newInstance. The setters only fill fields, and initViews copies them into
 * the views once, so they must be called before the view is built; later calls do not change what
 * is shown. Cancel closes the dialog and then notifies the DialogClickListener, while go-chat only
 * notifies it. Through IPopupView a popup manager shows the dialog with mShow, polls isShowing and
 * receives the popup id from the dismiss listener when the dialog closes.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.popManager.DiscoverPopup
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.zaldador.widget.popManager.IPopupView
import com.galrodex.model.bean.ServerOperationPromotion
import com.galrodex.mvvm.im.BaseDialogFragment

class TodayRecommendTopicDlg :
    BaseDialogFragment(),
    IPopupView {
    private var mDialogClickListener: DialogClickListener? = null
    private var mTitleStr: String? = null
    private var tvCancel: TextView? = null
    private var tv_go_chat: TextView? = null
    private var mStr: String? = null
    private var tvTitle: TextView? = null
    private var tv_discuss_num: TextView? = null
    private var iv_content: ImageView? = null
    /**
     * Read lazily from the arguments; null when the dialog was built without newInstance or with a
     * null promotion, in which case no image is loaded.
     */
    private val operationPromotion: ServerOperationPromotion? by lazy { arguments?.getParcelable(ARG_OPERATION_PROMOTION) }
    override val popupId: IPopup = DiscoverPopup.TodayRecommendTopic

    override fun getLayoutId(): Int = R.layout.dlg_today_recommend_topic

    override fun initViews(v: View?) {
        tvCancel = v?.findViewById(R.id.tv_cancel)
        tv_go_chat = v?.findViewById(R.id.tv_go_chat)
        tvTitle = v?.findViewById(R.id.tv_title)
        tv_discuss_num = v?.findViewById(R.id.tv_discuss_num)
        iv_content = v?.findViewById(R.id.iv_content)

        // A null title becomes an empty string here and in setTitle.
        tvTitle?.text = mTitleStr ?: ""
        tv_discuss_num?.text = mStr

        // Dismisses first, so closing does not depend on the listener being set.
        tvCancel?.setOnClickListener {
            dismiss()
            mDialogClickListener?.onCancelClick()
        }

        // The image loads only when the promotion and its image are non-null and the fragment
        // still has a context; passing null to placeholder shows nothing while loading.
        operationPromotion?.image?.let {
            context?.apply {
                iv_content?.let { imageView ->
                    Glide.with(this).load(it).placeholder(null).into(imageView)
                }
            }
        }

        // Unlike cancel, this does not close the dialog; the listener has to dismiss it if needed.
        tv_go_chat?.setOnClickListener {
            mDialogClickListener?.onGoChatClick()
        }
    }

    fun setDialogClickListener(listener: DialogClickListener) {
        this.mDialogClickListener = listener
    }

    fun setTitle(titleStr: String?) {
        this.mTitleStr = titleStr ?: ""
    }

    fun setDdiscussNum(str: String?) {
        this.mStr = str ?: ""
    }


    interface DialogClickListener {
        fun onCancelClick()

        fun onGoChatClick()
    }

    /**
     * Fragment.isVisible is true only while the fragment is added, not hidden and its view is
     * attached and visible.
     */
    override fun isShowing(): Boolean {
        return isVisible
    }

    /**
     * popId is ignored; this simply dismisses.
     */
    fun mDismiss(popId: String) {
        dismiss()
    }

    /**
     * The dialog is shown only for a FragmentActivity context, with popId.id as the fragment tag;
     * any other context does nothing.
     */
    override fun mShow(context: Context, popId: IPopup) {
        when (context) {
            is FragmentActivity -> {
                show(context.supportFragmentManager, popId.id)
            }

            else -> {}
        }
    }

    private var mDismissListener: ((IPopup, Boolean) -> Unit)? = null
    override fun setOnDismissListener(listener: ((IPopup, Boolean) -> Unit)?) {
        mDismissListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        //取消渐显动画
        dialog?.window?.setWindowAnimations(0)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every close, whether from cancel, back or outside touch, reports this dialog's popupId
        // with true.
        mDismissListener?.invoke(popupId, true)
    }

    companion object {
        private const val ARG_OPERATION_PROMOTION = "operationPromotion"

        /**
         * Only the promotion goes into the arguments; title and count live in plain fields and are
         * not part of the saved bundle.
         */
        fun newInstance(operationPromotion: ServerOperationPromotion?): TodayRecommendTopicDlg {
            val dialog = TodayRecommendTopicDlg()
            val bundle = Bundle()
            bundle.putParcelable(ARG_OPERATION_PROMOTION, operationPromotion)
            dialog.arguments = bundle
            return dialog
        }
    }
}
