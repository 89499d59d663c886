/*
 * Listener for the leave-publish dialog. Save stores a DynamicDraft and discard clears the draft,
 * and both then pop the fragment. The draft is built from the fragment's images, topics and
 * pure-text flag plus the title and content given to this listener.
 */
package com.galrodex.zaldador.ui.circle.publish

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.model.bean.local.DynamicDraft

/**
 * 保存草稿dlg
 */
internal class SaveDraftDlgListener(
    private val saveText: String,
    private val fragment: BasePublishFragment<*>,
    private val title: String,
    private val content: String,
    private val discardText: String,
    private val dlg: CommonListWithTitleDlg
) : CommonListWithTitleDlg.OnCommonListDlgListener {
    override fun onCancel() {
        dlg.dismiss()
    }

    override fun onItemClick(position: Int, item: String) {
        // An item that matches neither saveText nor discardText only dismisses the dialog.
        if (item == saveText) {
            // Title and content are the values captured when the listener was created, so edits
            // made after that are not saved.
            CacheUtil.saveDynamicDraft(
                fragment.getDraftSaveKey(), DynamicDraft(
                    fragment.mUploadImgBeanList, title, content,
                    fragment.mSelectedTopicList, fragment.mIsPureText
                )
            )
            fragment.popBackFragment()
        } else if (item == discardText) {
            fragment.clearDraft()
            fragment.popBackFragment()
        }
        dlg.dismiss()
    }

}
