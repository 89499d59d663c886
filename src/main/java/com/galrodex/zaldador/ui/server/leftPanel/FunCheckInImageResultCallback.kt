/*
 * Handles images picked for a fun check-in by converting the picker's LocalMedia list into upload
 * beans and uploading them through PublishMediaController. When the upload succeeds, the chat
 * fragment's view model is asked to accept the check-in using the storage URL of the first
 * uploaded file. When the upload fails, the server's message is shown as a toast.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import androidx.fragment.app.FragmentActivity
import com.galrodex.zaldador.ext.toUploadImgBeans
import com.galrodex.zaldador.ui.circle.publish.PublishMediaController
import com.galrodex.zaldador.util.qcloud.MediaUploadListener
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.util.ZHToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class FunCheckInImageResultCallback(
    private val activity: FragmentActivity,
    private val fragment: C2CChatFragment,
    private val checkInId: String
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        val uploadImgBeans = toUploadImgBeans(activity, result)
        PublishMediaController(activity)
            .uploadFunCheckInMedia(uploadImgBeans, object : MediaUploadListener {
                // Upload progress is not shown; only the final success or failure is acted on.
                override fun onProgress(uploadImgBean: UploadImgBean?, progress: Int) {

                }

                override fun onSuccess(data: ArrayList<UploadImgBean>) {
                    // Accept the check-in with the first uploaded image
                    fragment.mMenterViewModel.goMenterFunCheckInAccept(checkInId, data.first().fileStorageUrl)
                }

                // Upload failures are shown to the user, and the check-in stays unaccepted.
                override fun onFailed(code: Int, msg: String) {
                    ZHToastUtils.showLongFormat(msg)
                }

            })
    }

    /**
     * Closing the picker without choosing anything starts no upload and leaves the check-in as it
     * was.
     */
    override fun onCancel() {

    }
}
