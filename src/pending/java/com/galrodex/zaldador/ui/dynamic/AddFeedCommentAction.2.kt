package com.galrodex.zaldador.ui.dynamic

import android.widget.EditText
import com.galrodex.zaldador.ext.getEditTextUrls
import com.galrodex.zaldador.ext.getTextWithLinkTags

class AddFeedCommentAction(private val fragment: DynamicVideoFragment,
                           private val comment: String?,
                           private val et: EditText?,
                           private val pictureType:Int):(String?) -> Unit{
    /**
     * Runs with the uploaded images string; a null comment or null images are sent as empty
     * strings, never null.
     */
    override fun invoke(uploadedImgs: String?) {
        fragment.mViewModel.addFeedComment(
            fragment.mDynamicId,
            1,
            comment ?: "",
            uploadedImgs ?: "",
            et.getTextWithLinkTags(),
            et.getEditTextUrls(),
            false,
            pictureType)
    }
}
