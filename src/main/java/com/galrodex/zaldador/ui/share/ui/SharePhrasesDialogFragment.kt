/*
 * A bottom-sheet dialog that hosts a SharePhrasesFragment in its content frame and hands it the
 * chat list, share content, share text and previous-page data read from its arguments. newInstance
 * packs these values into a Bundle, and initView unpacks them before it reuses or creates the
 * child fragment. The dialog closes when the child reports a finished share or an item click. The
 * soft-input mode is set to resize while the dialog is shown and reset just before it closes, and
 * on dismissal the child's current share text is passed to saveShareTxtListener.
 */
package com.galrodex.zaldador.ui.share.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseBottomDialogFragment
import com.galrodex.zaldador.databinding.LayoutSharePhrasesDialogBinding
import com.galrodex.model.bean.SharePhrasesChatItem
import com.galrodex.model.bean.SharePhrasesContent

class SharePhrasesDialogFragment : BaseBottomDialogFragment() {
    /**
     * Assigned in getViewDataBinding; initView reads flContent.id from it, so reading it before
     * inflation throws.
     */
    lateinit var mBinding: LayoutSharePhrasesDialogBinding
    /**
     * Only stored by setCallBackListener; the interface declares no methods.
     */
    var mCallBackListener: CallBackListener? = null
    var chats: ArrayList<SharePhrasesChatItem>? = null
    var mSharePhrasesContent: SharePhrasesContent? = null
    /**
     * A missing string argument is replaced with an empty string in initView.
     */
    private var shareTxt: String? = ""
    private var mSharePhrasesFragment: SharePhrasesFragment? = null
    var previousPageReportData: String = ""
    /**
     * Receives the child fragment's text on dismissal, or null when no child fragment exists.
     */
    var saveShareTxtListener: ((String?) -> Unit)? = null

    interface CallBackListener {

    }

    override fun dismiss() {
        // Undoes the SOFT_INPUT_ADJUST_RESIZE set in initView before the window goes away.
        dialog?.window?.apply { setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) }
        super.dismiss()
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = LayoutSharePhrasesDialogBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Makes the window resize for the keyboard; the !! calls throw if the dialog or its window
        // is absent.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        arguments?.let {
            chats = it.getSerializable(KEY_CHAT) as? ArrayList<SharePhrasesChatItem>
            mSharePhrasesContent = it.getSerializable("KEY_SHARE_PHRASES_CONTENT") as? SharePhrasesContent
            shareTxt = it.getString(KEY_SHARE_TXT) ?: ""
            previousPageReportData = it.getString("KEY_PREVIOUS_PAGE_DATA") ?: ""
        }
        // After recreation the child is already attached to flContent, so it is looked up first; a
        // new one is built only when the lookup finds nothing.
        mSharePhrasesFragment = childFragmentManager.findFragmentById(mBinding.flContent.id) as? SharePhrasesFragment
            ?: SharePhrasesFragment.newInstance(chats, mSharePhrasesContent, shareTxt, previousPageReportData)
        mSharePhrasesFragment?.let { fragment ->
            if (!fragment.isAdded) {
                childFragmentManager.beginTransaction().add(
                    mBinding.flContent.id,
                    fragment
                ).show(fragment).commitAllowingStateLoss()
            }

            // Set on both reused and new fragments, because a restored child would not otherwise
            // call back into this dialog instance.
            fragment.setCallBackListener(object : SharePhrasesFragment.CallBackListener {
                override fun onShareFinished() {
                    dismiss()
                }

                override fun onItemClick(click: SharePhrasesChatItem?) {
                    dismiss()
                }
            })
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, including back press and outside touch, not only through
        // dismiss().
        saveShareTxtListener?.invoke(mSharePhrasesFragment?.getShareText())
    }

    fun setCallBackListener(callBackListener: CallBackListener?) {
        this.mCallBackListener = callBackListener
    }

    companion object {
        private const val KEY_CHAT = "KEY_CHAT"
        private const val KEY_SHARE_TXT = "KEY_SHARE_TXT"

        /**
         * Lets callers outside the class use the private key names when they read or build this
         * dialog's arguments.
         */
        fun getKeyChat(): String {
            return KEY_CHAT
        }

        fun getKeyShareTxt(): String {
            return KEY_SHARE_TXT
        }

        /**
         * The chats list is required here, but initView reads it back as nullable through a safe
         * cast.
         */
        fun newInstance(
            chats: ArrayList<SharePhrasesChatItem>,
            sharePhrasesContent: SharePhrasesContent?,
            shareTxt: String?,
            previousPageData: String?
        ): SharePhrasesDialogFragment {
            val fragment = SharePhrasesDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_CHAT, chats)
            bundle.putSerializable("KEY_SHARE_PHRASES_CONTENT", sharePhrasesContent)
            bundle.putString(KEY_SHARE_TXT, shareTxt)
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
